/*
 * A form field for choosing a location: tapping the subtitle row opens the map picker, and the
 * chosen location's title replaces the greyed placeholder while its value string becomes the field
 * value. Location events reach onJourneyUpdate, which can build a MapLocation from loose place
 * parts, stores it and sends the value on through sendKeyedValues. getErrors first checks a
 * required field while its view is visible, then tests the value against each registered pattern.
 * Required fields also get a marker on their title and, when the model has an error text, a
 * message row under the field.
 */
package ae.gov.belvatro.journeyflow.component.map;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringResources;
import app.resources.ViewIds;

import app.ui.binding.BaseImageTwoTextBinding;

import ae.gov.telvetro.ui.form.FormHtml;
import ae.gov.telvetro.ui.form.Validatable;
import ae.gov.belvatro.journeyflow.business.JourneyConfig;
import ae.gov.belvatro.journeyflow.component.MapPickerComponent;
import ae.gov.belvatro.journeyflow.component.form.FieldValue;
import ae.gov.belvatro.journeyflow.component.map.model.MapLocation;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.utils.ActionTags;
import ae.gov.belvatro.journeyflow.utils.UiUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.appdynamics.eumagent.runtime.c_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class MapComponent extends MapPickerComponent implements FieldValue, Validatable {
    private BaseImageTwoTextBinding binding;

    /**
     * Stays null until a location event arrives; while null, getValue returns an empty string and
     * a required field reports an error.
     */
    private MapLocation selectedLocation;
    /**
     * The subtitle's original colours, captured before setupViews greys the text and restored once
     * a location is picked.
     */
    private ColorStateList defaultTitleColor;
    private String errorMessage;

    /**
     * Maps each compiled regex to its message; Pattern does not override equals, so adding the
     * same regex twice keeps two entries and can report its message twice.
     */
    private HashMap<Pattern, String> patternMessages = new HashMap<>();

    public MapComponent(Context context, ViewGroup parent, Component model, Bus actionListener) {
        super(context, parent, model, actionListener);
        binding = bindView();
        setupViews();
        receiveDependencyFromComponents(null);

        if (getModel().isRequired()) {
            // The model's valid message becomes the required-field error; if it is null, getErrors
            // builds one from the title instead.
            setErrorMessage(getModel().getValidMsg());
            addMessageView();
            updateTextField();
        }
        if (getModel().getValidRegEx() != null) {
            addPattern(getModel().getValidRegEx(), getModel().getValidMsg());
        }
    }



    // Appends the required marker to the title once for required fields
    private void updateTextField(){
        if (getModel().isRequired()) {
            if (!binding.titleView.getText().toString().endsWith("*")) {
                binding.titleView.setText(Html.fromHtml(binding.titleView.getText() + FormHtml.requiredMarkerHtml(getContext())));
            }
        } else
            binding.titleView.setText(getModel().getTitle());
    }
    private void setupViews() {
        // mutate() gives this drawable its own state, so the colour filter does not tint other
        // drawables loaded from the same resource.
        Drawable drawable = ContextCompat.getDrawable(getContext(), DrawableIds.ic_right_icon).mutate();
        drawable.setColorFilter(getContext().getResources().getColor(ColorIds.journey_spinner_grey), PorterDuff.Mode.SRC_IN);
        binding.imageView.setImageDrawable(drawable);
        binding.titleView.setText(getModel().getTitle());

        c_2.w(binding.subtitleView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchMapPicker();
            }
        });
        defaultTitleColor = binding.subtitleView.getTextColors();
        binding.subtitleView.setTextColor(getContext().getResources().getColor(ColorIds.journey_silver));

    }

    private void addMessageView() {
        if (getModel().getError() != null) {
            View messageLayout = UiUtils.inflateLayout(getContext(), LayoutIds.text_component, null);
            TextView contenttextView = messageLayout.findViewById(ViewIds.text);
            contenttextView.setTextColor(getContext().getResources().getColor(ColorIds.journey_component_message_subtitle_text_color));
            contenttextView.setText(getModel().getError());
            ((ViewGroup) getView()).addView(messageLayout);
        }
    }

    @Override
    public String getTitle() {
        return getModel().getName();
    }

    @Override
    protected void onJourneyUpdate(EventData event) {
        super.onJourneyUpdate(event);
        String tag = ActionTags.itemTag;
        // A place picked on the map picker comes as its parts (latitude, longitude, address, ...):
        // it becomes the selected location, titled with its address.
        if (event != null && !event.getData().containsKey(tag) && event.getData().get("address") != null) {
            // Works on a copy of the event's data, then converts it to a MapLocation by matching
            // keys to its serialized names; e.g. latitude 1.5, longitude 2.5 and address addr give
            // the value 1.5;2.5;addr and the title addr.
            HashMap<String, Object> place = new HashMap<>(event.getData());
            place.put("title", place.get("address"));
            place.put("value", place.get("latitude") + ";" + place.get("longitude") + ";" + place.get("address"));
            event.put2(tag, new Gson().fromJson(new Gson().toJson(place), MapLocation.class));
        }
        // Also true right after the conversion above, so a place built from parts is stored in the
        // same call.
        if (event != null && event.getData().containsKey(tag)) {
            selectedLocation = (MapLocation) event.getData().get(tag);
            binding.subtitleView.setText(selectedLocation.getTitle());
            binding.subtitleView.setTextColor(defaultTitleColor);
        }
        // The value is sent on every journey update, including an empty string when nothing has
        // been picked.
        sendKeyedValues(getValue(), getValue());
    }

    @Override
    public List<String> getErrors() {
        List<String> errorList = new ArrayList<>();
        if (getModel().isRequired()) {
            if (selectedLocation == null) {
                if ((getView().getVisibility() == View.VISIBLE)) {
                    if (errorMessage != null) {
                        errorList.add(errorMessage);
                    } else {
                        // Drop the trailing required marker from the title
                        String title = binding.titleView.getText().toString();
                        if (getModel().isRequired() && title.length() > 1)
                            title = title.substring(0, title.length() - 1);
                        // With a title of Location* and no custom message, the error reads
                        // Location followed by the empty-field string.
                        errorList.add(title + " " + getView().getResources().getString(StringResources.err_field_empty));
                    }
                }
            }
        }
        Object value = getValue();
        // Patterns run only when a location is picked, the view is visible and the value is
        // non-empty; matches() must cover the whole value, and each failing pattern adds its
        // message.
        if (selectedLocation != null && getView().getVisibility() == View.VISIBLE && value != null && !value.toString().isEmpty()) {
            for (Pattern pattern : patternMessages.keySet()) {
                if (!pattern.matcher(value.toString()).matches()) {
                    errorList.add(patternMessages.get(pattern));
                }
            }
        }
        return errorList;
    }

    public void addPattern(String regEx, String message) {
        // Pattern.compile throws PatternSyntaxException for an invalid regex, which propagates out
        // of the constructor when the model's regex is bad.
        Pattern pattern = Pattern.compile(regEx);
        patternMessages.put(pattern, message);
    }

    @Override
    @Subscribe
    public void getAppCompatActivity(AppCompatActivity mainActivity) {
        WeakReference<AppCompatActivity> activityRef = new WeakReference<>(mainActivity);
    }

    @Override
    public void reset() {

    }

    @Override
    public Object getValue() {
        if (selectedLocation == null)
            return "";
        return getSelectedLocation().getValue();
    }

    public MapLocation getSelectedLocation() {
        return selectedLocation;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData event) {
        applyEvent(event);
    }

    @Override
    @Subscribe
    public void setJourneyConfig(JourneyConfig config) {
        super.setJourneyConfig(config);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.map_picker_component;
    }


}
