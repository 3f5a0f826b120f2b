/*
 * Shows a two-field numeric range input, a "from" value and a "to" value, bound to a Component
 * model, and publishes the pair on an Otto bus as the user types. Construction binds the layout,
 * fills labels and hints from the model, and chooses input types by keyboard type. For number and
 * decimal pads only, it also attaches one text watcher per field. Each watcher checks that "from"
 * is not above "to", marks the edited field red when it is, inserts thousands separators and posts
 * the combined "from|to" value. A saved selection is written back into both fields after a short
 * delay, and refresh rebinds the views and posts a reset.
 */
package ae.gov.belvatro.journeyflow.component.form;

import app.resources.DrawableIds;
import app.resources.LayoutIds;

import app.ui.binding.EditValueBaseBinding;

import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;
import ae.gov.belvatro.journeyflow.model.RuleAction;
import ae.gov.belvatro.journeyflow.utils.UiUtils;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.ViewGroup;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class RangeInputComponent extends BaseComponent implements FieldValue {

    /**
     * Bus that receives the EventData and RequestParams2 posts; it is the same object passed to
     * the superclass constructor.
     */
    protected com.squareup.otto.Bus host;
    /**
     * Re-entry guard for formatThousands, shared by both fields. Replacing the text inside
     * afterTextChanged fires the watcher again, and that nested call must skip formatting.
     */
    private boolean updating = false;
    private EditValueBaseBinding binding;
    /**
     * Limits addRangeWatchers to one run. setupRange runs again on every refresh, and a second set
     * of watchers would publish each edit twice.
     */
    private boolean rangeWatchersAdded = false;

    public RangeInputComponent(Context context, ViewGroup parent, Component component, com.squareup.otto.Bus registry) {
        super(context, parent, component, registry);
        // The binding is taken before setupRange because bindFields writes into its views.
        this.binding = (EditValueBaseBinding) bindView();
        this.host = registry;
        setupRange();

        // A null dependency runs the rule check once during construction, before any bus event
        // arrives.
        receiveDependencyFromComponents(null);

    }


    @Override
    public int getLayoutResId() {
        return LayoutIds.form_input_range_component;
    }

    /**
     * On the first setup, watchers are attached only after bindFields has cleared both fields, so
     * that clearing publishes nothing.
     */
    private void addRangeWatchers() {
        if (rangeWatchersAdded) {
            return;
        }
        rangeWatchersAdded = true;
        binding.editTextValue1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //NO NEED
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //NO NEED
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Validity is judged on the pair, so the other field's current text is read here.
                String value2 = binding.editTextValue2.getText().toString() != null ? binding.editTextValue2.getText().toString() : "";
                boolean isRangeValid = isRangeValid(s.toString(), value2);
                // Only the field being edited turns red, and the other is reset to the normal
                // selector, so at most one field shows the error border.
                if (!isRangeValid) {
                    binding.editTextValue1.setBackground(getContext().getResources().getDrawable(DrawableIds.red_border_error));
                    binding.editTextValue2.setBackground(getContext().getResources().getDrawable(DrawableIds.edittext_selector));
                } else {
                    binding.editTextValue1.setBackground(getContext().getResources().getDrawable(DrawableIds.edittext_selector));
                    binding.editTextValue2.setBackground(getContext().getResources().getDrawable(DrawableIds.edittext_selector));
                }
                // The replace inside formatThousands re-enters this watcher. The nested call
                // validates and publishes the formatted text, and then this call publishes again.
                formatThousands(s);
                // getValue strips commas, so "1,500" and "3,000" publish as "1500|3000".
                publishValue(getValue().toString());


            }
        });
        binding.editTextValue2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String valu1 = binding.editTextValue1.getText().toString() != null ? binding.editTextValue1.getText().toString() : "";
                String value2 = s.toString();
                boolean isRangeValid = isRangeValid(valu1, value2);
                if (!isRangeValid) {
                    binding.editTextValue2.setBackground(getContext().getResources().getDrawable(DrawableIds.red_border_error));
                    binding.editTextValue1.setBackground(getContext().getResources().getDrawable(DrawableIds.edittext_selector));
                } else {
                    binding.editTextValue2.setBackground(getContext().getResources().getDrawable(DrawableIds.edittext_selector));
                    binding.editTextValue1.setBackground(getContext().getResources().getDrawable(DrawableIds.edittext_selector));
                }
                formatThousands(s);
                publishValue(getValue().toString());
            }
        });
    }

    /**
     * An empty "from" counts as 0 and an empty "to" as Double.MAX_VALUE, so an empty or
     * half-filled range is valid. Example: "2,000" and "1500" parse to 2000.0 and 1500.0, and
     * since 2000 > 1500 the method returns false. Text that does not parse also returns false.
     */
    private boolean isRangeValid(String value1, String value2) {
        boolean isValid = false;
        double from = 0;
        double to = Double.MAX_VALUE;
        try {
            if (!TextUtils.isEmpty(value1)) {
                from = Double.parseDouble(value1.replaceAll(",", ""));
            }
            if (!TextUtils.isEmpty(value2)) {
                to = Double.parseDouble(value2.replaceAll(",", ""));
            }
        } catch (NumberFormatException e) {
            return false;
        }
        if (from <= to) {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Reformats a whole number with US grouping, so "1234567" becomes "1,234,567". Text containing
     * a decimal point is left unchanged. Empty text, or a number outside long range, makes
     * Long.valueOf throw, and the field is cleared.
     */
    private void formatThousands(Editable s) {
        if (!updating) {
            updating = true;
            String valueWithoutPrefix = s.toString().replaceAll(",", "");
            if (!valueWithoutPrefix.contains(".")) {
                // Locale.US fixes the grouping separator as a comma, matching the commas stripped
                // everywhere else in this class.
                DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
                df.applyPattern("###,###,###,###.##");
                String format = null;
                try {
                    format = df.format(Long.valueOf(valueWithoutPrefix));
                    s.replace(0, s.length(), format);
                } catch (NumberFormatException nfe) {
                    s.clear();
                }
            }
            updating = false;
        }

    }


    /**
     * Runs during construction and again from refresh; bindFields clears both fields each time.
     */
    private void setupRange() {
        bindFields();
        applyStyling();
    }

    /**
     * Normalizes the value to Western digits without commas. An empty value posts null under "key"
     * and null for the model name in the request params, so listeners receive no value rather than
     * an empty string.
     */
    private void publishValue(String value) {
        if (!TextUtils.isEmpty(value)) {
            value = UiUtils.toWesternDigits(value);
            value = value.replaceAll(",", "");
        } else {
            value = "";
        }
        EventData key = new EventData(getModel().getName());
        key.put2("key", TextUtils.isEmpty(value) ? null : value);
        host.post(key);
        RequestParams2 requestParams = new RequestParams2();
        requestParams.add(getModel().getName(), TextUtils.isEmpty(value) ? null : value);
        host.post(requestParams);
    }

    private void applyInputType(int type) {
        binding.editTextValue1.setInputType(type);
        binding.editTextValue2.setInputType(type);
    }

    private void bindFields() {

        if (getModel().getTitle() != null) {
            binding.textViewTitle.setText(getModel().getTitle());
        } else {
            binding.textViewTitle.setVisibility(View.GONE);
        }
        if (getModel().getFromName() != null) {
            binding.textViewLabel1.setText(getModel().getFromName());
        }
        if (getModel().getToName() != null) {
            binding.textViewLabel2.setText(getModel().getToName());
        }
        if (getModel().getPlaceholder() != null) {
            binding.editTextValue1.setHint(getModel().getPlaceholder());
            binding.editTextValue2.setHint(getModel().getPlaceholder());
        }
        // On refresh, watchers may already be attached; these clears then fire them and publish an
        // empty value.
        binding.editTextValue1.setText("");
        binding.editTextValue2.setText("");

        if (getModel().getKeyboardType() != null) {
            switch (getModel().getKeyboardType()) {
                // Only NUMBER_PAD, NUMBER_PUNCTUATIONS and DECIMAL_PAD attach watchers. With any
                // other keyboard type, or none, typing is neither validated nor published.
                case NUMBER_PAD:
                case NUMBER_PUNCTUATIONS:
                    applyInputType(InputType.TYPE_CLASS_NUMBER);
                    addRangeWatchers();
                    break;
                case URL:
                    applyInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                    break;
                case PHONE_PAD:
                    applyInputType(InputType.TYPE_CLASS_PHONE);
                    break;
                case EMAIL_ADDRESS:
                    applyInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    break;
                case NAME_PHONE_PAD:
                    applyInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_CLASS_PHONE);
                    break;
                case DECIMAL_PAD:
                    applyInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                    // DigitsKeyListener limits the characters that can be typed to digits, dot and
                    // comma.
                    binding.editTextValue1.setKeyListener(DigitsKeyListener.getInstance("0123456789.,"));
                    binding.editTextValue2.setKeyListener(DigitsKeyListener.getInstance("0123456789.,"));
                    addRangeWatchers();
                    break;
            }
        }

        // TEXT_DIRECTION_FIRST_STRONG_RTL exists from API 23; older devices keep the default text
        // direction.
        if (Build.VERSION.SDK_INT >= 23) {
            binding.textViewTitle.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG_RTL);
            binding.textViewLabel1.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG_RTL);
            binding.textViewLabel2.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG_RTL);
        }

    }

    /**
     * Splits the saved "from|to" string. "100|250" fills 100 and 250, while "100|" fills only the
     * first field, because split drops trailing empty strings. The saved string itself is then
     * published.
     */
    private void restoreRange() {
        String value1 = getModel().getSelectedObject().toString().split("\\|")[0];
        String value2 = "";
        if (getModel().getSelectedObject().toString().split("\\|").length == 2) {
            value2 = getModel().getSelectedObject().toString().split("\\|")[1];
        }
        binding.editTextValue1.setText(value1);
        binding.editTextValue2.setText(value2);
        publishValue(getModel().getSelectedObject().toString());
    }

    @Override
    protected void onDelayedUpdate() {
        super.onDelayedUpdate();
        if (getModel().getSelectedObject() != null) {
            // Only when a selection was saved does the restore run, 50 ms later, on the current
            // thread's Looper.
            new android.os.Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            restoreRange();
                        }
                    },
                    50);
        }
    }

    @Override
    public String getTitle() {
        return getModel().getName();
    }

    @Override
    public void refresh() {
        super.refresh();
        setupRange();
        // Posts "0" under "key" rather than null, unlike publishValue for an empty range.
        EventData key = new EventData(getModel().getName());
        key.put2("key", "0");
        host.post(key);
        sendSingleValue(null);
    }

    @com.squareup.otto.Subscribe
    public void getJourneyParams(JourneyParameters data) {
        // Copies the journey type into the inherited tintColor field.
        this.tintColor = data.getType();


    }

    @Override
    public Object getValue() {
        // Builds "from|to" with commas removed, so "1,000" and an empty "to" give "1000|". When
        // both fields are empty it returns an empty string instead of a lone "|".
        StringBuilder valur = new StringBuilder();
        if (binding.editTextValue1.getText() != null) {
            valur.append(binding.editTextValue1.getText().toString().replaceAll(",", ""));
        }
        valur.append("|");
        if (binding.editTextValue2.getText() != null) {
            valur.append(binding.editTextValue2.getText().toString().replaceAll(",", ""));
        }
        if (!TextUtils.isEmpty(binding.editTextValue1.getText()) || !TextUtils.isEmpty(binding.editTextValue2.getText())) {
            return valur.toString();
        }

        return "";
    }

    @com.squareup.otto.Subscribe
    public void receiveDependencyFromComponents(EventData dependency) {
        // The dependency reaches applyEvent only when isRuleSatisfied holds.
        if (isRuleSatisfied()) {
            RuleAction action = resolveVisibilityState(dependency);
            switch (action) {
                case HIDE:
                    break;
                default:
                    break;
            }
            applyEvent(dependency);
        }
    }


}
