/*
 * Backs a single-line text field with optional submit buttons, built from a journey component
 * model. The constructor binds the view, runs setupComponent (configuration, styling, validation
 * pattern, length limit) and then evaluates dependency rules once with no event. Every edit is
 * republished on the shared Otto bus twice: as EventData under the model name for dependent
 * components and as RequestParams2 for the request being built. Validation keeps regex patterns in
 * patternMessages, and a button click either shows the first error through reset or submits the
 * field value together with that button's name and value.
 */
package ae.gov.belvatro.journeyflow.component.form;

import app.resources.DrawableIds;
import app.resources.LayoutIds;

import app.ui.binding.EditValueBaseBinding2;

import ae.gov.telvetro.ui.form.Validatable;
import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.actionbuttons.ButtonComponent;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;
import ae.gov.belvatro.journeyflow.model.RuleAction;
import ae.gov.belvatro.journeyflow.utils.ComponentFactory;
import ae.gov.belvatro.journeyflow.utils.UiUtils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

public class FormInputSubmitComponent extends BaseComponent implements ae.gov.belvatro.journeyflow.component.form.FieldValue, Validatable {
    /**
     * Message for a required but empty field; setupComponent sets it to the model's validMsg, and
     * only when a validation regex exists, so otherwise an empty required field adds no error.
     */
    private String defaultValue;
    /**
     * Each regex mapped to its error message. Keys are compiled Pattern objects, which compare by
     * identity, so duplicates are found by comparing pattern strings instead.
     */
    private HashMap<Pattern, String> patternMessages = new HashMap<>();
    private EditValueBaseBinding2 binding;
    private TextWatcher textWatcher;
    protected com.squareup.otto.Bus eventSink;

    public FormInputSubmitComponent(Context context, ViewGroup parent, ae.gov.belvatro.journeyflow.model.Component component, com.squareup.otto.Bus eventSink) {
        super(context, parent, component, eventSink);
        binding = (EditValueBaseBinding2) bindView();
        this.eventSink = eventSink;
        setupComponent();
        // Passing null runs the rule check once at construction, before any other component has
        // posted a value.
        receiveDependencyFromComponents(null);
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.form_input_submit_component;
    }

    private void addTextWatcher() {
        // A second call, for example from refresh through setupComponent, would otherwise attach
        // another watcher and publish every edit twice.
        if (textWatcher != null) {
            return;
        }
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // getValue has already stripped commas, and publishValue also converts digits to
                // western form before posting.
                publishValue(getValue().toString());
            }
        };
        binding.editValue.addTextChangedListener(textWatcher);
    }

    private void setupComponent() {
        applyConfiguration();
        applyStyling();
        // An earlier pattern with the same regex string is removed first, so each refresh leaves
        // one entry per regex instead of piling up identical patterns.
        if (getModel().getValidRegEx()!= null) {
            for (Iterator<Pattern> it = patternMessages.keySet().iterator(); it.hasNext(); ) {
                if (it.next().pattern().equals(getModel().getValidRegEx())) {
                    it.remove();
                }
            }
            addPattern(getModel().getValidRegEx(), getModel().getValidMsg());
            // The regex message also becomes the required-field message, so an empty required
            // field and a failing value show the same text.
            setDefaultValue(getModel().getValidMsg());
        }
        // A model max length of 0 limits input to nothing; negative values are ignored by
        // setMaxLength.
        if (getModel().getMaxLength()!= null) {
            setMaxLength(getModel().getMaxLength());
        }
    }

    private void publishValue(String text) {
        // Commas are dropped after the digit conversion, so "1,250" is posted as "1250". An empty
        // text yields null in both posted objects instead of an empty string.
        String key = TextUtils.isEmpty(text) ? "" : UiUtils.toWesternDigits(text).replaceAll(",", "");
        EventData eventData = new EventData(getModel().getName());
        eventData.put2("key", TextUtils.isEmpty(key) ? null : key);
        eventSink.post(eventData);
        RequestParams2 requestParams = new RequestParams2();
        requestParams.add(getModel().getName(), TextUtils.isEmpty(key) ? null : key);
        eventSink.post(requestParams);
    }

    private void setInputType(int inputType) {
        binding.editValue.setInputType(inputType);
    }

    private void applyConfiguration() {
        // Show hide header container
        if (getModel().getTitle() != null) {
            binding.titleText.setText(getModel().getTitle());
        } else {
            binding.titleText.setVisibility(View.GONE);
        }
        // Set value
        if (getModel().getValue() != null) {
            binding.editValue.setText(getModel().getValue());
        }
        // Set placeholder
        if (getModel().getPlaceholder() != null) {
            binding.editValue.setHint(getModel().getPlaceholder());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.titleText.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG_RTL);
        }
        // Clearing first keeps refresh from adding a second copy of every action button.
        binding.buttons.removeAllViews();
        if (!CommonUtils.isEmptyCollection(getModel().getActions())) {
            for (ae.gov.belvatro.journeyflow.model.Component action : getModel().getActions()) {
                Viewable viewable = ComponentFactory.createComponent(getContext(), binding.buttons, action, getEventBus());
                // Only ButtonComponent actions get the validate-or-submit listener; any other
                // component type is added to the container without a click handler.
                if (viewable instanceof ButtonComponent) {
                    ButtonComponent buttonComponent = (ButtonComponent) viewable;
                    buttonComponent.applyDefaultLayout();
                    buttonComponent.setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // With errors nothing is submitted and reset only paints the first
                            // error. The keyboard is hidden in both branches.
                            if (getErrors().size() > 0) {
                                reset();
                            } else {
                                RequestParams2 params = new RequestParams2();
                                params.add(getModel().getName(), getValue());
                                // The request carries two entries: the field value under the model
                                // name and the clicked button's own value under the button's name.
                                params.add(buttonComponent.getModel().getName(), buttonComponent.getModel().getValue());
                                submitRequest(params);
                            }
                            hideKeyboard();
                        }
                    });
                }
                binding.buttons.addView(viewable.getView());
                binding.buttons.setVisibility(View.VISIBLE);
            }
        } else {
            binding.buttons.setVisibility(View.GONE);
        }
        // Set keyboard type if set
        if (getModel().getKeyboardType() != null) {
            switch (getModel().getKeyboardType()) {
                case EMAIL_ADDRESS: {
                    setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    break;
                }
                case PHONE_PAD: {
                    setInputType(InputType.TYPE_CLASS_PHONE);
                    break;
                }
                case NAME_PHONE_PAD: {
                    setInputType(
                            InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_CLASS_PHONE
                    );
                    break;
                }
                case URL: {
                    setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                    break;
                }
                case NUMBER_PAD:
                case NUMBER_PUNCTUATIONS: {
                    setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                }
                case DECIMAL_PAD: {
                    setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                    // Limits typed characters to digits, '.' and ','; the commas are removed again
                    // by getValue before validation and publishing.
                    binding.editValue.setKeyListener(DigitsKeyListener.getInstance("0123456789.,"));
                    break;
                }
                default: {
                    break;
                }
            }
        }
        // The watcher is added last and only once, so the model value set during construction is
        // not published by it. Later setText calls, as in restoreValue, do fire it.
        addTextWatcher();
    }

    private void restoreValue() {
        // The selected object is read as pipe-separated text, and only its first part is shown.
        // For "42|Dubai" the field shows "42".
        String[] parts = getModel().getSelectedObject().toString().split("\\|");
        // setText fires the watcher, which already publishes "42". The next line then publishes
        // the full "42|Dubai", so subscribers end up with the whole string.
        binding.editValue.setText(parts[0]);
        publishValue(getModel().getSelectedObject().toString());
    }

    @Override
    protected void onDelayedUpdate() {
        super.onDelayedUpdate();
        if (getModel().getSelectedObject() != null) {
            // The restore runs 50 ms later on this thread's Looper, after the base delayed update
            // has finished.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    restoreValue();
                }
            }, 50);
        }
    }

    @Override
    public String getTitle() {
        return getModel().getName();
    }

    @Override
    public void refresh() {
        super.refresh();
        // The model may have changed, so configuration, patterns and length are applied again; the
        // guards in setupComponent and addTextWatcher keep this from duplicating state.
        setupComponent();
    }

    public void addPattern(String regItem, String message) {
        // Pattern.compile throws PatternSyntaxException for an invalid regex, which propagates out
        // of setupComponent.
        Pattern pattern = Pattern.compile(regItem);
        patternMessages.put(pattern, message);
    }

    @Override
    public void reset() {
        // reset only redraws error state from a fresh validation: the first error in red, or a
        // grey border when the value is valid. It leaves the text itself unchanged.
        List<String> errors = getErrors();
        if (errors.size() > 0) {
            binding.errorText.setText(errors.get(0));
            binding.errorText.setVisibility(View.VISIBLE);
            binding.editValue.setBackground(getContext().getResources().getDrawable(DrawableIds.rounded_red_rectangle));
        } else {
            binding.errorText.setVisibility(View.GONE);
            binding.editValue.setBackground(getContext().getResources().getDrawable(DrawableIds.rounded_grey_rectangle));
        }
    }

    @Override
    public List<String> getErrors() {
        List<String> errors = new ArrayList<>();
        // Hidden or gone fields always validate, so rules that hide this component also remove it
        // from validation.
        if (getView().getVisibility() != View.VISIBLE) {
            return errors;
        }
        //Checks if the Value is empty
        if (getModel().isRequired() && ((String) Objects.requireNonNull(getValue())).length() == 0) {
            if (defaultValue != null) errors.add(defaultValue);
        }
        // getValue never returns null, so this is effectively an emptiness check; regexes are
        // applied only to non-empty text.
        if (getValue() != null && !((String) getValue()).isEmpty()) {
            //check for validation REGEX and message
            for (Pattern pattern : patternMessages.keySet()) {
                // matches() requires the whole string to fit. With the pattern "\d{3}", "1,23"
                // passes because the comma was already removed, while "1234" fails.
                if (!pattern.matcher((String) getValue()).matches()) {
                    errors.add(patternMessages.get(pattern));
                }
            }
        }
        return errors;
    }

    public void setDefaultValue(String value) {
        this.defaultValue = value;
    }

    @com.squareup.otto.Subscribe
    public void getJourneyParams(JourneyParameters event) {
        // The journey parameters' type is stored in the inherited tintColor field.
        tintColor = event.getType();
    }

    @Override
    public Object getValue() {
        StringBuilder builder = new StringBuilder();
        if (binding.editValue.getText() != null) {
            builder.append(binding.editValue.getText().toString().replaceAll(",", ""));
        }
        // Returns "" for empty text, so callers can cast the result to String without a null
        // check.
        return !TextUtils.isEmpty(binding.editValue.getText()) ? builder.toString() : "";
    }

    public void setMaxLength(int length) {
        // The new LengthFilter replaces any existing one, while other filters such as input
        // restrictions are kept.
        if (length >= 0) {
            InputFilter filter = new InputFilter.LengthFilter(length);
            ArrayList<InputFilter> filters = new ArrayList<>(Arrays.asList(binding.editValue.getFilters()));
            for (int i = 0; i < filters.size(); i++) {
                if (filters.get(i) instanceof InputFilter.LengthFilter) {
                    filters.remove(i);
                }
            }
            filters.add(filter);
            binding.editValue.setFilters(filters.toArray(new InputFilter[filters.size()]));
        }
    }

    @com.squareup.otto.Subscribe
    public void receiveDependencyFromComponents(EventData event) {
        if (isRuleSatisfied()) {
            RuleAction action = resolveVisibilityState(event);
            switch (action) {
                case ENABLE:
                    break;
                case DISABLE:
                    break;
                case HIDE:
                    break;
                case UNHIDE:
                    break;
                case EXECUTE_WITH: {
                    break;
                }
                default: {
                    break;
                }
            }
            // applyEvent runs only when isRuleSatisfied holds; the resolved action itself changes
            // nothing here.
            applyEvent(event);
        }
    }
}
