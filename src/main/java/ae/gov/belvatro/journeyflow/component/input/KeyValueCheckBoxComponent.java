/*
 * Shows a model's key-value options as a vertical list of check boxes, in single- or multi-select
 * mode, and reports the choice to the rest of the journey. The constructor builds the list through
 * initViews, marks the field required from the model and applies initial visibility. Each row tap
 * goes to toggleOption, which updates the options' checked flags and the shared selectedOptions
 * map. publishSelection then sends the keys as an event through dispatchModel and as request data
 * through dispatchData. getValue and getErrors read the same map and flags to validate the field.
 */
package ae.gov.belvatro.journeyflow.component.input;

import app.resources.ColorIds;
import app.resources.LayoutIds;
import app.resources.StringResources;
import app.resources.ViewIds;

import ae.gov.telvetro.ui.form.Validatable;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentContract;
import ae.gov.belvatro.journeyflow.component.form.FieldValue;
import ae.gov.telvetro.recyclerview.gesture.RecyclerItemClickListener;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.KeyValueOptions;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class KeyValueCheckBoxComponent extends BaseComponent implements FieldValue, ComponentContract, Validatable {

    /**
     * Same list the adapter binds, so flipping checked flags here changes how rows are drawn.
     */
    private List<KeyValueOptions> options;
    private RecyclerView recyclerView;
    private boolean preselected;
    private boolean multiSelect = true;
    /**
     * Chosen options keyed by detail in multi-select mode and by value in single-select mode; its
     * keys are what publishSelection and getValue report.
     */
    private HashMap<String, KeyValueOptions> selectedOptions = new HashMap<>();
    /**
     * 0 means unset; initViews replaces it with the option count, so by default every option may
     * be checked.
     */
    private int maxSelections = 0;
    private boolean anyChecked = false;
    private String defaultText;

    public KeyValueCheckBoxComponent(
            Context context,
            ViewGroup parent,
            Component model,
            Bus eventBus ) {
        super( context, parent, model, eventBus );

        initViews( getView() );
        // A required model makes getErrors demand a selection.
        setPreselected( model.isRequired());

        defaultText=TextUtils.isEmpty(model.getValidMsg())?null:model.getValidMsg();
        // A null event applies the initial visibility before any other component has published.
        receiveDependencyFromComponents( null );


    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.list_component;
    }

    private void toggleOption( int pos ) {

        KeyValueOptions model = options.get( pos );


        if( multiSelect ) {
            String key = model.getDetail();

            // Only a new check is limited: with maxSelections 3 and three keys already in the map,
            // a fourth tap shows the snackbar and returns before the list is refreshed, while
            // unchecking still goes through.
            if( !model.isChecked()){
                if(selectedOptions.size() >= maxSelections){
                    showSnackbar( "Max limit is " + maxSelections);
                    return;
                }
            }
            // Map membership follows presence of the key and the flag is flipped separately, so
            // both change on each accepted tap.
            if ( selectedOptions.containsKey( key ) ){
                selectedOptions.remove( key );
            } else {
                selectedOptions.put( key, model );
            }
            options.get(pos ).setChecked(!options.get(pos).isChecked());

            publishSelection();

        }
        else {
            // Single-select keeps one entry: the map is cleared and every flag reset before the
            // tapped row is checked, so tapping the same row again leaves it selected.
            String key = model.getValue();
            selectedOptions.clear();
            selectedOptions.put( key, model );
            for( int i = 0; i < options.size(); i++ ) {
                options.get( i ).setChecked( false );
            }
            options.get(pos ).setChecked(true);
            publishSelection();
        }
        // Rebinds every row so check boxes and text colours match the new flags.
        recyclerView.getAdapter().notifyDataSetChanged();

    }

    private void initViews( View v ) {
        options = getModel().getOptions();
        multiSelect = getModel().isMultiple();
        if(maxSelections ==0) {
            maxSelections = options.size();
        }

        // An option with a non-empty value starts checked, though it is not put into
        // selectedOptions.
        if(multiSelect){
            for(KeyValueOptions option : options){
                option.setChecked(!TextUtils.isEmpty(option.getValue()));
            }
        }

        TextView titleView = v.findViewById( ViewIds.textViewTitle );
        titleView.setText( getModel().getTitle());
        // The title is set but hidden, so the list shows no heading of its own.
        titleView.setVisibility( View.GONE );



        recyclerView = v.findViewById( ViewIds.recyclerView );
        LinearLayoutManager layoutManager = new LinearLayoutManager( getContext(), LinearLayoutManager.VERTICAL, false );
        recyclerView.setLayoutManager( layoutManager );
        recyclerView.setAdapter( new KeyValueAdapter( options ) );
        // Taps are caught on the whole row, so the row position, not the check box, drives
        // toggleOption.
        recyclerView.addOnItemTouchListener( new RecyclerItemClickListener( getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position ) {
                toggleOption( position );
            }
        } ) );
    }

    private void publishSelection() {
        ArrayList<String> listOfKeys = new ArrayList<>();

        for( String key : selectedOptions.keySet() ) {
            listOfKeys.add( key );
        }
        StringBuilder values = new StringBuilder();
        StringBuilder unselectedValues = new StringBuilder();

        String selectedDeliminator = "";
        String unSelectedDeliminator = "";

        //Build the selected and unselected value strings
        for (KeyValueOptions option : selectedOptions.values()) {
            // Checked options add their detail joined by pipes in multi-select mode, e.g. details
            // a and b give "a|b" in HashMap order; in single-select mode the one entry's value is
            // used. Unchecked entries in multi-select mode add a non-empty value to the unselected
            // string and otherwise append their value to the selected one.
            if(option.isChecked()) {
                if(multiSelect) {
                    values.append(selectedDeliminator);
                    values.append(option.getDetail());
                    selectedDeliminator = "|";
                }
                else {
                    values.append(option.getValue());
                }
            }
            else {
                if(multiSelect) {
                    if(!TextUtils.isEmpty(option.getValue())) {
                        unselectedValues.append(unSelectedDeliminator);
                        unselectedValues.append(option.getValue());
                        unSelectedDeliminator = "|";
                    }
                    else {
                        values.append(option.getValue());
                    }

                }
            }
        }

        //Pass key value of selected item
        EventData publishedEvent = new EventData( getModel().getName() );
        // The key is null when nothing is selected, the single key as a String for one, and the
        // whole list for two or more.
        publishedEvent.put2( "key", listOfKeys.isEmpty() ? null :
                listOfKeys.size() > 1 ?
                        (Serializable) listOfKeys :
                        listOfKeys.get( 0 ) );

        dispatchModel( publishedEvent );

        RequestParams2 data = new RequestParams2();

        // Multi-select sends the keys under the field name plus both pipe-joined strings;
        // single-select sends only the value string, empty when nothing is chosen.
        if(multiSelect) {

            data.add( getModel().getName(), listOfKeys.isEmpty() ? null :
                    listOfKeys.size() > 1 ?
                            (Serializable) listOfKeys :
                            listOfKeys.get( 0 ) );



            data.add( "selectedActivty", values.toString() );
            data.add( "unSelectedActivty", unselectedValues.toString() );

        }else{
            data.add( getModel().getName(), values.toString());
        }

        dispatchData( data );
    }

    @Override
    public String getTitle() {
        return getModel().getName();
    }

    public boolean isPreselected() {
        return preselected;
    }

    public void setPreselected( boolean preselect ) {
        this.preselected = preselect;
    }

    /**
     * Leaves the selection as it is and only shows the first validation message, if any, as a
     * toast.
     */
    @Override
    public void reset() {
        List<String> errors = getErrors();

        if( errors.size() > 0 )
            showToast( errors.get( 0 ) );
    }

    @Override
    public List<String> getErrors() {

        List<String> errors = new ArrayList<>();
        // anyChecked ends true if any option's flag is set, including options checked at start in
        // initViews.
        anyChecked = false;
        for( KeyValueOptions model : options )
           if( model.isChecked() )
               anyChecked = model.isChecked();

        // An error is raised only for a required, visible field with no checked option and no
        // selected key.
        if( isPreselected() && !anyChecked && getValue() == null && getView().getVisibility()==View.VISIBLE) {

            if(defaultText!=null){
                errors.add(defaultText);
            }
            else {
                    // Without a validation message from the model, the text is the select string
                    // followed by the field name.
                    String placeholder = "" + getModel().getName();
                    errors.add( getView().getResources().getString( StringResources.select ) + " " + placeholder );
            }

        }
        return errors;
    }

    @Override
    public Object getValue() {
        String value = "";
        List<String>  listOfKeys = new ArrayList<>();

        // value ends as the last key in HashMap order, so one selection returns that key as a
        // String and several in multi-select mode return the list.
        for( String key : selectedOptions.keySet() ) {
            value = key;
            if(multiSelect) {
                listOfKeys.add(key);
            }
        }
            return multiSelect && listOfKeys.size() > 1 ? listOfKeys : value.isEmpty() ? null : value;

    }

    @Subscribe
    public void receiveDependencyFromComponents( EventData eventData ) {
        // Visibility changes only when isRuleSatisfied holds; otherwise the current state is kept.
        if( isRuleSatisfied() ) {
            super.applyVisibilityState( resolveVisibilityState( eventData ) );
        }
    }

    public class KeyValueAdapter extends RecyclerView.Adapter<KeyValueAdapter.OptionViewHolder> {

        List<KeyValueOptions> options;

        private KeyValueAdapter( List<KeyValueOptions> options ) {
            this.options = options;
        }

        @Override
        public OptionViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
            View view = LayoutInflater.from( getContext() ).inflate( LayoutIds.journey_check_box, parent, false );
            return new OptionViewHolder( view );
        }

        @Override
        public void onBindViewHolder( OptionViewHolder holder, int position ) {
            KeyValueOptions model = options.get( position );
            holder.titleView.setText( model.getKey() );
            holder.checkBox.setChecked( model.isChecked() );

            // With properties present, a checked row uses the parsed checked colour when one is
            // set and the default colour otherwise; without properties the text colour is left as
            // it was.
            if (getModel().getProperties() != null) {
                if (getModel().getProperties().getCheckedTextColor() != null && model.isChecked()) {
                    holder.titleView.setTextColor(Color.parseColor(getModel().getProperties().getCheckedTextColor()));
                } else {
                    holder.titleView.setTextColor(getView().getResources().getColor(ColorIds.journey_checkbox_text));
                }
            }
        }

        @Override
        public int getItemCount() {
            return options.size();
        }

        class OptionViewHolder extends RecyclerView.ViewHolder {

            private CheckBox checkBox;
            private TextView titleView;

            public OptionViewHolder( View card ) {
                super( card );
                checkBox = card.findViewById( ViewIds.checkBox );

                titleView = card.findViewById( ViewIds.checkboxtitle);
            }

        }
    }

}
