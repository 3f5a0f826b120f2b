/*
 * A form field that lets the user pick a date, a time, or both through the material date and time
 * pickers, shows the result in the title text and reports it through sendKeyedValues. It runs in
 * one of two modes fixed in the constructor. With no model data, a free date in the device zone is
 * sent as a string in the model format, converted to Asia/Dubai wall time. With model data, the
 * choices are limited to TimeSlot entries handled in UTC, and the value sent is the chosen slot's
 * id. A tap opens showDatePicker, whose listener calls setSelectedMillis; updateSelection then
 * opens showTimePicker or calls displayMillis, and both end in pushValue. The activity and journey
 * request arrive through the Otto subscribe methods, and the activity must have been posted before
 * any picker is shown.
 */
package ae.gov.belvatro.journeyflow.component.form;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringResources;
import app.ui.binding.CalendarFieldBinding;

import ae.gov.telvetro.ui.form.FormHtml;
import ae.gov.telvetro.ui.form.Validatable;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.DateUtils;
import ae.gov.telvetro.utils.LocaleUtils2;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentRule;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;
import ae.gov.belvatro.journeyflow.model.JourneyRequest;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class CalendarComponent extends BaseComponent implements FieldValue, Validatable {
    private CalendarFieldBinding binding;
    /**
     * Captured in setupViews before the silver placeholder colour is applied, so a chosen value
     * can be shown in the layout's own colours again.
     */
    private ColorStateList defaultTextColors;
    /**
     * Null means nothing is chosen: getErrors reports a required field as empty, and getValue
     * returns null in free mode.
     */
    private Long selectedMillis;
    /**
     * Set only in the constructor. It switches createCalendar to UTC and getValue to the slot-id
     * lookup.
     */
    boolean hasPresetDates = false;
    /**
     * Selectable times for the time picker. In preset mode they are refilled from timepointsByDate
     * for the chosen day; while null, any time may be picked.
     */
    private Timepoint[] timepoints;
    /**
     * One UTC-midnight Calendar per slot, so a day appears once for each slot on it. Passed to the
     * date picker as its only selectable days.
     */
    private Calendar[] dates;
    /**
     * Message reported by getErrors for an empty required field. It is set from validMsg only when
     * the field is required.
     */
    private String pattern;
    private HashMap<Pattern, String> patternValues = new HashMap<>();
    /**
     * Keyed by the slot timestamp when the format ends in "mm", else by the slot's UTC midnight.
     * selectedMillis must match a key exactly, or getValue returns null.
     */
    private HashMap<Long, String> valuesByMillis;
    private WeakReference<AppCompatActivity> activityRef;
    /**
     * Maps a slot's UTC midnight to the times offered that day. The date picker in preset mode
     * yields exactly such a midnight, so selectedMillis can be used as a key directly.
     */
    private HashMap<Long, ArrayList<Timepoint>> timepointsByDate;
    private SimpleDateFormat dateFormat;

    private JourneyRequest journeyRequest;

    public CalendarComponent(Context context,
                             ViewGroup parent,
                             Component model,
                             Bus actionListener) {
        super(context, parent, model, actionListener);

        // Every later step reads binding, so the layout must be bound first.
        binding = (CalendarFieldBinding) bindView();
        // Slots are loaded before setupViews so the pickers and getValue see them.
        if (getModel().getData() != null) {
            hasPresetDates = true;
            loadPresetDates();
        }
        // A required field uses its validation message as the empty-field error instead of the
        // label-based fallback in getErrors.
        if (getModel().isRequired())
            setPattern(getModel().getValidMsg());

        if (getModel().getValidRegEx() != null) {
            addPatternValue(getModel().getValidRegEx(), getModel().getValidMsg());
        }

        setupViews();
        setupImageAction(binding.editIcon);
        applyTint(binding.iconImage.getDrawable());
        // Runs the dependency rules once with no event, so the initial visibility or text matches
        // the current rule state.
        receiveDependencyFromComponents(null);
    }

    /**
     * Replacing the calendar icon also changes what clickableLayout does, because its listener
     * compares the drawable with the calendar icon.
     */
    private void showClearIcon(){
        binding.iconImage.setImageDrawable(getContext().getResources().getDrawable(DrawableIds.ic_clear));
    }

    /**
     * A format ending in "mm" carries a time, so picking a date goes on to the time picker.
     * Otherwise the date alone is shown and pushed. If the chosen day has no entry in
     * timepointsByDate, timepoints keeps whatever it held before.
     */
    private void updateSelection() {
        final var showTimePicker = getModel().getFormat().endsWith("mm");
        if (showTimePicker) {
            if (hasPresetDates) {
                if (timepointsByDate.containsKey(selectedMillis)) {
                    timepoints = timepointsByDate.get(selectedMillis).
                            toArray(new Timepoint[0]);
                }
            }
            showTimePicker();
        } else {
            displayMillis(selectedMillis);
        }
    }

    /**
     * The label is rebuilt from the title each time. The required marker is appended only when the
     * title does not already end in an asterisk.
     */
    private void updateLabel() {
        binding.valueText.setText(getModel().getTitle());
        if (getModel().isRequired()) {
            if (!binding.valueText.getText().toString().endsWith("*")) {
                binding.valueText.setText(Html.fromHtml(binding.valueText.getText() +
                        FormHtml.requiredMarkerHtml(getContext())));
            }
        }
    }

    private void applySelectableDates(DatePickerDialog dialog) {
        if (dates != null) {
            dialog.setSelectableDays(dates);
        }
    }

    private void applyTimepoints(TimePickerDialog dialog) {
        if (timepoints != null) {
            dialog.setSelectableTimes(timepoints);
        }
    }

    /**
     * Preset mode reads and writes day fields in UTC, so a picked day lands on the same midnight
     * millis that TimeSlot stores.
     */
    private Calendar createCalendar() {
        return hasPresetDates ? Calendar.getInstance(TimeZone.getTimeZone("UTC")) : Calendar.getInstance();
    }

    /**
     * Sends the same string as both key and value. In preset mode that string is the slot id, or
     * null when selectedMillis matches no slot.
     */
    private void pushValue() {
        sendKeyedValues(getValue(), getValue());
    }

    /**
     * Restores the empty look: placeholder text in silver and the calendar icon, which makes the
     * next layout tap open the date picker. It then pushes a null value.
     */
    private void clearValue(){
        binding.titleText.setText(TextUtils.isEmpty(getModel().getPlaceholder()) ?
                "DD/MM/YY" : getModel().getPlaceholder());
        binding.titleText.setTextColor(
                ContextCompat.getColor(getContext(), ColorIds.journey_silver));

        binding.iconImage.setImageDrawable(getContext().getResources().getDrawable(DrawableIds.form_calendar_icon));
        selectedMillis = null;
        pushValue();
    }

    /**
     * Also called from refresh, so the hint, label and click listeners are applied again on each
     * refresh.
     */
    private void setupViews() {
        defaultTextColors = binding.titleText.getTextColors();
        binding.titleText.setHint(TextUtils.isEmpty(getModel().getPlaceholder()) ?
                "DD/MM/YY" : getModel().getPlaceholder());
        binding.titleText.setTextColor(
                ContextCompat.getColor(getContext(), ColorIds.journey_silver));

        if (TextUtils.isEmpty(getModel().getTitle()))
            binding.labelLayout.setVisibility(View.GONE);

        // A model value is shown only if it parses with the model format. It is sent after a delay
        // even when parsing fails.
        if (!TextUtils.isEmpty(getModel().getValue())) {
            Date date = CommonUtils.parseDate(getModel().getValue(), getModel().getFormat());
            if (date != null) {
                setDisplayedDate(date, getModel().getValue());
            }
            sendKeyedValuesDelayed(getModel().getValue(), getModel().getValue());
        }

        updateLabel();

        // A format of exactly "HH:mm", ignoring case, means time only, so a tap on the text skips
        // the date picker.
        com.appdynamics.eumagent.runtime.c_2.w(binding.titleText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!getModel().getFormat().equalsIgnoreCase("HH:mm")) {
                    showDatePicker();
                }else{
                    showTimePicker();
                }
            }
        });

        // While the calendar icon is shown, a tap opens the date picker. Once displayMillis has
        // swapped in the clear icon, a tap on a clearable field clears it instead.
        com.appdynamics.eumagent.runtime.c_2.w(binding.clickableLayout,  new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(binding.iconImage.getDrawable().getConstantState() ==
                        getContext().getResources().getDrawable(DrawableIds.form_calendar_icon).getConstantState()) {
                    showDatePicker();
                } else if (getModel().isClearable()) {
                    clearValue();
                }

            }
        });

        // Only END changes the text gravity; any other alignment keeps the layout default.
        if (getModel().getProperties().getAlignment() != null) {
            switch (getModel().getProperties().getAlignment()) {
                case END:
                    binding.titleText.setGravity(Gravity.END);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * The picker always opens on today's date in the device zone, not on the current selection. In
     * free mode, cal keeps the time of day at which the picker was opened.
     */
    private void showDatePicker() {
        final var selectedDate = Calendar.getInstance();
        final var cal = createCalendar();
        final var datePickerDialog = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // Year, month and day are set. With preset slots the time fields are
                        // reset to midnight so the millis line up with the slot keys.
                        if (hasPresetDates) {
                            cal.set(Calendar.HOUR_OF_DAY, 0);
                            cal.set(Calendar.MINUTE, 0);
                            cal.set(Calendar.SECOND, 0);
                            cal.set(Calendar.MILLISECOND, 0);
                        }
                        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        cal.set(Calendar.YEAR, year);
                        cal.set(Calendar.MONTH, monthOfYear);
                        setSelectedMillis(cal.getTimeInMillis());
                    }
                }, selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DAY_OF_MONTH));

        // In preset mode the picker works in UTC and offers only days that have slots.
        if (hasPresetDates) {
            datePickerDialog.setTimeZone(TimeZone.getTimeZone("UTC"));
            applySelectableDates(datePickerDialog);
        }

        // The dark theme is used only when the pDarkMode parameter equals the string "true".
        if ((journeyRequest != null) && (journeyRequest.getParams() != null) && journeyRequest.getParams().containsKey("pDarkMode")){
            if (Objects.requireNonNull(journeyRequest.getParams().get("pDarkMode")).equals("true"))
                datePickerDialog.setThemeDark(true);
        }

        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);

        datePickerDialog.setLocale(LocaleUtils2.getLocale());
        // Min and max values are epoch millis. Zero or a negative value means no bound.
        if(getModel().getMinValue() > 0){
            final var minDate = Calendar.getInstance();
            minDate.setTimeInMillis(getModel().getMinValue());
            datePickerDialog.setMinDate(minDate);
        }
        if(getModel().getMaxValue() > 0){
            final var maxDate = Calendar.getInstance();
            maxDate.setTimeInMillis(getModel().getMaxValue());
            datePickerDialog.setMaxDate(maxDate);
        }
        // activityRef.get() is dereferenced here, so the activity must already have arrived
        // through getAppCompatActivity.
        datePickerDialog.show(activityRef.get().getSupportFragmentManager(), "Datepickerdialog");
    }

    /**
     * The picker starts at the selected time, or at the current time when nothing is selected. The
     * false argument asks for a 12-hour clock.
     */
    private void showTimePicker() {
        final var cal = createCalendar();
        if (selectedMillis != null) {
            cal.setTimeInMillis(selectedMillis);
        }

        final var timePickerDialog = TimePickerDialog.newInstance(
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePickerDialog view,
                                          int hourOfDay, int minute, int second) {
                        cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        cal.set(Calendar.MINUTE, minute);
                        // selectedMillis is set directly rather than through setSelectedMillis.
                        // Going through setSelectedMillis would run updateSelection and reopen
                        // this picker for any format ending in "mm".
                        selectedMillis = cal.getTimeInMillis();
                        displayMillis(cal.getTimeInMillis());
                    }
                }, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), false);

        if ((journeyRequest != null) && (journeyRequest.getParams() != null) && journeyRequest.getParams().containsKey("pDarkMode")){
            if (Objects.requireNonNull(journeyRequest.getParams().get("pDarkMode")).equals("true"))
                timePickerDialog.setThemeDark(true);
        }

        // The minimum time applies only when the selected day is the day of minValue. Its hour and
        // minute are read in the mode's zone.
        if(getModel().getMinValue() > 0 && DateUtils.isSameDay(getModel().getMinValue(),selectedMillis)){
            final var minCal    = createCalendar();
            minCal.setTimeInMillis(getModel().getMinValue());
            final var hours     = minCal.get(Calendar.HOUR_OF_DAY);
            final var minutes   = minCal.get(Calendar.MINUTE);
            final var minTime   = new Timepoint(hours, minutes, 0);
            timePickerDialog.setMinTime(minTime);
        }

        if(getModel().getMaxValue() > 0 && DateUtils.isSameDay(getModel().getMaxValue(),selectedMillis)){
            // Hour and minute are read in the same zone as the picker's calendar.
            final var maxCal    = createCalendar();
            maxCal.setTimeInMillis(getModel().getMaxValue());
            final var hours     = maxCal.get(Calendar.HOUR_OF_DAY);
            final var minutes   = maxCal.get(Calendar.MINUTE);
            final var maxTime   = new Timepoint(hours, minutes, 0);
            timePickerDialog.setMaxTime(maxTime);
        }

        applyTimepoints(timePickerDialog);

        // Times are always shown with the English locale, while the date picker uses
        // LocaleUtils2.getLocale().
        timePickerDialog.setLocale(Locale.ENGLISH);

        timePickerDialog.show(activityRef.get().getSupportFragmentManager(), "Datepickerdialog");
    }

    /**
     * selectedMillis takes the instant parsed from the model string, and the text colour leaves
     * the placeholder silver.
     */
    private void setDisplayedDate(Date date, String value) {
        selectedMillis = date.getTime();
        binding.titleText.setTextColor(defaultTextColors);
        // Model values are Asia/Dubai wall time and are shown in the device zone. getValue
        // converts back the other way.
        TimeZone fromTimeZone       = TimeZone.getTimeZone("Asia/Dubai");
        TimeZone toTimeZone         = Calendar.getInstance().getTimeZone();
        String formattedValue       = DateUtils.convertTimeZone(value,getModel().getFormat(), fromTimeZone,toTimeZone);
        binding.titleText.setText(formattedValue);
    }

    /**
     * A delayed selected object replaces the display only if it parses with the model format.
     * pushValue runs either way, with whatever selectedMillis holds.
     */
    @Override
    protected void onDelayedUpdate() {
        super.onDelayedUpdate();
        if (getModel().getSelectedObject() != null) {
            Date date = CommonUtils.parseDate(getModel().getSelectedObject().toString(), getModel().getFormat());
            if (date != null)
                setDisplayedDate(date, getModel().getSelectedObject().toString());
            pushValue();
        }
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.form_calendar_component;
    }

    @Override
    public String getTitle() {
        return getModel().getName();
    }

    /**
     * Re-applies the views and then sends a null single value.
     */
    @Override
    public void refresh() {
        super.refresh();
        setupViews();
        sendSingleValue(null);
    }

    @Override
    public void reset() {
    }

    /**
     * The regex is compiled at once, so an invalid expression throws PatternSyntaxException here.
     */
    public void addPatternValue(String key, String description) {
        Pattern pattern = Pattern.compile(key);
        patternValues.put(pattern, description);
    }

    /**
     * An error is reported only for a required, visible field with nothing selected.
     */
    @Override
    public List<String> getErrors() {
        List<String> errors = new ArrayList<>();

        if (getModel().isRequired() && selectedMillis == null && getView().getVisibility() == View.VISIBLE) {

            if (pattern != null)
                errors.add(pattern);
            else {
                // The fallback message drops the last character of the label, the required
                // asterisk. For example, a label "Start*" yields "Start" followed by the
                // empty-field string.
                String message = binding.valueText.getText().toString();
                if (getModel().isRequired() && message.length() > 1)
                    message = message.substring(0, message.length() - 1);
                errors.add(message + " " +
                        getView().getResources().getString(StringResources.err_field_empty));
            }
        }

        return errors;
    }

    /**
     * The activity is held weakly, so this component does not keep it alive.
     */
    @Subscribe
    public void getAppCompatActivity(AppCompatActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Subscribe
    public void getJourneyParams(JourneyParameters parameters) {
        // The type from the journey parameters becomes tintColor, which applyTint uses when
        // tinting icons.
        tintColor = parameters.getType();
    }

    @Subscribe
    public void getJourneyRequest(JourneyRequest journeyRequest) {
        this.journeyRequest = journeyRequest;
    }

    /**
     * In preset mode the value is the slot id stored under selectedMillis, or null when there is
     * no exact key. In free mode the instant is formatted in the device zone with the English
     * locale, then converted to Asia/Dubai by DateUtils.
     */
    @Override
    public Object getValue() {
        if (hasPresetDates) {
            return valuesByMillis.get(selectedMillis);
        } else {
            if (selectedMillis != null) {
                Date date = new Date(selectedMillis);
                String format = getModel().getFormat();
                SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
                TimeZone fromTimeZone       = Calendar.getInstance().getTimeZone();
                TimeZone toTimeZone         = TimeZone.getTimeZone("Asia/Dubai");
                return DateUtils.convertTimeZone(sdf.format(date),getModel().getFormat(), fromTimeZone,toTimeZone);
            } else {
                return null;
            }
        }
    }

    public void loadPresetDates() {
        final var datesList = (ArrayList) getModel().getData();

        final var gson      = new Gson();
        final var dtoList   = gson.toJson(datesList);

        final var arr       = gson.fromJson(dtoList, TimeSlot[].class);
        final var data      = Arrays.asList(arr);

        valuesByMillis      = new HashMap<>();
        dates               = new Calendar[data.size()];
        timepointsByDate    = new HashMap<>();

        for (var i = 0; i < data.size(); i++) {
            var timeInMillis = data.get(i).getTimestamp();
            // A date-only format keys values by the slot's UTC midnight, the millis the date
            // picker produces in preset mode.
            if (!getModel().getFormat().endsWith("mm"))
                timeInMillis = data.get(i).getCalendar().getTimeInMillis();
            dates[i] = data.get(i).getCalendar();
            final var timePoint = data.get(i).getTimepoint();
            final var cal = dates[i].getTimeInMillis();
            valuesByMillis.put(timeInMillis, data.get(i).getSlotId());
            if (!timepointsByDate.containsKey(cal)) {
                timepointsByDate.put(cal, new ArrayList<>());
            }
            timepointsByDate.get(cal).add(timePoint);
        }
    }

    /**
     * Formats in the device's default zone with the English locale. Only a non-null value is
     * pushed; null just empties the text. A clearable field then shows the clear icon.
     */
    public void displayMillis(Long millis) {
        if (millis != null) {
            Date date = new Date(millis);
            String format = getModel().getFormat();
            dateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
            binding.titleText.setText(dateFormat.format(date));
            pushValue();
        } else
            binding.titleText.setText(null);

        binding.titleText.setTextColor(defaultTextColors);
        if(getModel().isClearable()){
            showClearIcon();
        }
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    /**
     * Entry point from the date picker. It stores the millis and then opens the time picker or
     * displays the value, depending on the format.
     */
    public void setSelectedMillis(Long selectedMillis) {
        this.selectedMillis = selectedMillis;
        updateSelection();
    }

    /**
     * Ignored unless the component's rule is satisfied. UPDATE writes the first dependency's first
     * dependent component's state into the title text without changing selectedMillis, so getValue
     * is unaffected. Every other action goes to applyEvent.
     */
    @Subscribe
    public void receiveDependencyFromComponents(EventData event) {
        if (isRuleSatisfied()) {
            final var action = resolveVisibilityState(event);
            switch (action) {
                case UPDATE:
                    final var overrideValue =  ((Component) ((ComponentRule) getModel().getDependencies().get(0)).
                            getDependentComponents().get(0)).getState();
                    binding.titleText.setText(overrideValue);
                    break;

                default:
                    applyEvent(event);
                    break;
            }

        }
    }
}
