/*
 * Shows the model's options as a grid of bordered buttons and reports picks in single- or
 * multi-select mode. setupViews builds the grid once, and each tap goes to onItemClick, which
 * updates either selectedIndex (single) or selectedValues plus each option's checked flag (multi)
 * before redrawing every cell. A single pick is sent only as RequestParams2 through dispatchData.
 * Multi picks go through notifySelection, which sends both an EventData model update and
 * RequestParams2. onDelayedUpdate restores a stored selection, and refresh clears every kind of
 * selection and sends null.
 */
package ae.gov.belvatro.journeyflow.component.actionbuttons;

import app.resources.ColorIds;
import app.resources.DimenIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StyleIds;
import app.resources.ViewIds;

import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.telvetro.recyclerview.gesture.RecyclerItemClickListener;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.KeyValueOptions;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ListComponent extends BaseComponent {

    /**
     * -1 means nothing is picked. It is set only in single-select mode and by onDelayedUpdate, and
     * the adapter compares it with each position.
     */
    private int selectedIndex = -1;
    private boolean multiSelect = false;
    /**
     * A model maximum of 0 means no limit, and setupViews then sets it to the option count.
     */
    private int maxSelect = 0;
    /**
     * Multi-select picks, keyed by option value and holding the option key as label; the keys are
     * what get sent.
     */
    private HashMap<String, String> selectedValues = new HashMap<>();
    private RecyclerView recyclerView;
    private List<KeyValueOptions> options;

    /**
     * The adapter holds this same list, so resetting the checked flags here makes the next redraw
     * show nothing as checked.
     */
    private void clearSelections() {
        if (options != null) {
            for (KeyValueOptions item : options) {
                item.setChecked(false);
            }
        }
    }

    public ListComponent(Context context, ViewGroup parent, Component model, Bus eventBus) {
        super(context, parent, model, eventBus);
        setupViews(this.getView());
    }

    /**
     * Each cell inflates the shared button layout under the border theme and reads the component's
     * selectedIndex when it is bound.
     */
    public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionViewHolder> {

        private int padding = (int) getContext().getResources().getDimension(DimenIds.spacing_1x);
        private List<KeyValueOptions> items;

        @NonNull
        @Override
        public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(), StyleIds.borderButton);
            View view = LayoutInflater
                    .from(contextThemeWrapper)
                    .inflate(LayoutIds.button_component,
                            viewGroup,
                            false);
            return new OptionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
            KeyValueOptions option = items.get(position);
            // The option key is the visible label; the value is what gets sent.
            holder.button.setText(option.getKey());
            holder.button.setTextSize(14);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(padding, padding, padding, padding);
            holder.button.setLayoutParams(params);
            // The unselected look is set on every bind, because a recycled holder may still carry
            // the selected look from another position.
            holder.button.setBackgroundResource(DrawableIds.listing_button_border);
            holder.button.setTextColor(getContext().getResources().getColor(ColorIds.journey_blue));
            // A cell looks selected when it matches the single-select index or its option is
            // checked (multi-select or restored).
            if (selectedIndex == position || option.isChecked()) {
                holder.button.setBackgroundResource(DrawableIds.listing_button_border_selected);
                holder.button.setTextColor(getContext().getResources().getColor(ColorIds.journey_white));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class OptionViewHolder extends RecyclerView.ViewHolder {
            private Button button;

            public OptionViewHolder(@NonNull View itemView) {
                super(itemView);
                button = itemView.findViewById(ViewIds.button);
            }
        }

        private OptionAdapter(List<KeyValueOptions> options) {
            this.items = options;
        }

    }

    private void onItemClick(int index) {
        KeyValueOptions option = options.get(index);

        if (multiSelect) {
            String value = option.getValue();
            // The limit only blocks additions. With maxSelect 2 and two already picked, tapping a
            // third shows the snackbar and changes nothing, but tapping a picked one still removes
            // it.
            if (!option.isChecked() && selectedValues.size() >= maxSelect) {
                showSnackbar("Max limit is " + maxSelect);
                return;
            }
            if (selectedValues.containsKey(value)) {
                selectedValues.remove(value);
            } else {
                selectedValues.put(value, option.getKey());
            }
            notifySelection();
            // notifySelection reads only selectedValues, so flipping the checked flag afterwards
            // does not change what is sent.
            options.get(index).setChecked(!options.get(index).isChecked());
        } else {
            // Tapping the selected option again clears the pick and sends null. With index 2
            // picked, tapping 2 gives -1 and null, and tapping 0 sends option 0's value.
            selectedIndex = selectedIndex == index ? -1 : index;
            RequestParams2 params = new RequestParams2();
            params.add(getModel().getName(), selectedIndex == -1 ? null : options.get(index).getValue());
            this.dispatchData(params);
        }

        // The whole grid is redrawn, because the previously selected cell changes too.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    private void setupViews(View itemView) {
        multiSelect = getModel().isMultiple();
        maxSelect = (int) getModel().getMaxValue();
        TextView title = (TextView) itemView.findViewById(ViewIds.textViewTitle);
        title.setText(getModel().getTitle());
        title.setVisibility(View.VISIBLE);

        recyclerView = (RecyclerView) itemView.findViewById(ViewIds.recyclerView);
        options = getModel().getOptions();
        clearSelections();
        // More than two options use three columns, otherwise two: 2 options give one row of two,
        // and 5 options give two rows of three.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), options.size() > 2 ? 3 : 2);
        recyclerView.setLayoutManager(layoutManager);

        // This runs after the options are known, so a zero limit becomes "all options".
        if (maxSelect == 0) {
            maxSelect = options.size();
        }
        OptionAdapter adapter = new OptionAdapter(options);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ListComponent.this.onItemClick(position);
            }
        }));

        // Resolve the initial visibility state
        this.receiveDependencyFromComponents(null);
    }

    /**
     * No picks send null, one pick sends a plain string and several send a list: {"A"} gives "A",
     * and {"A","B"} gives a list in HashMap order, not tap order. The same value goes out as both
     * an EventData and RequestParams2.
     */
    private void notifySelection() {
        ArrayList<String> keys = new ArrayList<>();
        for (String value : selectedValues.keySet()) {
            keys.add(value);
        }
        EventData data = new EventData(getModel().getName());
        data.put2("key", keys.isEmpty() ? null : keys.size() > 1 ? keys : keys.get(0));
        this.dispatchModel(data);

        RequestParams2 params = new RequestParams2();
        params.add(getModel().getName(), keys.isEmpty() ? null : keys.size() > 1 ? keys : keys.get(0));
        this.dispatchData(params);
    }

    /**
     * Takes either a single string or a list of strings, and matches each entry case-insensitively
     * against option values, stopping at its first match. In multi mode matches become checked; in
     * single mode the flag is set to false and selectedIndex ends at the last match. Matches also
     * go into selectedValues, and notifySelection then publishes them in either mode.
     */
    @Override
    protected void onDelayedUpdate() {
        ArrayList<String> subValues = new ArrayList<>();
        if (getModel().getSelectedObject() instanceof String) {
            subValues.add(getModel().getSelectedObject().toString());
        } else {
            subValues = (ArrayList<String>) getModel().getSelectedObject();
        }

        for (String subValue : subValues) {
            for (int i = 0; i < options.size(); i++) {
                KeyValueOptions option = options.get(i);
                String value = option.getValue();
                if (subValue.equalsIgnoreCase(value)) {
                    selectedValues.put(value, option.getKey());
                    options.get(i).setChecked(this.multiSelect);
                    this.selectedIndex = this.multiSelect ? -1 : i;
                    break;
                }
            }
        }

        recyclerView.getAdapter().notifyDataSetChanged();
        notifySelection();
    }

    @Override
    public void refresh() {
        super.refresh();
        // Clears the checked flags, the index and the map, redraws if the adapter exists, and then
        // sends null as the value.
        clearSelections();
        selectedIndex = -1;
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        if (selectedValues != null) {
            selectedValues.clear();
        }
        this.sendSingleValue(null);
    }

    /**
     * Visibility is re-resolved only when isRuleSatisfied holds; otherwise the current visibility
     * is left as it is.
     */
    @Subscribe
    public void receiveDependencyFromComponents(EventData data) {
        if (this.isRuleSatisfied())
            super.applyVisibilityState(this.resolveVisibilityState(data));
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.list_component;
    }
}
