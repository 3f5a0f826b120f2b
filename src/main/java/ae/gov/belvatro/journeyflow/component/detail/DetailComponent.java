/*
 * Renders one journey component as a card with title and detail text, a row of action buttons
 * built through ComponentFactory, an info icon and label from the model's tooltips, and a value
 * read from the model's data. The constructor binds the inflated view and fills it in bindData. It
 * then runs the visibility rule once with no event. Later EventData posts on the bus rerun that
 * rule, and JourneyParameters posts update the inherited tint colour.
 */
package ae.gov.belvatro.journeyflow.component.detail;

import app.resources.LayoutIds;
import app.ui.binding.ItemDigitalBaseBinding;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.ImageLoader;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.actionbuttons.ButtonComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;
import ae.gov.belvatro.journeyflow.model.Tooltip;
import ae.gov.belvatro.journeyflow.utils.ComponentFactory;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.google.gson.Gson;

/**
 * Displays the title and detail of the model, its action buttons, an info icon and the data value.
 */
public class DetailComponent extends BaseComponent implements Viewable {

    /**
     * Binding for the view inflated by BaseComponent; it is set in bindInflatedView before
     * bindData reads it, since every step there writes through it.
     */
    private ItemDigitalBaseBinding binding;

    public DetailComponent(Context context, ViewGroup parentLayout, Component model, Bus eventBus) {
        super(context, parentLayout, model, eventBus);
        bindInflatedView(this.getView());
    }

    private void bindInflatedView(View inflatedView) {
        this.binding = DataBindingUtil.bind(inflatedView);
        bindData();
        // Passing null applies the initial visibility before any other component has posted an
        // event.
        this.receiveDependencyFromComponents(null);
    }

    protected void bindData() {
        this.binding.titleText.setText(getModel().getTitle());
        this.binding.descText.setText(getModel().getDetail());
        // Both start hidden so they appear only when actions, or a tooltip with an icon, are
        // present.
        this.binding.buttonContainer.setVisibility(View.GONE);
        this.binding.iconImage.setVisibility(View.GONE);
        if(getModel().getActions()!=null&&!getModel().getActions().isEmpty()){
            this.binding.buttonContainer.setVisibility(View.VISIBLE);

            for (Component action : getModel().getActions()) {
                // Each action is built as its own component inside the button container;
                // ButtonComponent results are switched to their default layout before their view
                // is added.
                Viewable viewable = ComponentFactory.createComponent(getContext(),this.binding.buttonContainer, action, getEventBus());
                if(viewable instanceof ButtonComponent){
                    ((ButtonComponent)viewable).applyDefaultLayout();
                }
                this.binding.buttonContainer.addView(viewable.getView());
            }
        }

        if(getModel().getInfo()!=null){
            // Every tooltip writes to the same label, so the title of the last tooltip in the list
            // is the one that remains; the icon is shown only for tooltips whose icon string is
            // non-empty.
            for (Tooltip tooltip : getModel().getInfo()) {
                this.binding.iconText.setText(tooltip.getTitle());
                if(!TextUtils.isEmpty(tooltip.getIcon())){
                    this.binding.iconImage.setVisibility(View.VISIBLE);
                    ImageLoader.setImage(getContext(),tooltip.getIcon(),this.binding.iconImage);
                    applyTint(binding.iconImage.getDrawable());
                }
            }
        }

        if(getModel().getData()!=null){
            Gson gson = new Gson();
            // Round-tripping through JSON turns the untyped data, for example a parsed map, into a
            // Component so its value can be read.
            Component component = gson.fromJson(gson.toJson(getModel().getData()), Component.class);
            this.binding.digitalInclude.titleText.setText(component.getValue());
            // mutate gives this background its own drawable state, so tinting it does not change
            // other views that share the same drawable.
            applyTint(this.binding.digitalInclude.titleText.getBackground().mutate());
        }

    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.detail_view_component;
    }

    @Subscribe
    public void getJourneyParams(JourneyParameters params){
        // Records the journey's type in the inherited tintColor field.
        tintColor = params.getType();
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData lastEvent) {
        // Visibility is recomputed from the event only while the component's rule holds; otherwise
        // the current state is left as it is.
        if(isRuleSatisfied()){
            super.applyVisibilityState(resolveVisibilityState(lastEvent));
        }
    }
}
