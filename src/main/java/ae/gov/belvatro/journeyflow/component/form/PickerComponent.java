/*
 * Spinner form field whose items come from the model's options, with an optional placeholder row
 * at adapter position 0. Construction runs applyConfiguration, which fills the options, installs
 * the adapter and presets selection, then setup attaches the touch handling. For
 * multiple-selection pickers, or ones with more than five options, a touch opens a lookup screen
 * instead, and the screen reports back through lookupCallback. Choosing an option whose detail is
 * set installs a PhoneNumberWatcher on the text input. getValue joins the selected option's
 * cleaned detail with the typed text.
 */
package ae.gov.belvatro.journeyflow.component.form;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.ui.binding.SpinnerFormBinding;
import app.ui.journey.JourneyFragment;

import ae.gov.telvetro.StringResources;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.LookupAdapter;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.business.JourneyConfig;
import ae.gov.belvatro.journeyflow.model.ActionListener;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.ComponentType;
import ae.gov.belvatro.journeyflow.model.ItemCategory;
import ae.gov.belvatro.journeyflow.model.KeyValueOptions;
import ae.gov.belvatro.journeyflow.model.Screen;
import ae.gov.belvatro.journeyflow.utils.PhoneNumberWatcher;
import ae.gov.belvatro.journeyflow.utils.UiUtils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class PickerComponent extends TextInputComponent {
    /**
     * Context kept here for building PhoneNumberWatcher instances; the other resource lookups use
     * the inherited context.
     */
    private Context context4;
    private SpinnerFormBinding binding3;

    private JourneyConfig journeyConfig;

    /**
     * Set from the model's multiple flag and passed on as the lookup component's multiple flag.
     */
    private boolean readOnly;
    /**
     * Values of every item in the latest list-shaped lookup result, rebuilt on each such result.
     */
    private ArrayList<Object> lookupValues;
    private PhoneNumberWatcher phoneWatcher;
    private LookupAdapter adapter;

    /**
     * Rows shown in the spinner, not counting the placeholder row, so index i here is spinner row
     * i + 1 when hasPlaceholder is true.
     */
    private List<KeyValueOptions> options = new ArrayList<>();

    private boolean hasPlaceholder = false;

    /**
     * Receives the lookup screen's result under the "Lookup" key: a list for multi-selection,
     * otherwise a single option.
     */
    private ActionListener lookupCallback = new ActionListener() {
        @Override
        public void handle(RequestParams2 params) {
            HashMap<String, Object> map = params.toMap();
            if(map.get("Lookup") instanceof ArrayList){
                Object obj = map.get("Lookup");
                lookupValues = new ArrayList<>();
                List<KeyValueOptions> list = (List<KeyValueOptions>) obj;
                // For a list result, the spinner is replaced by one summary row built from the
                // first two keys, e.g. keys A, B, C give "A, B...", while lookupValues gets every
                // value.
                int counter = 0;
                String selectedValues = "";
                for(KeyValueOptions options: list){
                    lookupValues.add(options.getValue());
                    if(counter<2){
                        if(TextUtils.isEmpty(selectedValues)) selectedValues = options.getKey();
                        else selectedValues += ", " + options.getKey() + "...";
                    }
                    counter++;
                }
                options.clear();
                options.add(new KeyValueOptions(selectedValues, selectedValues));
                adapter.putItems(options);
                binding3.spinner.setAdapter(adapter);
                selectPosition(0);
            } else {
                // A single result is located in options with indexOf, so it depends on
                // KeyValueOptions equality; selectPosition then adds the placeholder offset.
                KeyValueOptions option = (KeyValueOptions) map.get("Lookup");
                selectPosition(options.indexOf(option));
            }
        }
    };

    public PickerComponent(Context context, ViewGroup parent, Component model, Bus eventBus){
        super(UiUtils.inflateLayout(context, LayoutIds.form_mobile_component, parent), context, parent, model, eventBus);
        this.context4 = context;
        setup();
    }


    /**
     * Must run before any selection logic, because it creates the adapter and fills options that
     * indexOfValue, selectPosition and the listener read.
     */
    private void applyConfiguration(){
        readOnly = getModel().isMultiple();
        setLabel(getModel().getTitle());

        // -1 is passed to the adapter when the model has no placeholder text.
        int placeHolderColor = -1;
        if(!TextUtils.isEmpty(getModel().getPlaceholder())) {
            hasPlaceholder = true;
            placeHolderColor = ContextCompat.getColor(context, ColorIds.journey_silver);
        }

        // Clears the checked flag on every model option so a fresh picker starts with none
        // checked.
        clearCheckedOptions();

        // Multiple-selection pickers start with an empty option list; their single summary row is
        // filled only by lookupCallback.
        if(!getModel().isMultiple()) options.addAll(getModel().getOptions());

        adapter = new LookupAdapter(context);
        adapter.setPlaceHolderColor(placeHolderColor);
        adapter.setPlaceHolderDescription(getModel().getPlaceholder());
        adapter.putItems(options);
        attachAdapter(adapter);

        // Preselects the option whose value equals "AE" ignoring case; without such an option the
        // initial selection is left alone.
        int indexUAE = indexOfValue("AE");
        if(indexUAE>=0) selectPosition(indexUAE);

        binding3.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Turns the spinner row into an options index by skipping the placeholder row;
                // choosing the placeholder yields -1 and no option.
                if(hasPlaceholder) position--;

                KeyValueOptions option = null;
                if(position>-1)
                    option = options.get(position);

                if(option!=null && option.getDetail()!=null){
                    // The previous watcher is removed first so only one watcher acts on the text
                    // at a time.
                    if(phoneWatcher!=null)getEditText().removeTextChangedListener(phoneWatcher);
                    // Strips "+" and "-" from the detail, e.g. "+1-2" becomes "12", before handing
                    // it to the watcher.
                    String code = option.getDetail().replaceAll("\\+", "").replaceAll("-", "");
                    phoneWatcher = new PhoneNumberWatcher(context4, option.getValue(), code);
                    getEditText().addTextChangedListener(phoneWatcher);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        applyLayoutParams();
        getEditText().setBackground(context.getResources().getDrawable(ColorIds.journey_white));
    }

    /**
     * Linear scan returning the first case-insensitive value match, or -1 when none matches.
     */
    private int indexOfValue(String countryCode){
        int pos = -1;
        for(int i=0;i<options.size();i++){
            if(countryCode.equalsIgnoreCase(options.get(i).getValue())) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    /**
     * Reads the adapter at the spinner's own position, which already counts the placeholder row,
     * so no offset is applied.
     */
    private KeyValueOptions getSelectedOption(){
        return (KeyValueOptions) adapter.getItem(binding3.spinner.getSelectedItemPosition());
    }

    private void setup(){
        applyConfiguration();
        View.OnTouchListener openLookup = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Moves are always consumed. With more than five options, or for a multiple-selection
                // picker, every touch is consumed and the lookup opens on release. Otherwise other
                // events reach the view.
                if(event.getAction() == MotionEvent.ACTION_MOVE) return true;
                if(event.getAction() == MotionEvent.ACTION_UP){
                    if(options.size()>5 || getModel().isMultiple()) {
                        openLookupDialog();
                        return true;
                    }
                }
                return options.size()>5 || getModel().isMultiple();
            }
        };
        // The same listener on footer, icon and spinner makes a touch on any of the three behave
        // the same way.
        binding3.footerLayout.setOnTouchListener(openLookup);
        binding3.iconView.setOnTouchListener(openLookup);
        binding3.spinner.setOnTouchListener(openLookup);
    }

    /**
     * Builds a one-component screen of type DATA_LIST that carries this model's options, name and
     * maximum, so the lookup fragment can present them. The chosen value comes back through
     * lookupCallback.
     */
    private void openLookupDialog(){
        Screen screen = new Screen();
        screen.setTitle(getModel().getTitle());
        Component component = new Component();
        component.setMultiple(readOnly);
        component.setOptions(getModel().getOptions());
        component.setName(getModel().getName());
        component.setType(ComponentType.DATA_LIST);
        component.setDataType(ItemCategory.FORM_PICKER_LOOKUP);
        component.setMaxValue(getModel().getMaxValue());

        ArrayList<Component> componentList = new ArrayList<>();
        componentList.add(component);
        screen.setComponents(componentList);

        // Uses the config last delivered to setJourneyConfig, which is null until one has been
        // posted.
        JourneyFragment fragment = JourneyFragment.newInstanceWithHandler(screen, journeyConfig, lookupCallback);
        host.post(fragment);
    }

    private void attachAdapter(LookupAdapter adapter){
        this.adapter = adapter;
        // The empty record is the placeholder row, and its presence is what every plus-one or
        // minus-one position shift in this class accounts for.
        if(hasPlaceholder)
            adapter.addEmptyRecord(true);
        else adapter.addEmptyRecord(false);

        binding3.spinner.setAdapter(adapter);
    }

    @Override
    protected void bindView(){
        binding3 = (SpinnerFormBinding) androidx.databinding.DataBindingUtil.bind(getView());
    }

    @Override
    public void reset(){
        List<String> errors = getErrors();
        if(errors.size()>0){
            binding3.labelView.setText(errors.get(0));
            binding3.labelView.setVisibility(View.VISIBLE);
            binding3.bodyLayout.setBackground(context.getResources().getDrawable(DrawableIds.rounded_red_rectangle));
        } else {
            binding3.labelView.setVisibility(View.GONE);
            binding3.bodyLayout.setBackground(context.getResources().getDrawable(DrawableIds.rounded_grey_rectangle));
        }
    }

    @Override
    public void applyLayoutParams(){
        // Each property is applied only when set. The general margin and padding go first so the
        // side-specific values can override them, e.g. margin 8 with marginTop 2 leaves top at 2
        // and the other sides at 8, after dimenToPixels.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getView().getLayoutParams();

        if(getModel().getProperties().getBackgroundColor()!=null)
            getView().setBackgroundColor(Color.parseColor(getModel().getProperties().getBackgroundColor()));

        if(getModel().getProperties().getMargin()!= null) {
            int fix = dimenToPixels(getModel().getProperties().getMargin());
            params.setMargins(fix, fix, fix, fix);
        }

        if(getModel().getProperties().getMarginTop()!= null) {
            int dime = dimenToPixels(getModel().getProperties().getMarginTop());
            params.topMargin = dime;
        }

        if(getModel().getProperties().getMarginBottom()!= null) {
            int arena = dimenToPixels(getModel().getProperties().getMarginBottom());
            params.bottomMargin = arena;
        }

        if(getModel().getProperties().getMarginStart()!= null) {
            int dimension = dimenToPixels(getModel().getProperties().getMarginStart());
            params.setMarginStart(dimension);
        }

        if(getModel().getProperties().getMarginEnd()!= null) {
            int dimension = dimenToPixels(getModel().getProperties().getMarginEnd());
            params.setMarginEnd(dimension);
        }

        if(getModel().getProperties().getPadding()!= null) {
            int fix = dimenToPixels(getModel().getProperties().getPadding());
            getView().setPadding(fix, fix, fix, fix);
        }

        if(getModel().getProperties().getPaddingTop()!= null) {
            int dimension = dimenToPixels(getModel().getProperties().getPaddingTop());
            getView().setPadding(getView().getPaddingLeft(),dimension,getView().getPaddingRight(),getView().getPaddingBottom());
        }

        if(getModel().getProperties().getPaddingBottom()!= null) {
            int dimension = dimenToPixels(getModel().getProperties().getPaddingBottom());
            getView().setPadding(getView().getPaddingLeft(),getView().getPaddingTop(),getView().getPaddingRight(),dimension);
        }



        getView().setLayoutParams(params);
        getView().requestLayout();

        // The header turns white only when hideBottomBar is explicitly false; null leaves it
        // unchanged.
        if(getModel().getProperties().getHideBottomBar()!=null&&!getModel().getProperties().getHideBottomBar())
            binding3.headerLayout.setBackground(context.getResources().getDrawable(ColorIds.journey_white));

        if(getModel().getProperties().getAlignment()!=null){
            // Only END changes the input's gravity; any other alignment leaves the default.
            switch (getModel().getProperties().getAlignment()){
                case END:
                    getEditText().setGravity(Gravity.END);
                    break;
            }
        }
    }

    /**
     * Adds an "empty field" error on top of the inherited ones, but only for a visible, required
     * picker with a placeholder whose selected adapter item is null.
     */
    @Override
    public List<String> getErrors() {
        List<String> errors = super.getErrors();
        if(errors==null) errors = new ArrayList<>();

        if(isRequired()&&hasPlaceholder&&getSelectedOption()==null && getView().getVisibility()==View.VISIBLE) {
            String msg = getTitleView().getText().toString();

            // Drops the title's last character, e.g. "Country*" becomes "Country", before the
            // error text is appended.
            if(isRequired())
                msg = msg.substring(0, msg.length() - 1);

            msg += " " + getView().getResources().getString(StringResources.err_field_empty);
            errors.add(msg);
        }
        return errors;
    }

    /**
     * Prefixes the typed text with the selected option's detail, minus "+" and "-". For example,
     * detail "+1" with text "55 01" gives "15501", since spaces are removed from non-blank text.
     */
    @Override
    public Object getValue(){
        String code = "";
        if(binding3.spinner.getSelectedItemPosition()!=-1 && getSelectedOption()!=null)
            code = getSelectedOption().getDetail().replace("+", "").replace("-", "");

        String value = "";

        if(!CommonUtils.isBlank(getText()))
            value = code + getText().replace(" ", "");
        else value = code + getText();

        return value;
    }

    public void clearCheckedOptions(){
        if(getModel().getOptions()!=null){
            for(KeyValueOptions o: getModel().getOptions())
                o.setChecked(false);
        }
    }
    @Subscribe
    @Override
    public void receiveDependencyFromComponents(EventData dependency) {
        super.receiveDependencyFromComponents(dependency);
    }

    /**
     * Event-bus handler that stores the config later passed to the lookup fragment.
     */
    @Subscribe
    public void setJourneyConfig(JourneyConfig journeyConfig){
        this.journeyConfig = journeyConfig;
    }

    /**
     * Takes an options index and shifts it past the placeholder row; a position at or beyond the
     * spinner's count is ignored.
     */
    public void selectPosition(int position) {
        if(hasPlaceholder){
            position++;
        }
        if(position < binding3.spinner.getCount())
            binding3.spinner.setSelection(position);
    }
}
