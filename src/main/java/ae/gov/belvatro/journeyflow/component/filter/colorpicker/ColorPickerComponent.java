package ae.gov.belvatro.journeyflow.component.filter.colorpicker;

import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.form.FieldValue;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.KeyValueOptions;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import app.resources.LayoutIds;
import app.ui.binding.ColorPickerFilterBinding;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Colour filter: one swatch per option whose value is a colour such as "#FF0000". Picking a
 * swatch sends that option's key under the component name; clearing it sends null. An option
 * whose key equals the model value starts selected.
 */
public class ColorPickerComponent extends BaseComponent implements FieldValue {

    private final ColorPickerFilterBinding binding;
    private final List<KeyValueOptions> colorOptions = new ArrayList<>();

    public ColorPickerComponent(Context context, ViewGroup parent, Component model, Bus eventBus) {
        super(context, parent, model, eventBus);
        binding = (ColorPickerFilterBinding) bindView();
        bindViews();
        receiveDependencyFromComponents(null);
    }

    private void bindViews() {
        binding.titleText.setText(getModel().getTitle());
        List<Integer> colors = new ArrayList<>();
        int preselected = -1;
        if (getModel().getOptions() != null) {
            for (KeyValueOptions option : getModel().getOptions()) {
                // Options whose value is not a colour are left out.
                try {
                    colors.add(Color.parseColor(option.getValue()));
                } catch (RuntimeException e) {
                    continue;
                }
                if (option.getKey() != null && option.getKey().equals(getModel().getValue())) {
                    preselected = colorOptions.size();
                }
                colorOptions.add(option);
            }
        }
        binding.colorPalette.setColors(colors);
        binding.colorPalette.setSelectedIndex(preselected);
        binding.colorPalette.setOnColorSelectedListener(new ColorPickerPalette.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int index, int color) {
                sendKeyedValues(getValue(), getValue());
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.color_picker_component;
    }

    @Override
    public String getTitle() {
        return getModel().getName();
    }

    /**
     * @return the selected option's key, or null with nothing selected
     */
    @Override
    public Object getValue() {
        int index = binding.colorPalette.getSelectedIndex();
        return index >= 0 ? colorOptions.get(index).getKey() : null;
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {
        applyEvent(eventData);
    }
}
