/*
 * Builds a subscription card showing title, detail, the first tooltip's title and a colored status
 * badge, then adds one child component per model action into the buttons container. All setup runs
 * from the constructor through bindViews: the layout is bound, views are filled and children
 * created, then the dependency handler runs once with null. Later EventData posts reach applyEvent
 * directly, with no rule check here.
 */
package ae.gov.belvatro.journeyflow.component.subscription;

import app.resources.ColorIds;
import app.resources.DimenIds;
import app.resources.LayoutIds;
import app.ui.binding.ButtonsBaseBinding;

import ae.gov.telvetro.ui.ViewCapture;
import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.Tooltip;
import ae.gov.belvatro.journeyflow.utils.ComponentFactory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

/**
 * Displays a subscription card and list of actions
 */
public class SubscriptionComponent extends BaseComponent {
    /**
     * Bound by DataBindingUtil from the view the base class inflated, not through bindView.
     */
    private ButtonsBaseBinding binding;

    public SubscriptionComponent(Context context, final ViewGroup parent, final Component component, Bus eventReceiver) {
        super(context, parent, component, eventReceiver);
        // Must run after super so getView returns the inflated layout.
        bindViews(getView());
    }

    private void addSubComponents() {
        // Null or empty actions add no buttons; each action is built by ComponentFactory with
        // buttons as parent and the shared bus, so children post on the same bus.
        if (getModel().getActions() != null && getModel().getActions().size() > 0) {
            for (Component action : getModel().getActions()) {
                Viewable component = ComponentFactory.createComponent(getContext(), binding.buttons, action, getEventBus());
                binding.buttons.addView(component.getView());
            }
        }
    }

    private void bindViews(View view) {
        binding = (ButtonsBaseBinding) DataBindingUtil.bind(view);
        populateViews();
        receiveDependencyFromComponents(null);
    }

    private void populateViews() {
        binding.title.setText(getModel().getTitle());
        binding.detail.setText(getModel().getDetail());
        // Only the first tooltip is shown; with none the info text is cleared to null.
        if(getModel().getInfo() != null && getModel().getInfo().size() > 0) {
            Tooltip tip = getModel().getInfo().get(0);
            binding.info.setText(tip.getTitle());
        } else {
            binding.info.setText(null);
        }
        addSubComponents();

        ViewCapture.DrawableBuilder builder = new ViewCapture.DrawableBuilder();
        builder.setCornerRadius((int) getContext().getResources().getDimension(DimenIds.tendp));

        // A state of Required in any letter case gives a purple badge and every other state sky
        // blue; the badge text is the state as given, with a ten dp corner radius.
        builder.setColor(getContext().getResources().getColor(
                getModel().getState().equalsIgnoreCase("Required") ? ColorIds.journey_purple : ColorIds.journey_sky_blue));
        binding.status.setBackground(builder.build());
        binding.status.setText(getModel().getState());
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {
        // Every event, including the null one from construction, is passed to applyEvent without a
        // rule check.
        applyEvent(eventData);
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.subscription_component;
    }
}
