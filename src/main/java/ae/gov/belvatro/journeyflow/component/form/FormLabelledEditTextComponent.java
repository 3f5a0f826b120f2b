/*
 * Builds a labelled text field from a journey component model on top of FormField, with an
 * optional prefix, tooltip, subtitle, icon, display format and numeric range. initialise sets
 * things up in a fixed order: view binding, bus registration, a JourneyEvaluator wired to
 * createRuleListener, a first rule check, then model, validation, data, subtitle, layout and
 * tooltip. Each edit posts the normalised value as EventData for dependent components and the raw
 * text as RequestParams2. Rule results reach the field through the listener, which can enable,
 * disable, hide or show it, or move the min/max bounds that getErrors checks after the base
 * validation passes.
 */
package ae.gov.belvatro.journeyflow.component.form;

import app.resources.ColorIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import app.ui.binding.SearchFieldBaseBinding;

import ae.gov.telvetro.ui.form.FormField;
import ae.gov.telvetro.ui.form.Validatable;
import ae.gov.telvetro.utils.AppUtils2;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.ComponentContract;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.RuleAction;
import ae.gov.belvatro.journeyflow.utils.ActionListener;
import ae.gov.belvatro.journeyflow.utils.HelpPopup;
import ae.gov.belvatro.journeyflow.utils.JourneyEvaluator;
import ae.gov.belvatro.journeyflow.utils.UiUtils;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import java.util.List;

public class FormLabelledEditTextComponent extends FormField implements FieldValue, Validatable, ComponentContract {
    private ae.gov.belvatro.journeyflow.model.Component model;
    private SearchFieldBaseBinding binding;
    protected Context context;
    protected com.squareup.otto.Bus eventSink;
    private JourneyEvaluator ruleEngine;
    /**
     * A bound of 0 means no limit on that side in getErrors. bindData fills both from the model,
     * and EXECUTE_WITH rules can change them later.
     */
    private double minValue = 0, maxValue = 0;

    public FormLabelledEditTextComponent(Context context, ViewGroup parent, ae.gov.belvatro.journeyflow.model.Component model, com.squareup.otto.Bus eventSink) {
        super(UiUtils.inflateLayout(context, LayoutIds.form_labelled_edittext_component, parent));
        initialise(context, parent, model, eventSink);
    }

    private void setupTooltip() {
        if (getModel().getTooltip() != null) {
            ImageView tooltipImage = getView().findViewById(ViewIds.toolTip);
            ((RelativeLayout.LayoutParams) tooltipImage.getLayoutParams()).addRule(RelativeLayout.ALIGN_START, getTitleView().getId());
            tooltipImage.setVisibility(View.VISIBLE);
            com.appdynamics.eumagent.runtime.c_2.w(tooltipImage, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HelpPopup helpPopup = new HelpPopup(getModel(), view, context);
                    helpPopup.showPopup(tooltipImage);
                }
            });
        }
    }

    private void setupFocusListener() {
        com.appdynamics.eumagent.runtime.c_2.x(getEditText(), new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Placing the caret after the existing text keeps typing after any prefilled
                    // value. This listener is installed only when a prefix is set.
                    getEditText().setSelection(getText().length());
                }
            }
        });
    }

    private ActionListener createRuleListener() {
        return new ActionListener() {
            @Override
            public void onAction(RuleAction action) {
                switch (action) {
                    case ENABLE: {
                        AppUtils2.setEnabledWithAlpha(getView(), true);
                        // Only fields the model marks as required are toggled, so a DISABLE rule
                        // drops the requirement and ENABLE restores it. Optional fields never
                        // become required.
                        if (getModel().isRequired()) setRequired(true);
                        break;
                    }
                    case DISABLE: {
                        AppUtils2.setEnabledWithAlpha(getView(), false);
                        if (getModel().isRequired()) setRequired(false);
                        break;
                    }
                    case HIDE: {
                        getView().setVisibility(View.GONE);
                        break;
                    }
                    case UNHIDE: {
                        getView().setVisibility(View.VISIBLE);
                        break;
                    }
                    case EXECUTE_WITH: {
                        // The first dependency's updateValue selects what the accumulated rule
                        // result means.
                        String operator = getModel().getDependencies().get(0).getUpdateValue();
                        switch (operator) {
                            case "<":
                                // "<" makes the result the upper bound: with an accumulator of
                                // 5000.0, amounts above 5000 fail. ">" makes it the lower bound
                                // instead.
                                maxValue = ruleEngine.getAccumulator();
                                break;
                            case ">":
                                minValue = ruleEngine.getAccumulator();
                                break;
                            default:
                                // Any other operator writes the result into the field, for example
                                // "250.0". The watcher then publishes it like a typed value.
                                getEditText().setText(ruleEngine.getAccumulator() + "");
                                break;
                        }
                        break;
                    }
                }
            }
        };
    }

    private void initialise(Context context, ViewGroup parent, ae.gov.belvatro.journeyflow.model.Component model, com.squareup.otto.Bus eventSink) {
        this.context = context;
        this.eventSink = eventSink;
        // The binding must exist before bindData and bindView's callers read binding.rootLayout
        // and binding.labelText.
        bindView();
        eventSink.register(this);
        // The evaluator gets the model argument directly because setModel has not run yet. It has
        // to exist before the next line, which calls it.
        this.ruleEngine = new JourneyEvaluator(model, createRuleListener());
        receiveDependencyFromComponents(null);
        setModel(model);
        setRequired(model.isRequired());
        // The regex and its message are registered only for required fields, so an optional field
        // with a validRegEx is not pattern-checked.
        if (isRequired()) {
            if (model.getValidRegEx() != null) {
                addPattern(model.getValidRegEx(), model.getValidMsg());
                setRequiredMessage(model.getValidMsg());
            }
        }
        bindData();
        addSubtitle();
        applyLayout();
        setupTooltip();
        if (!CommonUtils.isBlank(getModel().getFormat())) {
            // Both sides are lower-cased, so "EmiratesId" or "AMOUNT" also match. An unknown
            // format leaves the text unformatted.
            if ("emiratesId".toLowerCase().equals(getModel().getFormat().toLowerCase())) {
                addFormat(TextFormat.EMIRATES_ID);
            } else if ("creditcard".toLowerCase().equals(getModel().getFormat().toLowerCase())) {
                addFormat(TextFormat.CREDIT_CARD);
            } else if ("amount".toLowerCase().equals(getModel().getFormat().toLowerCase())) {
                addFormat(TextFormat.AMOUNT);
            }
        }
    }

    private boolean isNumeric() {
        try {
            // getValue strips commas and converts digits, so "1,000" counts as numeric. An empty
            // or non-numeric value throws, and the method returns false.
            Double.parseDouble(getValue().toString().trim());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void publishValue(String text) {
        // An empty or null text is posted to dependent components as "0", so numeric rules always
        // receive a number. "1,500" is posted as "1500".
        String value = !TextUtils.isEmpty(text) ? UiUtils.toWesternDigits(text).replaceAll(",", "") : "0";
        EventData eventData = new EventData(getModel().getName());
        eventData.put2("key", value);
        eventSink.post(eventData);
        /*
        Sending the value; a blank one changes the key in HashMap to null
         */
        RequestParams2 requestParams = new RequestParams2();
        // The request gets the text exactly as passed in: "1,500" keeps its comma, and the callers
        // pass null for blank input.
        requestParams.add(getModel().getName(), text);
        eventSink.post(requestParams);
    }

    private void setModel(ae.gov.belvatro.journeyflow.model.Component model) {
        this.model = model;
    }

    private void bindData() {
        // Show hide header container
        if (getModel().getTitle() != null) {
            setLabel(getModel().getTitle());
        } else {
            // Without a title the whole root layout is hidden, not just the label.
            binding.rootLayout.setVisibility(View.GONE);
        }
        // Set prefix
        if (getModel().getPrefix() != null) {
            binding.labelText.setText(getModel().getPrefix());
            setupFocusListener();
        }
        if (getModel().getMaxLength() != null) {
            setMaxLength(getModel().getMaxLength());
        }
        setHint(getModel().getPlaceholder());
        setText(getModel().getValue());
        /*
            Publish the prefilled value after a short delay
         */
        if (!TextUtils.isEmpty(getModel().getValue())) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    publishValue(TextUtils.isEmpty(getModel().getValue().toString().trim()) ? null : getModel().getValue().toString().trim());
                }
            }, 100);
        }
        setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input is published as null, which publishValue turns into "0"
                // for dependents.
                publishValue(TextUtils.isEmpty(s.toString().trim()) ? null : s.toString().trim());
            }
        });
        // Bounds are read from the model after the initial text is set. Rule results can override
        // them later through createRuleListener.
        minValue = getModel().getMinValue();
        maxValue = getModel().getMaxValue();
        // Set icon
        if (getModel().getIcon() != null) {
            // The icon is looked up by drawable name. If the name is not found, getIdentifier
            // returns 0 and no end drawable is shown.
            int resourceId = context.getResources().getIdentifier(getModel().getIcon(), "drawable", context.getPackageName());
            getEditText().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, resourceId, 0);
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
                    // Allows digits, '.' and ','; getValue removes the commas before validation
                    // and range checks.
                    getEditText().setKeyListener(DigitsKeyListener.getInstance("0123456789.,"));
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    private void addSubtitle() {
        if (getModel().getError() != null) {
            // The model's error text is shown as a permanent subtitle added to the end of the root
            // view, which must be a ViewGroup.
            View subTitleView = UiUtils.inflateLayout(context, LayoutIds.text_component, null);
            TextView subtitleText = subTitleView.findViewById(ViewIds.text);

            subtitleText.setTextColor(context.getResources().getColor(ColorIds.journey_component_message_subtitle_text_color));
            subtitleText.setText(getModel().getError());

            ((ViewGroup) getView()).addView(subTitleView);
        }
    }

    protected ae.gov.belvatro.journeyflow.model.Component getModel() {
        return model;
    }

    protected int toPixels(Integer dp) {
        return AppUtils2.dpToPx(context, dp);
    }

    protected void bindView() {
        binding = DataBindingUtil.bind(getView());
    }

    @Override
    public String getTitle() {
        return getModel().getName();
    }

    @Override
    public void bindModel(ae.gov.belvatro.journeyflow.model.Component model) {

    }

    public void applyLayout() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getView().getLayoutParams();
        if (getModel().getProperties().getBackgroundColor() != null) {
            getView().setBackgroundColor(Color.parseColor(getModel().getProperties().getBackgroundColor()));
        }
        if (getModel().getProperties().getMargin() != null) {
            int marginPixels = toPixels(getModel().getProperties().getMargin());
            // The general margin is applied first, so a side-specific value overrides it. With
            // margin 8 and marginTop 16, top is 16dp and the other sides are 8dp, each converted
            // to pixels.
            layoutParams.setMargins(marginPixels, marginPixels, marginPixels, marginPixels);
        }
        if (getModel().getProperties().getMarginTop() != null) {
            layoutParams.topMargin = toPixels(getModel().getProperties().getMarginTop());
        }
        if (getModel().getProperties().getMarginBottom() != null) {
            layoutParams.bottomMargin = toPixels(getModel().getProperties().getMarginBottom());
        }
        if (getModel().getProperties().getMarginStart() != null) {
            layoutParams.setMarginStart(toPixels(getModel().getProperties().getMarginStart()));
        }
        if (getModel().getProperties().getMarginEnd() != null) {
            layoutParams.setMarginEnd(toPixels(getModel().getProperties().getMarginEnd()));
        }
        if (getModel().getProperties().getPadding() != null) {
            // The same order applies to padding: the uniform value first, then top and bottom
            // overrides.
            int paddingPixels = toPixels(getModel().getProperties().getPadding());
            getView().setPadding(paddingPixels, paddingPixels, paddingPixels, paddingPixels);
        }
        if (getModel().getProperties().getPaddingTop() != null) {
            int paddingPixels = toPixels(getModel().getProperties().getPaddingTop());
            // Each setPadding call sets all four sides, so the other sides keep their current
            // values.
            getView().setPadding(getView().getPaddingLeft(), paddingPixels, getView().getPaddingRight(), getView().getPaddingBottom());
        }
        if (getModel().getProperties().getPaddingBottom() != null) {
            int paddingPixels = toPixels(getModel().getProperties().getPaddingBottom());
            getView().setPadding(getView().getPaddingLeft(), getView().getPaddingTop(), getView().getPaddingRight(), paddingPixels);
        }
        getView().setLayoutParams(layoutParams);
        getView().requestLayout();
        // A model marked not visible is not hidden here; its background is only replaced with the
        // journey_white resource.
        if (getModel().getProperties().isVisible() != null && !getModel().getProperties().isVisible()) {
            getView().setBackground(context.getResources().getDrawable(ColorIds.journey_white));
        }
    }

    @Override
    public void refresh() {

    }

    @Override
    public List<String> getErrors() {
        List<String> errors = super.getErrors();
        if (errors.isEmpty()) {
            // The range is checked only when base validation passed and the text parses as a
            // number, so empty input never gets a range error.
            if (isNumeric()) {
                // Commas are removed and digits made western, so "1,000" is checked as 1000.
                // With min 100 and max 5000, "50" fails and "250.5" passes.
                double amount = Double.parseDouble(getValue().toString().trim());
                // Both bounds report the model's validMsg. An amount that crosses either bound
                // adds that same message once.
                if (minValue != 0 && amount < minValue) {
                    errors.add(getModel().getValidMsg());
                }
                if (maxValue != 0 && amount > maxValue) {
                    errors.add(getModel().getValidMsg());
                }
            }
        }
        return errors;
    }

    @Override
    public boolean isDataLoaded() {
        // Only sticky models count as loaded.
        return model != null && model.isSticky();
    }

    @Override
    public Object getValue() {
        return UiUtils.toWesternDigits(getText()).replaceAll(",", "");
    }

    @com.squareup.otto.Subscribe
    public void receiveDependencyFromComponents(EventData event) {
        // The evaluator is called only when the model has rules. Its results are applied through
        // the listener from createRuleListener, including for the null event posted during
        // initialise.
        if (ruleEngine.hasRules()) {
            ruleEngine.evaluate(event);
        }
    }
}
