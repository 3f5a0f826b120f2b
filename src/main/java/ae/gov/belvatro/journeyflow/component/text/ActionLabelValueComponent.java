/*
 * Shows a model's title and detail as a two-line label. Tapping the line that holds the detail
 * posts the model value on the event bus as a PERFORM_ACTION trigger.
 */
package ae.gov.belvatro.journeyflow.component.text;

import app.resources.LayoutIds;
import app.ui.binding.BaseTitleDescBinding;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.ActionTrigger;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Bus;

public class ActionLabelValueComponent extends BaseComponent implements Viewable {


    private BaseTitleDescBinding binding;
    private Bus actionListener;

    public ActionLabelValueComponent(Context context, ViewGroup container, Component component, Bus eventBus) {
        super(context, container, component, eventBus);
        this.actionListener = eventBus;
        bindViews();
    }

    private void bindViews() {
        binding = (BaseTitleDescBinding) bindView();
        // The model title goes into the description view and the model detail into the title view.
        binding.description.setText(getModel().getTitle());
        binding.title.setText(getModel().getDetail());
        com.appdynamics.eumagent.runtime.c_2.w(binding.title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bus passed to the constructor may be null, in which case taps do nothing.
                if (actionListener != null) {
                    // Every tap reuses the same PERFORM_ACTION instance, so setObject overwrites
                    // any value an earlier tap left before the post.
                    ActionTrigger trigger = ActionTrigger.PERFORM_ACTION;
                    trigger.setObject(getModel().getValue());
                    actionListener.post(trigger);
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.action_label_value_component;
    }

}
