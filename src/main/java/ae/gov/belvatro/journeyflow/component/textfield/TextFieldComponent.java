/*
 * Shows a labelled text input that checks its text against regular expressions and broadcasts
 * every edit on the event bus. The constructor sets up the label, hint, height, line count,
 * scrolling, filters and formatting watchers from the model, then applies any initial value. Each
 * change passes through the text watcher, which may reject the edit on entry, and then through
 * publishValue, which normalises digits and commas and posts both an EventData and a
 * RequestParams2. getErrors holds the validation rules used by the watcher and by reset, and
 * getValue returns the same normalised text on demand.
 */
package ae.gov.belvatro.journeyflow.component.textfield;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.ui.binding.BaseEditFieldBinding;

import ae.gov.telvetro.ui.form.FormField;
import ae.gov.telvetro.ui.form.FormHtml;
import ae.gov.telvetro.ui.form.Validatable;
import ae.gov.telvetro.ui.input.AmountTextWatcher;
import ae.gov.telvetro.ui.input.CreditCardTextWatcher;
import ae.gov.telvetro.ui.input.DashSeparatorTextWatcher;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.form.FieldValue;
import ae.gov.belvatro.journeyflow.component.form.TextInputComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.utils.EmojiInputFilter;
import ae.gov.belvatro.journeyflow.utils.UiUtils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFieldComponent extends BaseComponent implements FieldValue, Validatable {

    /**
     * Pattern does not override equals, so each added rule is its own key, and the order in which
     * rules are checked is not fixed.
     */
    private HashMap<Pattern, String> validationRules = new HashMap<>();
    private BaseEditFieldBinding binding;
    /**
     * Holds the required-field error message, not a value for the field; getErrors uses it when a
     * required field is empty.
     */
    private String defaultValue;
    /**
     * Kept so publishValue can post to the bus passed into the constructor.
     */
    protected Bus eventBus2;

    public TextFieldComponent(Context context, ViewGroup parent, Component model, Bus eventBus) {
        super(context, parent, model, eventBus);
        this.eventBus2 = eventBus;

        binding = (BaseEditFieldBinding) bindView();

        if (!TextUtils.isEmpty(getModel().getTitle())) {
            binding.labelText.setVisibility(View.VISIBLE);
            binding.labelText.setText(getModel().getTitle());
        } else {
            binding.labelText.setVisibility(View.GONE);

        }

        if (!TextUtils.isEmpty(getModel().getPlaceholder())) {
            binding.inputField.setHint(getModel().getPlaceholder());
        }

        // Fresh LayoutParams carry no constraints, so the input's top is attached again below the
        // label.
        if (getModel().getProperties().getHeight() != null) {
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, toPixels(getModel().getProperties().getHeight()));
            binding.inputField.setLayoutParams(params);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(binding.rootLayout);
            constraintSet.connect(binding.inputField.getId(), ConstraintSet.TOP, binding.labelText.getId(), ConstraintSet.BOTTOM, 0);
            constraintSet.applyTo(binding.rootLayout);
        }


        // A non-zero increment sets the maximum line count.
        if (getModel().getIncrement() != 0) {
            binding.inputField.setMaxLines(getModel().getIncrement());
            binding.inputField.setInputType(InputType.TYPE_CLASS_TEXT);
        }


        // making the text field scrollable in height direction
        if (binding.inputField.getMaxLines() > 1) {
            binding.inputField.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // While the field is focused, the parent is asked not to intercept touches, so
                    // drags scroll the text inside the field; a scroll action hands control back.
                    // Returning false lets the field still handle the touch itself.
                    if (binding.inputField.hasFocus()) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_SCROLL:
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                                return true;
                        }
                    }
                    return false;
                }
            });
        }


        // The validation message serves both as the regex error and as the required-field message.
        if (model.getValidRegEx() != null) {
            addValidationRule(model.getValidRegEx(), model.getValidMsg());
            setDefaultValue(model.getValidMsg());
        }
        // The emoji filter goes in first; setMaxLength later copies the existing filters, so it
        // stays.
        binding.inputField.setFilters(new InputFilter[]{new EmojiInputFilter()});
        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs only for the on-entry trigger and only once the text is longer than one
                // character, so the first character is never checked here.
                if (getModel().getValidationType() != null && getModel().getValidationType().equals(TextInputComponent.TriggerType.ON_ENTRY.type)) {
                    if (s.length() > 1) {
                        List<String> errors = getErrors();
                        if (errors.size() > 0) {
                            UiUtils.vibrate(getContext());
                            binding.valueText.setText(errors.get(0));
                            binding.valueText.setVisibility(View.VISIBLE);
                            // Rejects the edit by removing the characters it inserted. The removal
                            // re-enters this watcher with nothing inserted, so nothing more is removed.
                            binding.inputField.getText().delete(start, start + count);
                            binding.inputField.setSelection(start);
                        } else {
                            binding.valueText.setVisibility(View.GONE);

                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change, including rejected ones rolled back above, publishes the trimmed
                // text, or null when it is blank.
                publishValue(TextUtils.isEmpty(s.toString().trim()) ? null : s.toString().trim());

            }
        });


        // setText already fires afterTextChanged, and publishValue then posts the untrimmed text a
        // second time.
        if (!TextUtils.isEmpty(getModel().getValue())) {
            binding.inputField.setText(getModel().getValue());
            publishValue(binding.inputField.getText().toString());
        }


        addMessageView();
        updateLabel();

        getModel();
        createRulesConfig();
        receiveDependencyFromComponents(null);


        // The value is set and published again, then once more at least 100 ms later from a
        // Handler on the constructing thread's looper, after the constructor has returned.
        if (!TextUtils.isEmpty(getModel().getValue())) {
            binding.inputField.setText(getModel().getValue());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    publishValue(TextUtils.isEmpty(getModel().getValue().toString().trim()) ? null : getModel().getValue().toString().trim());
                }
            }, 100);

        }

        if (!CommonUtils.isBlank(getModel().getFormat())) {
            // Format names match without regard to case, and any other format adds no watcher.
            // These watchers are added after the main one, so they run after it on each change.
            if ("emiratesId".toLowerCase().equals(getModel().getFormat().toLowerCase())) {
                applyFormat(FormField.TextFormat.EMIRATES_ID);
            } else if ("creditcard".toLowerCase().equals(getModel().getFormat().toLowerCase())) {
                applyFormat(FormField.TextFormat.CREDIT_CARD);
            } else if ("amount".toLowerCase().equals(getModel().getFormat().toLowerCase())) {
                applyFormat(FormField.TextFormat.AMOUNT);
            }
        }

        // Runs last and replaces any earlier length filter while keeping the emoji filter.
        if (getModel().getMaxLength() != null) {
            setMaxLength(getModel().getMaxLength());
        }
    }

    /**
     * Appends the required marker only once; a label that already ends in "*" is left as it is.
     * The first-strong RTL direction needs API 23 or later.
     */
    private void updateLabel() {
        binding.labelText.setText(getModel().getTitle());

        if (getModel().isRequired()) {
            if (!binding.labelText.getText().toString().endsWith("*")) {
                binding.labelText.setText(Html.fromHtml(binding.labelText.getText() + " " + FormHtml.requiredMarkerHtml(getContext())));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    binding.labelText.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG_RTL);

                }
            }
        }
    }

    private void publishValue(String value) {
        // Blank input becomes "" in the EventData and null in the request parameters. Digits are
        // converted to Western forms and commas are removed, so "1,250" is sent as "1250".
        value = TextUtils.isEmpty(value) ? "" : value;
        String valueInEn = UiUtils.toWesternDigits(value);
        value = valueInEn.replaceAll(",", "");

        EventData eventData = new EventData(getModel().getName());
        eventData.put2("key", value);
        eventBus2.post(eventData);

        RequestParams2 params = new RequestParams2();
        params.add(getModel().getName(), TextUtils.isEmpty(value) ? null : value);
        eventBus2.post(params);
    }

    private void addMessageView() {
        // Appends a message line under the field when the model has an error text; the component's
        // root view must be a ViewGroup.
        if (getModel().getError() != null) {
            View view = UiUtils.inflateLayout(getContext(), LayoutIds.text_component, null);
            TextView txt = view.findViewById(ViewIds.text);
            txt.setTextColor(getContext().getResources().getColor(ColorIds.journey_component_message_subtitle_text_color));
            txt.setText(getModel().getError());
            ((ViewGroup) this.getView()).addView(view);
        }
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.comments_component;
    }


    @Override
    public String getTitle() {
        // The field's name serves as its title.
        return getModel().getName();
    }


    public void addValidationRule(String expression, String errorMessage) {
        // Pattern.compile throws PatternSyntaxException on an invalid expression, which fails the
        // constructor.
        Pattern pattern = Pattern.compile(expression);
        validationRules.put(pattern, errorMessage);
    }

    public String getInputText() {
        return binding.inputField.getText().toString().trim();
    }


    @Override
    public void reset() {
        // Does not clear the field. It reruns validation and either shows the first error with a
        // red border or hides the message with a grey border.
        List<String> errors = getErrors();
        if (errors.size() > 0) {
            binding.valueText.setText(errors.get(0));
            binding.valueText.setVisibility(View.VISIBLE);
            binding.inputField.setBackground(getContext().getResources().getDrawable(DrawableIds.rounded_red_rectangle));
        } else {
            binding.valueText.setVisibility(View.GONE);
            binding.inputField.setBackground(getContext().getResources().getDrawable(DrawableIds.rounded_grey_rectangle));
        }
    }

    public void applyFormat(FormField.TextFormat format) {
        switch (format) {
            case AMOUNT:
                binding.inputField.addTextChangedListener(new AmountTextWatcher());
                break;
            case CREDIT_CARD:
                binding.inputField.addTextChangedListener(new CreditCardTextWatcher());
                break;
            case EMIRATES_ID:
                binding.inputField.addTextChangedListener(new DashSeparatorTextWatcher());
                break;
        }
    }

    @Override
    public List<String> getErrors() {
        List<String> errors = new ArrayList<>();


        // A field that is not visible is never reported as invalid.
        if (getView().getVisibility() != View.VISIBLE) {
            return errors;
        }

        if (getModel().isRequired()) {
            // An empty required field fails only if a message was set through setDefaultValue.
            if (getInputText().length() == 0 && defaultValue != null) {
                errors.add(defaultValue);
            }
        }


        // Each pattern must match the whole trimmed text, and patterns are skipped for empty
        // input, so an empty required field yields only the required message.
        if (getInputText() != null && !getInputText().isEmpty())
            for (Pattern pattern : validationRules.keySet()) {
                Matcher matcher = pattern.matcher(getInputText());
                if (!matcher.matches()) {
                    errors.add(validationRules.get(pattern));
                }
            }
        return errors;
    }

    public void setDefaultValue(String value) {
        defaultValue = value;

    }

    public void setMaxLength(int maxLength) {
        // A negative length is ignored. Otherwise any existing LengthFilter is removed and the new
        // one is appended.
        if (maxLength >= 0) {
            InputFilter.LengthFilter fl = new InputFilter.LengthFilter(maxLength);

            ArrayList filters = new ArrayList(Arrays.asList(binding.inputField.getFilters()));
            for (int i = 0; i < filters.size(); i++) {
                if (filters.get(i) instanceof InputFilter.LengthFilter) {
                    filters.remove(i);
                }
            }
            filters.add(fl);
            binding.inputField.setFilters((InputFilter[]) filters.toArray(new InputFilter[filters.size()]));
        }
    }

    @Override
    public Object getValue() {
        // Applies the same normalisation as publishValue, but returns "" rather than null when the
        // field is empty.
        String value = getInputText();
        value = UiUtils.toWesternDigits(value);
        value = value.replaceAll(",", "");
        return value;
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData event) {
        // Skipped when the component's rules fail; construction calls it with a null event to
        // apply the starting state.
        if (!isRuleSatisfied()) {
            return;
        }
        super.applyVisibilityState(resolveVisibilityState(event));


    }


}
