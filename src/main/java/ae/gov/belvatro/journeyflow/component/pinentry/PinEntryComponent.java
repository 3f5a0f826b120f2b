package ae.gov.belvatro.journeyflow.component.pinentry;

import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.form.FieldValue;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.resources.LayoutIds;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * One-time PIN entry: one single-digit box per PIN digit (the model's maxLength, 4 when absent)
 * in the layout's row. Typing a digit moves to the next box and backspace in an empty box moves
 * back. Once every box holds a digit, the PIN is sent under the component name; emptying a box
 * again sends null.
 */
public class PinEntryComponent extends BaseComponent implements FieldValue {

    private static final int DEFAULT_LENGTH = 4;
    private final List<EditText> boxes = new ArrayList<>();
    private boolean complete;

    public PinEntryComponent(Context context, ViewGroup parent, Component model, Bus eventBus) {
        super(context, parent, model, eventBus);
        buildBoxes((LinearLayout) getView());
        receiveDependencyFromComponents(null);
    }

    private void buildBoxes(LinearLayout row) {
        int length = getModel().getMaxLength() != null && getModel().getMaxLength() > 0
                ? getModel().getMaxLength() : DEFAULT_LENGTH;
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        int size = toPixels(48);
        int gap = toPixels(8);
        for (int i = 0; i < length; i++) {
            final int index = i;
            EditText box = new EditText(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMarginEnd(i < length - 1 ? gap : 0);
            box.setLayoutParams(params);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() == 1 && index < boxes.size() - 1) {
                        boxes.get(index + 1).requestFocus();
                    }
                    onPinChanged();
                }
            });
            box.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && boxes.get(index).length() == 0 && index > 0) {
                        EditText previous = boxes.get(index - 1);
                        previous.requestFocus();
                        previous.setText("");
                        return true;
                    }
                    return false;
                }
            });
            boxes.add(box);
            row.addView(box);
        }
    }

    private void onPinChanged() {
        String pin = getPin();
        boolean nowComplete = pin.length() == boxes.size();
        if (nowComplete) {
            complete = true;
            sendKeyedValues(pin, pin);
        } else if (complete) {
            complete = false;
            sendSingleValue(null);
        }
    }

    private String getPin() {
        StringBuilder pin = new StringBuilder();
        for (EditText box : boxes) {
            pin.append(box.getText());
        }
        return pin.toString();
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.otp_pin_view_component;
    }

    @Override
    public String getTitle() {
        return getModel().getName();
    }

    /**
     * @return the PIN once every box holds a digit, else null
     */
    @Override
    public Object getValue() {
        String pin = getPin();
        return pin.length() == boxes.size() ? pin : null;
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {
        applyEvent(eventData);
    }
}
