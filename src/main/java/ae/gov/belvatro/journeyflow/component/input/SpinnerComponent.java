/*
 * Drives a dropdown form field whose choices come from the component model or from a remote list.
 * Five or fewer single-select options open the native spinner. More options, or multi-select, post
 * a JourneyFragment lookup screen on the event bus, and its result comes back through
 * lookupListener. Each selection is posted as RequestParams2 keyed by the component name, and a
 * real option also posts EventData for dependent components. EventData from other components is
 * run through a JourneyEvaluator; HOOK calls loadData, which fetches options through
 * LovDataLoader, and a 401 leads to an authorization request that reloads once the session is
 * updated. The options list, what the adapter shows, and selectedValues, the multi-select result,
 * are shared by all of these paths.
 */
package ae.gov.belvatro.journeyflow.component.input;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import app.ui.journey.JourneyFragment;

import ae.gov.telvetro.http.result.ApiError;
import ae.gov.telvetro.http.result.ApiResult;
import ae.gov.telvetro.http.result.ResultCallback;
import ae.gov.telvetro.ui.form.SpinnerField;
import ae.gov.telvetro.ui.form.Validatable;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.LookupAdapter;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.telvetro.utils.AppUtils2;
import ae.gov.belvatro.journeyflow.business.JourneyConfig;
import ae.gov.belvatro.journeyflow.component.ComponentContract;
import ae.gov.belvatro.journeyflow.component.form.FieldValue;
import ae.gov.belvatro.journeyflow.component.info.ResultData;
import ae.gov.belvatro.journeyflow.component.loader.LovDataLoader;
import ae.gov.belvatro.journeyflow.model.ActionListener;
import ae.gov.belvatro.journeyflow.model.ActionTrigger;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentType;
import ae.gov.belvatro.journeyflow.model.ErrorResponse;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.FormData;
import ae.gov.belvatro.journeyflow.model.ItemCategory;
import ae.gov.belvatro.journeyflow.model.KeyValueOptions;
import ae.gov.belvatro.journeyflow.model.OptionEntry;
import ae.gov.belvatro.journeyflow.model.RuleAction;
import ae.gov.belvatro.journeyflow.model.Screen;
import ae.gov.belvatro.journeyflow.model.flow.JourneyStep;
import ae.gov.belvatro.journeyflow.utils.HelpPopup;
import ae.gov.belvatro.journeyflow.utils.JourneyEvaluator;
import ae.gov.belvatro.journeyflow.utils.UiUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SpinnerComponent extends SpinnerField implements FieldValue, ComponentContract, Validatable {

    private final Bus eventBus;
    /**
     * Holds the values from a multi-select lookup or a restored saved list. While it is non-empty,
     * selection events post this list instead of a single value.
     */
    private ArrayList<String> selectedValues;
    /**
     * Rows shown by the adapter. After a multi-select choice or restore, it is replaced by a
     * single summary entry.
     */
    private List<KeyValueOptions> options = new ArrayList<>();
    private Context context;
    /**
     * Stays null until setJourneyConfig receives one, and openLookupDialog passes whatever is held
     * at that moment.
     */
    private JourneyConfig config;
    private String defaultValue;
    private Component componentData;
    private LookupAdapter adapter;
    private boolean multiSelect;
    private LovDataLoader presenter;
    private JourneyEvaluator dependencyHandler;
    private List<FormData> formItems;

    public SpinnerComponent(Context context, ViewGroup parent, Component component, Bus eventBus) {
        super(UiUtils.inflateLayout(context, LayoutIds.spinner_component, parent));

        this.context = context;
        this.eventBus = eventBus;
        formItems = new ArrayList<>();
        eventBus.register(this);


        setComponentData(component);
        setRequired(component.isRequired());
        if (isRequired())
            setRequiredMessage(component.getValidMsg());
        if (component.getValidRegEx() != null)
            addPattern(component.getValidRegEx(), component.getValidMsg());
        setSpinnerBackground(DrawableIds.rounded_grey_rectangle);
        // Only an explicit false paints the white background; a null transparent flag leaves the
        // layout's own background.
        if (getComponentData().getProperties().getTransparent() != null && !getComponentData().getProperties().getTransparent())
            getView().setBackground(context.getResources().getDrawable(ColorIds.journey_white));
        setupSpinner();
        setupTouchListeners();

        addMessageView();

        setupToolTip();

        // Runs after setupSpinner because restoring needs the adapter and the options it built.
        restoreSelectionDelayed();
        presenter = new LovDataLoader(eventBus, component);

        // Must be assigned before the call below, since receiveDependencyFromComponents
        // dereferences it.
        dependencyHandler = new JourneyEvaluator(componentData, createStateListener());

        // Null event data runs the rules once before any other component has posted.
        receiveDependencyFromComponents(null);


    }

    private void setupToolTip() {
        if (getComponentData().getTooltip() != null) {
            ImageView toolTipView = getView().findViewById(ViewIds.toolTip);
            ((RelativeLayout.LayoutParams) toolTipView.getLayoutParams()).addRule(RelativeLayout.ALIGN_END, getTitleView().getId());
            toolTipView.setVisibility(View.VISIBLE);
            com.appdynamics.eumagent.runtime.c_2.w(toolTipView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new HelpPopup(getComponentData(), v, context).showPopup(toolTipView);
                }
            });
        }
    }

    private void setSpinnerBackground(int rounded_grey_rectangle) {
        // The drawable is applied only when showBorder is explicitly true. reset goes through here
        // too, so without a border the red error outline never appears.
        if (getComponentData().getProperties().getShowBorder() != null && getComponentData().getProperties().getShowBorder()) {
            getView().findViewById(ViewIds.relativeLayoutSpinner).setBackground(context.getResources().getDrawable(rounded_grey_rectangle));
        }
    }

    private void restoreSelectionDelayed() {
        if (getComponentData().getSelectedObject() != null) {
            // The no-argument Handler posts to the current thread's Looper; restoreSelection runs
            // 50 ms later, and only when a saved selection exists.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    restoreSelection();
                }
            }, 50);
        }
    }

    private void requestUaePassLogin() {
        requestAuthorization(ErrorResponse.ErrorType.UAEPASS_TOKEN);
    }

    private void populateOptions(List<OptionEntry> data) {
        try {
            // Fetched entries replace the current rows, each built from the entry's value and id.
            // The cast back to ArrayList holds because every assignment to options creates an
            // ArrayList.
            options.clear();

            for (OptionEntry entry : data) {
                options.add(new KeyValueOptions(entry.getEntryValue(), entry.getEntryId()));
            }
            getComponentData().setOptions((ArrayList<KeyValueOptions>) options);

            adapter.putItems(options);
            // For example, 4 single-select rows open the native dropdown through performClick,
            // while 6 rows, or any multi-select, open the lookup screen.
            if (options.size() > 5 || multiSelect) {
                openLookupDialog();
            } else getSpinner().performClick();


        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

    }


    /**
     * Case-insensitive linear search on keys that returns -1 when nothing matches; indexOfValue
     * does the same on values.
     */
    private int indexOfKey(String value) {
        for (int i = 0; i < options.size(); i++) {
            if (value.equalsIgnoreCase(options.get(i).getKey()))
                return i;
        }
        return -1;
    }

    private int indexOfValue(String value) {
        for (int i = 0; i < options.size(); i++) {
            if (value.equalsIgnoreCase(options.get(i).getValue()))
                return i;
        }
        return -1;
    }

    private Component getComponentData() {
        return componentData;
    }

    private void setComponentData(Component component) {
        this.componentData = component;
    }

    private void loadData() {


        // Taken from the first dependency's update value, or empty with no dependencies; a
        // non-null but empty dependency list would throw on get(0).
        defaultValue = getComponentData().getDependencies() != null ? getComponentData().getDependencies().get(0).getUpdateValue() : "";


        // With no format, the endpoint is that dependency value; with a format, it is the
        // component URL. A non-empty format is also what makes the touch listener request
        // authorization.
        presenter.setEndpoint(TextUtils.isEmpty(getComponentData().getFormat()) ? defaultValue : getComponentData().getUrl());

        // buildFormItems never returns null, so form data is always set, though it is empty unless
        // the data URL is "#LovData".
        if (buildFormItems() != null) {
            presenter.setFormData(formItems);
        }

        presenter.setExternalListener(new ResultCallback<ResultData>() {
            @Override
            public void onSuccess(ApiResult<ResultData> result) {
                // A blank holder or an empty entry list only shows a toast and opens no picker.
                if (CommonUtils.isBlank(result.getValue().getEntryHolder().toString()) || CommonUtils.isEmptyCollection(result.getValue().getEntryHolder().getEntries()))
                    Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show();
                else {
                    populateOptions(result.getValue().getEntryHolder().getEntries());
                }
            }

            @Override
            public void onFailure(ApiError error) {
                // Only a 401 body is parsed as ErrorResponse. The two authorization types start
                // requestAuthorization, other types show the raw message, and a body that fails to
                // parse shows nothing.
                if (error.getCode() == 401) {
                    ErrorResponse errorResponse = null;
                    try {
                        errorResponse = new Gson().fromJson(error.getErrorMessage(), ErrorResponse.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (errorResponse != null) {
                        ErrorResponse.ErrorType errorType = errorResponse.getErrorType();
                        if (errorType == ErrorResponse.ErrorType.AUTHORIZATION || errorType == ErrorResponse.ErrorType.UAEPASS_TOKEN) {
                            requestAuthorization(errorType);
                        } else
                            Toast.makeText(context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
                    }


                } else
                    Toast.makeText(context, "Error " + error.getErrorMessage(), Toast.LENGTH_LONG).show();
            }
        });
        // Starts the request only after the endpoint, form data and callback are in place.
        presenter.refresh();
    }


    /**
     * Handed to the JourneyEvaluator. Unlike receiveDependencyFromComponents, its ENABLE and
     * DISABLE act on the whole view and also switch the required check, but only for components
     * configured as required.
     */
    private ae.gov.belvatro.journeyflow.utils.ActionListener createStateListener() {

        return new ae.gov.belvatro.journeyflow.utils.ActionListener() {

            @Override
            public void onAction(RuleAction rule) {
                switch (rule) {
                    case ENABLE:
                        AppUtils2.setEnabledWithAlpha(getView(), true);
                        if (getComponentData().isRequired()) setRequired(true);
                        break;
                    case DISABLE:
                        AppUtils2.setEnabledWithAlpha(getView(), false);
                        if (getComponentData().isRequired()) setRequired(false);
                        break;
                    case HIDE:
                        getView().setVisibility(View.GONE);
                        break;
                    case UNHIDE:
                        getView().setVisibility(View.VISIBLE);
                        break;
                    case HOOK:
                        loadData();
                        break;
                }
            }
        };
    }


    private List<FormData> buildFormItems() {
        formItems.clear();
        // equals is called on the data URL, so it must not be null. Each dependent component of
        // the first rule adds its name and String.valueOf of its data, so null data is sent as
        // "null".
        if (getComponentData().getDataUrl().equals("#LovData")) {
            for (Component orderedComponent : dependencyHandler.getFirstRule().getDependentComponents()) {
                formItems.add(new FormData(orderedComponent.getName(), String.valueOf(orderedComponent.getData())));
            }

        }
        return formItems;
    }

    private void setupTouchListeners() {
        View.OnTouchListener listener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // With a format set, a press starts an authorization request and the spinner never
                // opens.
                if (event.getAction() == MotionEvent.ACTION_DOWN && !TextUtils.isEmpty(getComponentData().getFormat())) {
                    requestUaePassLogin();
                    return true;
                }

                // Consuming MOVE and UP keeps the native dropdown closed when the lookup screen is
                // used. A false return lets the spinner handle the touch itself for five or fewer
                // single-select rows.
                if (event.getAction() == MotionEvent.ACTION_MOVE)
                    return true;
                else if (event.getAction() == MotionEvent.ACTION_UP && (options.size() > 5 || multiSelect)) {
                    openLookupDialog();
                    return true;
                }


                return options.size() > 5 || multiSelect;
            }
        };

        // The same listener on the container, the spinner and the arrow makes a tap on any of them
        // behave alike.
        getView().findViewById(ViewIds.relativeLayoutSpinner).setOnTouchListener(listener);
        getSpinner().setOnTouchListener(listener);
        getView().findViewById(ViewIds.arrowView).setOnTouchListener(listener);

    }

    private void requestAuthorization(ErrorResponse.ErrorType errorType) {
        // The step carries the error type to whichever subscriber handles it. When it reports
        // back, its label is stored, a session update is posted with the step, and only then is
        // the data reloaded.
        JourneyStep step = new JourneyStep();
        step.setTarget(errorType);
        step.setAction(new ae.gov.belvatro.journeyflow.model.callback.ResultCallback() {
            @Override
            public void onResult(String label) {
                step.setLabel(label);
                eventBus.post(ActionTrigger.TO_UPDATE_SESSION.setObject(step));
                loadData();
            }
        });
        eventBus.post(step);
    }


    private void openLookupDialog() {
        Screen screen = new Screen();
        // Falls back to the placeholder when the title is empty.
        screen.setTitle(TextUtils.isEmpty(getComponentData().getTitle()) ? getComponentData().getPlaceholder() : getComponentData().getTitle());


        // The lookup screen holds one DATA_LIST picker carrying this field's options, name,
        // multiple flag and maximum. lookupListener receives its result.
        Component arg = new Component();
        arg.setMultiple(multiSelect);
        arg.setOptions(getComponentData().getOptions());
        arg.setName(getComponentData().getName());
        arg.setType(ComponentType.DATA_LIST);
        arg.setDataType(ItemCategory.FORM_PICKER_LOOKUP);
        arg.setMaxValue(getComponentData().getMaxValue());
        ArrayList<Component> components = new ArrayList<>();
        components.add(arg);
        screen.setComponents(components);
        JourneyFragment fragment = JourneyFragment.newInstanceWithHandler(screen, config, lookupListener);
        eventBus.post(fragment);

    }


    private ActionListener lookupListener = new ActionListener() {
        @Override
        public void handle(RequestParams2 params) {
            HashMap<String, Object> data = params.toMap();
            // The "Lookup" entry is a list for multi-select and a single option otherwise.
            if (data.get("Lookup") instanceof ArrayList) {
                int count = 0;
                selectedValues = new ArrayList<>();
                String allItems = "";
                // The summary uses the first two keys: A alone gives "A", and A, B, C gives "A,
                // B..."; two items also end with "...". selectedValues keeps every value.
                for (KeyValueOptions option : ((ArrayList<KeyValueOptions>) data.get("Lookup"))) {
                    selectedValues.add(option.getValue());
                    if (count < 2) {
                        if (TextUtils.isEmpty(allItems))
                            allItems = option.getKey();
                        else {
                            allItems = allItems + ", " + option.getKey() + "...";

                        }

                    }
                    count++;
                }
                // Rows collapse to one summary entry. With the placeholder row, position 1 is that
                // entry, and its selection posts selectedValues.
                options.clear();
                options.add(new KeyValueOptions(allItems, allItems));

                adapter.putItems(options);
                getSpinner().setAdapter(adapter);
                getSpinner().setSelection(1);
            } else {
                // Every row is unchecked first, and the returned option's place is found with
                // indexOf, so it must equal an entry of options.
                for (KeyValueOptions option : options) {
                    option.setChecked(false);
                }
                KeyValueOptions option = (KeyValueOptions) data.get("Lookup");
                if (option != null)
                    option.setChecked(true);

                setSelection(options.indexOf(option));
            }


        }
    };


    private void restoreSelection() {
        // A String is matched against option values. Anything else is cast to a list of saved
        // values, summarised from its first two items like a lookup result, and used to check
        // matching model options.
        if (getComponentData().getSelectedObject() instanceof String) {
            int pos = indexOfValue(getComponentData().getSelectedObject().toString());
            if (pos >= 0) {
                options.get(pos).setChecked(true);
                setSelection(pos);
            }
        } else {
            selectedValues = (ArrayList<String>) getComponentData().getSelectedObject();
            int count = 0;
            String allItems = "";
            for (String value : selectedValues) {
                if (count < 2) {
                    allItems = TextUtils.isEmpty(allItems) ? value : allItems + ", " + value + "...";
                }
                count++;
            }
            for (KeyValueOptions option : getComponentData().getOptions()) {
                // Options are checked when their value or key is in the saved list.
                if (selectedValues.contains(option.getValue()) || selectedValues.contains(option.getKey())) {
                    option.setChecked(true);

                }
            }

            options.clear();
            options.add(new KeyValueOptions(allItems, allItems));

            adapter.putItems(options);
            getSpinner().setAdapter(adapter);
            getSpinner().setSelection(1);
        }

    }

    private void setupSpinner() {
        ((RelativeLayout) getView().findViewById(ViewIds.relativeLayoutTitle)).setVisibility(TextUtils.isEmpty(getComponentData().getTitle()) ? View.GONE : View.VISIBLE);
        // Read here rather than in the constructor, so refresh picks up a changed multiple flag.
        multiSelect = getComponentData().isMultiple();
        setLabel(getComponentData().getTitle());
        // Stays white unless a placeholder is set; setting one also turns on the empty placeholder
        // row.
        int placeholderColor = Color.WHITE;
        if (!TextUtils.isEmpty(getComponentData().getPlaceholder())) {
            setEmptyRecord(true);
            placeholderColor = ContextCompat.getColor(context, ColorIds.journey_silver);

        }
        // mutate gives this ImageView its own drawable state, so the color filter does not tint
        // other users of the same resource.
        final Drawable d2 = ContextCompat.getDrawable(context, DrawableIds.ic_triangle).mutate();
        d2.setColorFilter(context.getResources().getColor(ColorIds.journey_spinner_grey), PorterDuff.Mode.SRC_IN);
        ((ImageView) getView().findViewById(ViewIds.arrowView)).setImageDrawable(d2);// set drawable to the ImageView

        clearOptionChecks();

        // Only single-select copies the model options; multi-select keeps the current rows, which
        // start empty or hold the summary entry.
        if (!getComponentData().isMultiple()) options = new ArrayList<>(getComponentData().getOptions());
        adapter = new LookupAdapter(context);
        adapter.setPlaceHolderColor(placeholderColor);
        adapter.setPlaceHolderDescription(getComponentData().getPlaceholder());
        adapter.putItems(options);


        setAdapter(adapter);
        getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // the placeholder row shifts the real options by one
                if (isEmptyRecord())
                    position--;
                // With the placeholder at row 0, picking row 3 reads options index 2, and picking
                // the placeholder gives -1 and an empty KeyValueOptions.
                KeyValueOptions selected = position > -1 ? options.get(position) : null;
                if (selected == null) selected = new KeyValueOptions();
                RequestParams2 data = new RequestParams2();
                // Posts the single value unless a multi-select result exists, in which case the
                // whole list is posted under the same name.
                if (selectedValues == null || selectedValues.isEmpty()) {
                    data.add(getComponentData().getName(), selected.getValue());
                } else
                    data.add(getComponentData().getName(), selectedValues);


                eventBus.post(data);
                // Dependent components are notified only for a real option, with its value under
                // "key".
                if (position >= 0) {
                    EventData pushData = new EventData(getComponentData().getName());
                    pushData.put2("key", selected.getValue());
                    eventBus.post(pushData);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        if (getComponentData().getProperties().getCategory() != null) {
            getComponentData().getProperties().getCategory().ordinal();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getSpinner().setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG_RTL);
        }

        // Preselects the row whose key matches the configured value, ignoring case.
        if (!TextUtils.isEmpty(getComponentData().getValue())) {
            int position = indexOfKey(getComponentData().getValue());
            if (position >= 0) {
                options.get(position).setChecked(true);
                setSelection(position);

            }
        }

    }

    private void addMessageView() {
        // A configured error text is shown in an extra text view appended to this field's layout.
        if (getComponentData().getError() != null) {
            View studyArea = UiUtils.inflateLayout(context, LayoutIds.text_component, null);
            TextView textView2 = studyArea.findViewById(ViewIds.text);
            textView2.setTextColor(context.getResources().getColor(ColorIds.journey_component_message_subtitle_text_color));
            textView2.setText(getComponentData().getError());
            ((ViewGroup) getView()).addView(studyArea);

        }

    }


    /**
     * Clears the checked flags on the model's options; null options are skipped.
     */
    public void clearOptionChecks() {
        if (getComponentData().getOptions() != null)
            for (KeyValueOptions option : getComponentData().getOptions()) {
                option.setChecked(false);
            }

    }

    @Override
    public void bindModel(Component model) {

    }

    @Override
    public String getTitle() {
        return getComponentData().getName();
    }


    @Override
    public void refresh() {
        setupSpinner();

    }

    @Override
    public void reset() {

        // Shows the first validation error with a red border, or hides the error text and restores
        // grey; either border needs showBorder.
        List errors = getErrors();
        if (errors.size() > 0) {
            ((TextView) getView().findViewById(ViewIds.textviewError)).setText((CharSequence) errors.get(0));
            ((TextView) getView().findViewById(ViewIds.textviewError)).setVisibility(View.VISIBLE);
            setSpinnerBackground(DrawableIds.rounded_red_rectangle);
        } else {
            ((TextView) getView().findViewById(ViewIds.textviewError)).setVisibility(View.GONE);
            setSpinnerBackground(DrawableIds.rounded_grey_rectangle);
        }
    }


    @Override
    public boolean isDataLoaded() {
        // Reports the component's sticky flag, or false when there is no component.
        return componentData != null ? componentData.isSticky() : false;
    }

    @Override
    public Object getValue() {

        // Returns the list only in multi-select with a non-empty result; otherwise the selected
        // item's value, or "" when nothing is selected.
        if (selectedValues != null && !selectedValues.isEmpty() && multiSelect) {
            return selectedValues;
        }
        return getSelectedItem() != null ? ((KeyValueOptions) getSelectedItem()).getValue() : "";
    }


    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {
        // Components without rules ignore every event. These cases act on the spinner alone and
        // leave the required check unchanged.
        if (!dependencyHandler.hasRules())
            return;
        RuleAction action = dependencyHandler.evaluate(eventData);
        switch (action) {

            case ENABLE:
                AppUtils2.setEnabledWithAlpha(getSpinner(), true);
                break;
            case DISABLE:
                AppUtils2.setEnabledWithAlpha(getSpinner(), false);
                break;
            case HIDE:
                getView().setVisibility(View.GONE);
                break;
            case UNHIDE:
                getView().setVisibility(View.VISIBLE);
                break;
            case HOOK:
                loadData();
                break;
        }

    }


    @Subscribe
    public void setJourneyConfig(JourneyConfig config) {
        this.config = config;
    }

}
