/*
 * Numeric stepper with plus and minus buttons, whose increment, minimum and maximum come from the
 * model. Every change goes through setValue, which updates the button states and display text and
 * sends the value on with sendKeyedValues. One step beyond the maximum is allowed and is shown as
 * "max+", while the maximum itself is what gets sent.
 */
package ae.gov.belvatro.journeyflow.component.stepper2;

import app.resources.LayoutIds;
import app.ui.binding.QuantityBinding;

import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.form.FieldValue;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.appdynamics.eumagent.runtime.c_2;

public class StepperComponent extends BaseComponent implements FieldValue {
    private QuantityBinding stepperBinding;
    private int step;
    private int current;
    private int maxValue;
    private int minValue;

    public StepperComponent(Context context, ViewGroup parent, Component model, Bus eventBus) {
        super(context, parent, model, eventBus);
        stepperBinding = (QuantityBinding) bindView();
        initView();
        this.receiveDependencyFromComponents(null);
    }

    /**
     * Resets current to the minimum on each call, including every refresh.
     */
    private void initView(){
        stepperBinding.titleView.setText(getModel().getTitle());
        c_2.w(stepperBinding.plusButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setValue(current + step);
            }
        });

        step = getModel().getIncrement();
        minValue = (int) getModel().getMinValue();
        maxValue = (int) getModel().getMaxValue();
        current = minValue;
        setValue(current);

        c_2.w(stepperBinding.minusButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus does nothing at or below the minimum.
                if(current>minValue) {
                    setValue(current - step);
                }
            }
        });
    }

    @Override
    protected void onDelayedUpdate(){
        // The selected object is parsed as an int, so a non-integer string throws
        // NumberFormatException.
        int val = Integer.parseInt(getModel().getSelectedObject().toString());
        setValue(val);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.stepper_component;
    }

    @Override
    public String getTitle() {
        return getModel().getName();
    }

    public int getCurrent() {
        return current;
    }

    /**
     * Plus stays enabled while val is at most maxValue, so one step past it is allowed. For
     * example, max 5 and step 1 take 5 to 6, which shows "5+", sends 5 and disables plus. Minus is
     * disabled only when val equals minValue exactly.
     */
    public void setValue(int val){
        setViewEnabled(stepperBinding.minusButton, val != minValue);
        setViewEnabled(stepperBinding.plusButton, val<=maxValue);
        current = val;

        String value = val>maxValue?maxValue + "+":String.valueOf(val);
        stepperBinding.valueField.setText(value);
        sendKeyedValues(val>maxValue?maxValue:val, value);
    }

    @Override
    public void refresh() {
        super.refresh();
        initView();
    }

    /**
     * Returns the String "max+" once past the maximum, otherwise the Integer current value.
     */
    @Override
    public Object getValue() {
        return current>maxValue?maxValue + "+": getCurrent();
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData){
        applyEvent(eventData);
    }
}
