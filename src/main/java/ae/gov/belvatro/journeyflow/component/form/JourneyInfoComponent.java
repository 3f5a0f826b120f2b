/*
 * A read-only row that shows the model title, rendered as HTML, next to a fixed logo. Its
 * visibility follows the dependency rules. The constructor fills the views and then applies the
 * rules once with no event, and later EventData posts on the bus re-apply them.
 */
package ae.gov.belvatro.journeyflow.component.form;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.ui.binding.LogoTitleBaseBinding;

import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;

import android.content.Context;
import android.text.Html;
import android.view.ViewGroup;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class JourneyInfoComponent extends BaseComponent {

    public LogoTitleBaseBinding binding;

    public JourneyInfoComponent(Context context,
                                ViewGroup parent,
                                Component model,
                                Bus actionListener) {
        super(context, parent, model, actionListener);

        binding = (LogoTitleBaseBinding) bindView();
        populateInfo();
        receiveDependencyFromComponents(null);
    }

    /**
     * The title is parsed as HTML, so markup in it is rendered rather than shown as text.
     */
    private void populateInfo() {
        binding.titleText.setText(Html.fromHtml(getModel().getTitle()));
        binding.logoImage.setImageResource(DrawableIds.ic_group_3);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.journey_form_info;
    }

    /**
     * Only the visibility state is applied; the content set in populateInfo stays as it is.
     */
    @Subscribe
    public void receiveDependencyFromComponents(EventData event) {
        if (isRuleSatisfied()) {
            final var action = resolveVisibilityState(event);
            super.applyVisibilityState(action);
        }
    }
}
