/*
 * Wraps a FormField single-line text input around a Component model and connects it to an Otto bus
 * and a JourneyEvaluator. initialize applies the model in a fixed order: view binding, validation
 * pattern, label and input type, message view, margins and padding, tooltip, background, watchers,
 * prefix and text format, then the evaluator and bus registration. When the model marks the field
 * as an action, each edit posts the normalized text as EventData and the text as RequestParams2.
 * Rules from other components arrive through the bus and are applied by the listener from
 * createValueListener, which can enable, hide, fill or bound the field. getErrors adds min and max
 * checks on top of FormField validation.
 */
package ae.gov.belvatro.journeyflow.component.form;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringResources;
import app.resources.ViewIds;

import app.ui.binding.FormFieldBinding;

import ae.gov.telvetro.ui.form.FormField;

import ae.gov.telvetro.utils.AppUtils2;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.ComponentContract;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentRule;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.utils.ActionListener;
import ae.gov.belvatro.journeyflow.utils.EmojiInputFilter;
import ae.gov.belvatro.journeyflow.utils.HelpPopup;
import ae.gov.belvatro.journeyflow.utils.JourneyEvaluator;
import ae.gov.belvatro.journeyflow.utils.UiUtils;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Text input component
 */
public class TextInputComponent extends FormField implements FieldValue, ComponentContract {
    /**
     * Bus that receives this field's posts and on which the component registers itself in
     * initialize.
     */
    protected com.squareup.otto.Bus host;
    protected Context context;
    private Component model;
    private FormFieldBinding binding;
    /**
     * Numeric bounds checked in getErrors, where 0 means no bound on that side. They start from
     * the model, and EXECUTE_WITH rules can replace them.
     */
    private double minValue = 0, maxValue = 0;
    /**
     * Evaluates this component's dependency rules and drives the listener from
     * createValueListener. It is created late in initialize, so bus events must not reach
     * receiveDependencyFromComponents before then.
     */
    private JourneyEvaluator dependencyHandler;

    public TextInputComponent(Context context, ViewGroup parent, Component component, com.squareup.otto.Bus registry) {
        // Inflates the edit-text layout into the parent; the second constructor takes an already
        // built view instead.
        super(UiUtils.inflateLayout(context, LayoutIds.form_edittext_component, parent));
        initialize(context, parent, component, registry);
    }

    public TextInputComponent(View view, Context context, ViewGroup parent, Component component, com.squareup.otto.Bus registry) {
        super(view);
        initialize(context, parent, component, registry);
    }

    /**
     * When the model has tooltip text, the tooltip icon is shown, aligned to the end of the title,
     * and a tap opens a HelpPopup. Without tooltip text, the icon is left as the layout sets it.
     */
    private void setupTooltip() {
        if (getModel().getTooltip() != null) {
            ImageView tooltipView = getView().findViewById(ViewIds.toolTip);
            RelativeLayout.LayoutParams tooltipParams = (RelativeLayout.LayoutParams) tooltipView.getLayoutParams();
            tooltipParams.addRule(RelativeLayout.ALIGN_END, getTitleView().getId());
            tooltipView.setVisibility(View.VISIBLE);
            tooltipView.setOnClickListener(v -> {
                HelpPopup helpPopup = new HelpPopup(getModel(), v, context);
                helpPopup.showPopup(tooltipView);
            });
        }
    }

    private void setupFocusBehavior() {
        // Focusing puts the cursor after the existing text, so typing continues past the prefix.
        getEditText().setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                getEditText().setSelection(getText().length());
            }
        });

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rebuilds the prefix whenever the text stops starting with it. Example with
                // prefix "AB-": deleting the dash leaves "AB12", which lacks the full prefix. The
                // shortened prefix "AB" is removed to give "12", and the field becomes "AB-12"
                // with the cursor at 3. Setting the text fires this watcher again, but the new
                // text starts with the prefix, so it stops there.
                if (!s.toString().startsWith(getModel().getPrefix())) {
                    // String.replace removes every occurrence of the prefix, not only a leading
                    // one.
                    String result = s.toString().contains(getModel().getPrefix()) ? s.toString().replace(getModel().getPrefix(), "") : s.toString();
                    String prefix = getModel().getPrefix().substring(0, getModel().getPrefix().length() - 1);
                    result = result.startsWith(prefix) ? result.toString().replace(prefix, "") : result.toString().replace(getModel().getPrefix(), "");
                    getEditText().setText(getModel().getPrefix() + result);
                    getEditText().setSelection(getModel().getPrefix().length());
                }
            }
        };
        setTextWatcher(textWatcher);
    }

    private void applyBackground(int drawableResId) {
        // A drawable is set only when the properties ask for a rounded background; a null flag
        // counts as false.
        if (getModel().getProperties().isRoundedBackground() != null && getModel().getProperties().isRoundedBackground()) {
            getEditText().setBackground(context.getResources().getDrawable(drawableResId));
        }
    }

    private void scheduleTextRefresh() {
        // Only a model with a saved selection schedules a refresh, which runs 50 ms later on the
        // current thread's Looper.
        if (getModel().getSelectedObject() != null) {
            new android.os.Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            refreshText();

                        }
                    },
                    50);
        }

    }

    /**
     * Returns the callback handed to JourneyEvaluator; each case maps one rule action onto this
     * field.
     */
    private ActionListener createValueListener() {
        return rule -> {
            switch (rule) {
                case ENABLE:
                    AppUtils2.setEnabledWithAlpha(getView(), true);
                    // The required flag follows the enabled state only for fields the model marks
                    // as required, so a disabled required field stops being required until it is
                    // enabled again.
                    if (getModel().isRequired()) {
                        setRequired(true);
                    }

                    break;
                case DISABLE:
                    AppUtils2.setEnabledWithAlpha(getView(), false);
                    if (getModel().isRequired()) {
                        setRequired(false);
                    }
                    break;
                case HIDE:
                    getView().setVisibility(View.GONE);
                    break;
                case UNHIDE:
                    getView().setVisibility(View.VISIBLE);
                    break;
                case UPDATE:
                    // Uses the first dependency whose action is UPDATE and whose first dependent
                    // component has data; blank data leaves the text unchanged.
                    for (ComponentRule componentRule : getModel().getDependencies()) {
                        if (componentRule.getAction().equals(rule)
                                && componentRule.getDependentComponents().get(0).getData() != null) {
                            String data = componentRule.getDependentComponents().get(0).getData().toString();
                            if (!CommonUtils.isBlank(data)) {
                                setText(data);
                            }
                            break;
                        }
                    }
                    break;
                case EXECUTE_WITH:
                    // Reads the operator from the first dependency only. ">" makes the evaluator's
                    // accumulator the lower bound, "<" makes it the upper bound, and anything else
                    // writes it into the field. Example: ">" with an accumulator of 18 makes 17
                    // fail getErrors with the model's validMsg.
                    switch (getModel().getDependencies().get(0).getUpdateValue()) {
                        case ">":

                            minValue = dependencyHandler.getAccumulator();
                            break;
                        case "<":

                            maxValue = dependencyHandler.getAccumulator();
                            break;
                        default:
                            getEditText().setText("" + dependencyHandler.getAccumulator());

                    }
            }
        };
    }

    /**
     * Order matters here. bindView comes before applyConfiguration, which uses the binding. The
     * evaluator is built before host.register, so any event delivered on registration finds it in
     * place.
     */
    private void initialize(Context context, ViewGroup parent, Component component, com.squareup.otto.Bus registry) {
        this.context = context;
        host = registry;
        bindView();
        setModel(component);
        setRequired(component.isRequired());
        // The pattern's message doubles as the required message.
        if (component.getValidRegEx() != null) {
            addPattern(component.getValidRegEx(), component.getValidMsg());
            setRequiredMessage(component.getValidMsg());
        }
        applyConfiguration();
        addMessageView();
        applyLayoutParams();
        setupTooltip();
        applyBackground(DrawableIds.rounded_grey_rectangle);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With ON_ENTRY validation, every keystroke is checked. On an error, the inserted
                // characters are removed, and that removal fires this check again with nothing
                // inserted. A single character is never rejected.
                if (getModel().getValidationType() != null) {
                    if (getModel().getValidationType().equals(TriggerType.ON_ENTRY.type)) {
                        if (s.length() > 1) {
                            List<String> errors = getErrors();
                            // getErrors includes the min and max checks, so a number that goes out
                            // of range as it is typed digit by digit is also cut back.
                            if (errors.size() > 0) {
                                UiUtils.vibrate(context);
                                UiUtils.showAlertDialog(context, StringResources.lbl_alert, errors.get(0), StringResources.mdtp_ok, null);
                                getEditText().getText().delete(start, start + count);
                                getEditText().setSelection(start);
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only action fields publish: the trimmed text is sent, with empty text passed to
                // updateValue as null.
                if (getModel().isAction()) {
                    updateValue(TextUtils.isEmpty(s.toString().trim()) ? null : s.toString().trim());
                }


            }
        };
        setTextWatcher(textWatcher);
        // The prefix is written before the prefix watcher is installed, so this initial text is
        // not rebuilt.
        if (getModel().getPrefix() != null) {
            getEditText().setText(getModel().getPrefix());
            setupFocusBehavior();
        }
        // Format names match case-insensitively; any other name adds no format.
        if(!CommonUtils.isBlank(getModel().getFormat())) {
            if ("emiratesId".toLowerCase().equals(getModel().getFormat().toLowerCase())) {
                addFormat(FormField.TextFormat.EMIRATES_ID);
            } else if ("creditcard".toLowerCase().equals(getModel().getFormat().toLowerCase())) {
                addFormat(FormField.TextFormat.CREDIT_CARD);
            } else if ("amount".toLowerCase().equals(getModel().getFormat().toLowerCase())) {
                addFormat(FormField.TextFormat.AMOUNT);
            }
        }
        // Uses the model field that setModel assigned earlier in this method.
        this.dependencyHandler = new JourneyEvaluator(model, createValueListener());
        host.register(this);

        receiveDependencyFromComponents(null);
        // Non-action fields stay disabled and greyed.
        setEnabledState(getEditText(), getModel().isAction());
    }

    /**
     * True when the trimmed text is anything Double.parseDouble accepts. Text with grouping
     * commas, such as "1,000", does not parse, so getErrors skips the range check for it.
     */
    private boolean isNumeric() {
        try {
            Double.parseDouble(getText().trim());
            return true;
        } catch (Exception ex) {
            return false;
        }

    }

    /**
     * The EventData value is converted to Western digits with commas removed, and an empty value
     * becomes "". The RequestParams2 entry gets the value as given, also "" when empty. Example:
     * "1,250" posts "1250" as the event key but "1,250" as the request parameter.
     */
    private void updateValue(String value) {
        String wcValue = UiUtils.toWesternDigits(TextUtils.isEmpty(value) ? "" : value);
        wcValue = wcValue.replaceAll(",", "");
        EventData key = new EventData(getModel().getName());
        key.put2("key", wcValue);
        host.post(key);
        RequestParams2 requestParams = new RequestParams2();
        requestParams.add(getModel().getName(), TextUtils.isEmpty(value) ? "" : value);
        host.post(requestParams);
    }

    private void setModel(Component component) {
        this.model = component;
    }

    private void applyConfiguration() {
        // Without a title, the view bound as inputRow is hidden.
        if (getModel().getTitle() != null) {
            setLabel(getModel().getTitle());
        } else {
            binding.inputRow.setVisibility(View.GONE);
        }
        if (getModel().getMaxLength() != null) {
            setMaxLength(getModel().getMaxLength());
        }
        if (getEditText() != null) {
            // Installs the emoji filter on the edit text when one is bound.
            getEditText().setFilters(new InputFilter[]{new EmojiInputFilter()});
        }
        setHint(getModel().getPlaceholder());
        setText(getModel().getValue());
        // Publishes edits for action fields only, as the watcher in initialize does.
        setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (getModel().isAction()) {
                    updateValue(TextUtils.isEmpty(s.toString().trim()) ? null : s.toString().trim());
                }
            }
        });
        this.minValue = getModel().getMinValue();
        this.maxValue = getModel().getMaxValue();
        if (getModel().getIcon() != null) {
            // Looks up the drawable by its resource name; an unknown name yields 0, which sets no
            // end drawable.
            int resourceId = context.getResources().getIdentifier(getModel().getIcon(), "drawable", context.getPackageName());
            getEditText().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, resourceId, 0);

        }
        if (getModel().getKeyboardType() != null) {
            switch (getModel().getKeyboardType()) {
                case NUMBER_PAD:
                case NUMBER_PUNCTUATIONS:
                    setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                case URL:
                    setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                    break;
                case PHONE_PAD:
                    setInputType(InputType.TYPE_CLASS_PHONE);
                    break;
                case EMAIL_ADDRESS:
                    setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    break;
                case NAME_PHONE_PAD:
                    setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_CLASS_PHONE);
                    break;
                case DECIMAL_PAD:
                    setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                    break;
            }
        }
        scheduleTextRefresh();


    }

    private void addMessageView() {
        // Appends the model's error text as a separate text view at the end of the root view,
        // which must be a ViewGroup.
        if (getModel().getError() != null) {

            View view = UiUtils.inflateLayout(context, LayoutIds.text_component, null);

            TextView tv = view.findViewById(ViewIds.text);
            tv.setTextColor(context.getResources().getColor(ColorIds.journey_component_message_subtitle_text_color));
            tv.setText(getModel().getError());
            ((ViewGroup) getView()).addView(view);
        }
    }

    private void refreshText() {
        // A prefix takes precedence: the field is reset to the prefix alone, and otherwise it
        // shows the saved selection. The resulting text is published whether or not the field is
        // an action.
        getEditText().setText(getModel().getPrefix() != null ? getModel().getPrefix() : (getModel().getSelectedObject().toString() + ""));
        if(getModel().getPrefix() !=null){
            getEditText().setSelection(getModel().getPrefix().length());
        }
        updateValue(getEditText().getText().toString());
    }

    protected void setEnabledState(View view, boolean isEnabled) {
        // Disabled fields get grey text and the inactive border, while enabled fields get the
        // rounded background. Either background applies only when rounded backgrounds are enabled.
        if (!isEnabled) {
            getEditText().setTextColor(context.getResources().getColor(ColorIds.label_text_grey));
            applyBackground(DrawableIds.grey_border_inactive);
        } else {
            applyBackground(DrawableIds.rounded_grey_rectangle);
        }
        view.setEnabled(isEnabled);

    }

    protected Component getModel() {
        return model;
    }


    protected int dimenToPixels(Integer dimens) {
        return AppUtils2.dpToPx(context, dimens);
    }

    protected void bindView() {
        // Binds data binding to the existing view; this must run before applyConfiguration reads
        // inputRow.
        binding = (FormFieldBinding) androidx.databinding.DataBindingUtil.bind(getView());
    }


    @Override
    public void bindModel(Component component) {

    }

    @Override
    public String getTitle() {
        return getModel().getName();
    }

    @Override
    public void refresh() {

        // Clearing the text fires the watchers, so an action field also publishes. The empty
        // RequestParams2 is posted in any case.
        setText("");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.add(getModel().getName(), "");
        host.post(requestParams);
    }

    public void applyLayoutParams() {
        // The layout params must already be margin params, as set by the parent layout.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getView().getLayoutParams();

        if (getModel().getProperties().getBackgroundColor() != null) {
            getView().setBackgroundColor(Color.parseColor(getModel().getProperties().getBackgroundColor()));
        }
        // The uniform margin is applied first, so any side-specific margin after it overrides that
        // side. Example: margin 8 with marginTop 16 gives 16 dp at the top and 8 dp elsewhere,
        // converted to pixels.
        if (getModel().getProperties().getMargin() != null) {
            int margin = dimenToPixels(getModel().getProperties().getMargin());
            params.setMargins(margin, margin, margin, margin);
        }
        if (getModel().getProperties().getMarginTop() != null) {
            params.topMargin = dimenToPixels(getModel().getProperties().getMarginTop());
        }
        if (getModel().getProperties().getMarginBottom() != null) {
            params.bottomMargin = dimenToPixels(getModel().getProperties().getMarginBottom());
        }
        if (getModel().getProperties().getMarginStart() != null) {
            params.setMarginStart(dimenToPixels(getModel().getProperties().getMarginStart()));
        }
        if (getModel().getProperties().getMarginEnd() != null) {
            params.setMarginEnd(dimenToPixels(getModel().getProperties().getMarginEnd()));
        }
        // Uniform padding goes first so the top and bottom values below can override it.
        if (getModel().getProperties().getPadding() != null) {
            int padding = dimenToPixels(getModel().getProperties().getPadding());
            getView().setPadding(padding, padding, padding, padding);

        }
        // Each setPadding call sets all four sides, so the other sides keep their current values.
        if (getModel().getProperties().getPaddingTop() != null) {
            int paddingTop = dimenToPixels(getModel().getProperties().getPaddingTop());
            getView().setPadding(getView().getPaddingLeft(), paddingTop, getView().getPaddingRight(), getView().getPaddingBottom());

        }
        if (getModel().getProperties().getPaddingBottom() != null) {
            int paddingBottom = dimenToPixels(getModel().getProperties().getPaddingBottom());
            getView().setPadding(getView().getPaddingLeft(), getView().getPaddingTop(), getView().getPaddingRight(), paddingBottom);

        }
        getView().setLayoutParams(params);
        getView().requestLayout();
        // Only an explicit false replaces the background with the journey_white resource; null
        // keeps the earlier background.
        if (getModel().getProperties().hasBackground() != null && !getModel().getProperties().hasBackground()) {
            getView().setBackground(context.getResources().getDrawable(ColorIds.journey_white));
        }
        // Only END changes the gravity; START and CENTER keep the layout's gravity.
        if (getModel().getProperties().getAlignment() != null) {
            switch (getModel().getProperties().getAlignment()) {
                case START:
                    break;
                case CENTER:
                    break;
                case END:
                    getEditText().setGravity(Gravity.END);
                    break;

            }
        }

    }

    @Override
    public List<String> getErrors() {
        List<String> errors = super.getErrors();
        // Bounds are checked only when base validation found nothing and the text is numeric, and
        // a bound of 0 is skipped. Example: min 10, max 100 and text "150" add validMsg once.
        if (errors.isEmpty() && isNumeric()) {
            double value = Double.parseDouble(getText().trim());
            if (minValue != 0 && value < minValue) {
                errors.add(getModel().getValidMsg());
            }
            if (maxValue != 0 && value > maxValue) {
                errors.add(getModel().getValidMsg());
            }
        }

        return errors;
    }

    @Override
    public boolean isDataLoaded() {
        // Counts as loaded when a model is set and marked sticky.
        return model != null && model.isSticky();
    }

    @Override
    public Object getValue() {
        // Returns the text after UiUtils.toWesternDigits, with commas removed, so "12,500" gives
        // "12500".
        String wcValue = UiUtils.toWesternDigits(getText());
        return wcValue.replaceAll(",", "");
    }

    @com.squareup.otto.Subscribe
    public void receiveDependencyFromComponents(EventData dependency) {
        if (this.dependencyHandler.hasRules()) {
            // Events posted under this component's own name are skipped, so its own updateValue
            // posts do not re-evaluate its rules. A null dependency, as sent from initialize, is
            // evaluated.
            if (dependency == null || !dependency.getName().equalsIgnoreCase(getModel().getName())) {
                if (this.dependencyHandler.hasRules()) {
                    this.dependencyHandler.evaluate(dependency);
                }
            }
        }
    }
    /**
     * Values compared with the model's validationType; only ON_ENTRY is checked in this class.
     */
    public enum TriggerType {
        ON_ENTRY("on_entry"),
        AFTER_ENTRY("after_entry");


        public String type;

        TriggerType(String type) {
            this.type = type;
        }

    }
}
