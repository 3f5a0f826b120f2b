/*
 * Shows a labelled checkbox on a journey form and reports its state both on request and as it
 * changes. The constructor binds the layout and sets the box from the model's string value. It
 * then sets the starting visibility by calling the bus handler with null, and after that the
 * handler runs for each EventData posted to the bus. getTitle returns the model's name, not its
 * title.
 */
package ae.gov.belvatro.journeyflow.component.checkbox;

import app.resources.LayoutIds;
import app.ui.binding.CheckBoxBaseBinding;

import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.form.FieldValue;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class CheckBoxComponent extends BaseComponent implements FieldValue {

    public CheckBoxBaseBinding binding;

    public CheckBoxComponent(Context context, ViewGroup parent, Component component, Bus eventBus) {
        super(context, parent, component, eventBus);
        binding = (CheckBoxBaseBinding) bindView();
        bindCheckBox();
        receiveDependencyFromComponents(null);
    }

    private void bindCheckBox() {
        binding.checkBoxTitle.setText(getModel().getTitle());
        // Boolean.valueOf gives true only for "true" in any letter case, so a null or any other
        // value leaves the box unchecked.
        binding.checkBox.setChecked(Boolean.valueOf(getModel().getValue()));
        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When checked, both arguments are true; when unchecked, the second argument is
                // null rather than false.
                sendKeyedValues(isChecked, isChecked ? isChecked : null);
            }
        });
    }

    @Override
    public String getTitle() {
        return getModel().getName();
    }

    @Override
    public Object getValue() {
        return binding.checkBox.isChecked();
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {
        if (isRuleSatisfied()) {
            super.applyVisibilityState(resolveVisibilityState(eventData));
        }
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.journey_check_box;
    }
}
