/*
 * Renders a navigation-style row with an optional icon, a title and a detail line, all read from
 * the component model. The constructor runs bindViews once on the inflated view. Every EventData
 * from the bus is passed to the inherited applyEvent, starting with a null event at construction.
 * isRequired is driven by the model's shadow flag.
 */
package ae.gov.belvatro.journeyflow.component.next;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.ui.binding.BaseTextImageBinding;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.AppUtils2;
import ae.gov.telvetro.utils.ImageLoader;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class NextComponent extends BaseComponent implements Viewable {

    private BaseTextImageBinding binding;

    public NextComponent(Context context, ViewGroup parent, Component component, Bus eventBus) {
        super(context, parent, component, eventBus);
        bindViews(getView());
        receiveDependencyFromComponents(null);
    }

    private void bindViews(View view) {
        binding = (BaseTextImageBinding) DataBindingUtil.bind(view);
        ImageView imageView = view.findViewById(ViewIds.imageView);
        // The icon is loaded only when AppUtils2.getDrawableId does not return -1, so an unknown
        // icon name leaves the image view as the layout defines it.
        if (AppUtils2.getDrawableId(getContext(), getModel().getIcon()) != -1) {
            ImageLoader.setImage(getContext(), getModel().getIcon(), imageView);
        }
        binding.titleText.setText(getModel().getTitle());
        binding.detailText.setText(getModel().getDetail());
    }

    @Override
    public boolean isRequired() {
        // A null shadow counts as not required; only an explicit true makes the row required.
        return getModel().getShadow() == null ? false : getModel().getShadow();
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {
        applyEvent(eventData);
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.next_component;
    }
}
