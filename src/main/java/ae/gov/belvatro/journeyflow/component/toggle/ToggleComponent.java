/*
 * Binds a labelled switch to a boolean model value and exposes it as a form field. getTitle
 * returns the model's name and getValue the live checked state. Each user toggle is pushed out
 * through sendKeyedValues, and EventData from the Otto bus is handed to applyEvent.
 */
package ae.gov.belvatro.journeyflow.component.toggle;

import app.resources.LayoutIds;
import app.ui.binding.SwitchItemBaseBinding;

import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.form.FieldValue;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class ToggleComponent extends BaseComponent implements FieldValue {
    public SwitchItemBaseBinding binding;
    public ToggleComponent(Context context, ViewGroup viewGroup, Component component, Bus mEventListener) {
        super(context,viewGroup,component,mEventListener);
         binding = (SwitchItemBaseBinding) bindView();
        bindViews();
        receiveDependencyFromComponents(null);
    }

    private void bindViews() {
        binding.labelText.setText(getModel().getTitle());
        // parseBoolean is true only for "true" in any letter case, so "TRUE" checks the switch
        // while "yes", empty or null leave it off. The state is set before the listener is
        // attached, so the initial value does not fire sendKeyedValues.
        binding.switchToggle.setChecked(Boolean.parseBoolean(getModel().getValue()));
        binding.switchToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sendKeyedValues(isChecked, isChecked);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.journey_toggle;
    }

    @Override
    public String getTitle() {
        return getModel().getName();
    }

    @Override
    public Object getValue() {
        return binding.switchToggle.isChecked();
    }

    @Subscribe
    public void receiveDependencyFromComponents(final EventData eventData) {
       applyEvent(eventData);
    }
}
