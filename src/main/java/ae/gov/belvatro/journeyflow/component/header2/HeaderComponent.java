/*
 * Shows a header row with a title, an optional icon and a title background tinted from the
 * inherited tintColor field. The constructor inflates through bindView and binds the content, then
 * calls receiveDependencyFromComponents(null) so applyEvent runs once before any bus event
 * arrives. JourneyParameters posts on the Otto bus later overwrite tintColor, but bindContent
 * reads it only during construction, so only a value set before then tints the background.
 */
package ae.gov.belvatro.journeyflow.component.header2;

import app.ui.binding.ItemHeaderBaseBinding;

import ae.gov.telvetro.utils.AppUtils2;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.ImageLoader;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class HeaderComponent extends BaseComponent {

    private ItemHeaderBaseBinding binding;

    public HeaderComponent(Context context, ViewGroup parent, Component model, Bus eventBus) {
        super(context, parent, model, eventBus);

        initBinding();

        receiveDependencyFromComponents(null);

    }

    private void initBinding() {

        binding = bindView();

        bindContent();
    }

    private void bindContent() {

        binding.titleText.setText(getModel().getTitle());

        // A blank icon hides the image view completely instead of leaving an empty slot.
        if (!CommonUtils.isBlank(getModel().getIcon())) {
            ImageLoader.setImage(getContext(), getModel().getIcon(), binding.iconImage);
        } else {
            binding.iconImage.setVisibility(View.GONE);
        }

        // Mutating the background first gives this view its own drawable state, so the tint does
        // not spread to other views that share the drawable. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        if (!TextUtils.isEmpty(tintColor)) {
            AppUtils2.tint(binding.titleText.getBackground().mutate(), Color.parseColor(tintColor));
        }
    }

    @Subscribe
    public void getJourneyParams(JourneyParameters params) {
        tintColor = params.getType();
    }

    @Override
    protected int getLayoutResId() {
        return app.resources.LayoutIds.digitalenabled_component;
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {

        applyEvent(eventData);
    }

}
