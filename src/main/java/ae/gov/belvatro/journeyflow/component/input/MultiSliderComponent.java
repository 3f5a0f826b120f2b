/*
 * Shows a two-pin range slider, set up from the component model's minimum, maximum and increment,
 * and posts the chosen range on the event bus as RequestParams2 keyed by the model's from and to
 * names. The constructor binds the inflated view, configures the slider, then runs one visibility
 * pass with null event data. The same subscriber method re-applies visibility whenever EventData
 * arrives on the bus. onDelayedUpdate restores the pins from the model's selected JSON object
 * under those same from and to names, and getValue reports the pins as "left:right".
 */
package ae.gov.belvatro.journeyflow.component.input;

import app.resources.ColorIds;
import app.resources.LayoutIds;

import app.ui.binding.RangeBarBinding;

import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.form.FieldValue;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.appyvet.materialrangebar.RangeBar;

import org.json.JSONException;
import org.json.JSONObject;

public class MultiSliderComponent extends BaseComponent implements FieldValue {

    /**
     * Set once in bindView during construction; every other method dereferences it, so none may
     * run before the constructor finishes.
     */
    private RangeBarBinding binding;

    public MultiSliderComponent(Context context, ViewGroup parent, Component component, Bus eventBus) {
        super(context, parent, component, eventBus);
        bindView(getView());

    }


    @Override
    protected void onDelayedUpdate() {
        // The selected object must be a JSONObject. Both ends are read with getLong and widened to
        // float; a missing key throws JSONException, which is only logged, so the pins stay where
        // setupSlider left them.
        JSONObject defaultObject = (JSONObject) getModel().getSelectedObject();
        try {
            float from = defaultObject.getLong(getModel().getFromName());
            float to = defaultObject.getLong(getModel().getToName());
            binding.rangeBar.setRangePinsByValue(from, to);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.multi_slider;
    }


    private void bindView(View view) {
        binding = (RangeBarBinding) DataBindingUtil.bind(view);
        setupSlider();

        // Null event data gives the initial visibility pass before any other component has posted.
        receiveDependencyFromComponents(null);
    }


    private void setupSlider() {
        binding.valueText.setText(getModel().getTitle());
        binding.rangeBar.setDrawTicks(false);
        binding.rangeBar.setTickEnd(getModel().getMaxValue());
        binding.rangeBar.setTickStart(getModel().getMinValue());
        binding.rangeBar.setTickInterval(getModel().getIncrement());

        binding.rangeBar.setPinColor(ContextCompat.getColor(getContext(), ColorIds.journey_blue));
        binding.rangeBar.setSelectorColor(ContextCompat.getColor(getContext(), ColorIds.journey_white));
        binding.rangeBar.setSelectorBoundaryColor(Color.parseColor("#50CCCCCC"));
        binding.rangeBar.setSelectorBoundarySize(8);

        // Pins start at the full range, so min 0 and max 100 place them at 0 and 100.
        binding.rangeBar.setRangePinsByValue(getModel().getMinValue(), getModel().getMaxValue());

        RangeBar.PinTextFormatter pinTextFormatter = new RangeBar.PinTextFormatter() {
            @Override
            public String getText(String value) {

                // Pin labels are cut to their first 8 characters, so "123456789" shows as
                // "12345678".
                if (value.length() > 8)
                    return value.substring(0, 8);

                return value;
            }

        };
        binding.rangeBar.setPinTextFormatter(pinTextFormatter);

        binding.rangeBar.setPinTextListener(new RangeBar.OnRangeBarTextListener() {
            @Override
            public String getPinValue(RangeBar rangeBar, int i) {
                // Tick index i maps to start + interval * i, rounded to a whole number: start 10,
                // interval 2.5 and i 3 give 17.5, shown as "18".
                float v1 = rangeBar.getTickStart() + (float) (rangeBar.getTickInterval() * i);
                return Integer.toString(Math.round(v1));
            }
        });

        binding.rangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onRangeChangeListener(RangeBar rangeBar, int i, int i1, String s, String s1) {
                // Every pin move posts both ends together; String.valueOf turns a null pin text
                // into "null".
                RequestParams2 data = new RequestParams2();
                data.add(getModel().getFromName(), String.valueOf(s));
                data.add(getModel().getToName(), String.valueOf(s1));
                getEventBus().post(data);
            }
        });

    }


    @Override
    public String getTitle() {
        return getModel().getName();
    }


    @Override
    public void refresh() {
        // Re-running setupSlider moves the pins back to the full range, which drops the current
        // selection, and installs fresh listeners.
        setupSlider();
    }


    @Override
    public Object getValue() {

        // Pins at 10 and 50 give "10:50".
        return binding.rangeBar.getLeftPinValue() + ":" +
                binding.rangeBar.getRightPinValue();

    }


    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {
        // Visibility changes only while isRuleSatisfied holds; otherwise the current state is left
        // unchanged.
        if (isRuleSatisfied())
            super.applyVisibilityState(resolveVisibilityState(eventData));
    }


}
