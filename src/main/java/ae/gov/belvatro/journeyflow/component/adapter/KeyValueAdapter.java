/*
 * Shows key/value options as selectable rows and turns taps into selections. When the component
 * allows multiple picks, the constructor seeds selectedValues from options already checked. Each
 * row tap then toggles both that map and the option's checked flag, capped by maxSelection. In
 * single mode a tap instead posts an Outcome on the Otto Bus carrying the chosen option, its
 * position and its value under the component's name. The items list passed in is the one the
 * adapter reads, filters and refills, so callers see replaceItems changes in their own list.
 */
package ae.gov.belvatro.journeyflow.component.adapter;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.ui.binding.SelectableItemBinding;

import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.loader.PagedListPresenter;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.KeyValueOptions;
import ae.gov.belvatro.journeyflow.model.Outcome;
import ae.gov.belvatro.journeyflow.utils.ImageCache;

import com.squareup.otto.Bus;

import com.appdynamics.eumagent.runtime.c_2;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class KeyValueAdapter implements ListAdapter<KeyValueAdapter.KeyValueViewHolder, KeyValueOptions> {
    private Context context;
    /**
     * The same list object the caller passed in; replaceItems clears and appends to it in place.
     */
    private ArrayList<KeyValueOptions> items;
    private final Bus listener;
    private Component journey;
    /**
     * Upper bound on checked options in multiple mode; zero means no limit, because the tap
     * handler only blocks when maxSelection is non-zero.
     */
    private int maxSelection;
    /**
     * Checked option values, stored as value-to-value pairs; options sharing a value share one
     * entry, so the size can be lower than the count of checked rows.
     */
    private HashMap<String, String> selectedValues = new HashMap<>();

    public KeyValueAdapter(Context context, Component journey, ArrayList<KeyValueOptions> items, Bus listener) {
        this.listener = listener;
        this.context = context;
        this.items = items;
        this.journey = journey;

        // Selection state is tracked only in multiple mode; in single mode maxSelection stays zero
        // and selectedValues stays empty.
        if (journey.isMultiple()) {
            this.maxSelection = (int) journey.getMaxValue();
            for (KeyValueOptions option : items) {
                if (option.isChecked()) {
                    selectedValues.put(option.getValue(), option.getValue());
                }
            }
        }

    }

    @Override
    public ArrayList<KeyValueOptions> getItems() {
        return items;
    }

    @Override
    public PagedListPresenter getItemHelper() {
        // Each call builds a new presenter on the shared bus; the adapter keeps none.
        return new PagedListPresenter(listener);
    }

    @Override
    public void setColumnCount(int count) {
    }

    @Override
    public Class<KeyValueOptions[]> getArrayType() {
        return KeyValueOptions[].class;
    }

    @Override
    public int getItemLayoutId() {
        return LayoutIds.image_value_list_item;
    }

    @Override
    public int getDividerId() {
        return DrawableIds.divider_normal;
    }


    @Override
    public ArrayList<KeyValueOptions> filter(String textFilterQuery) {
        ArrayList<KeyValueOptions> filteredItems = new ArrayList<>();

        for (KeyValueOptions item : items) {
            // The match is case-insensitive on the key only; for example the query "al" matches a
            // key "Alpha". Both the key and the query must be non-null, or toLowerCase throws.
            if (item.getKey().toLowerCase().contains(textFilterQuery.toLowerCase())||item.getKey().contains(textFilterQuery)) {
                filteredItems.add(item);
            }
        }
        return filteredItems;
    }

    @Override
    public int getBackgroundId() {
        return ColorIds.journey_white;
    }

    @Override
    public void replaceItems(ArrayList<KeyValueOptions> pagedItems, boolean clearFirst) {

        // With clearFirst false the page is appended, so loading page 2 keeps the page 1 rows
        // ahead of it.
        if (clearFirst) {
            items.clear();
        }
        items.addAll(pagedItems);
    }

    @Override
    public void setChecked(boolean checked, boolean resync, int i) {

    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public KeyValueViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // Inflates the same layout that getItemLayoutId reports and casts its binding to
        // SelectableItemBinding, which that layout must produce.
        ViewDataBinding binding = DataBindingUtil.bind(LayoutInflater.from(context).inflate(LayoutIds.image_value_list_item, parent, false));
        KeyValueAdapter.KeyValueViewHolder holder = new KeyValueAdapter.KeyValueViewHolder((SelectableItemBinding) binding);

        return holder;
    }




    @Override
    public void bindViewHolder(KeyValueViewHolder holder, final KeyValueOptions option) {

        holder.binding.titleText.setText(option.getKey());

        holder.binding.logoImage.setVisibility(CommonUtils.isBlank(option.getIcon()) ? View.GONE : View.VISIBLE);

        // Loading needs only a non-null icon; the visibility line above has already hidden the
        // view for a blank one.
        if (option.getIcon() != null) {
            ImageCache.loadImage(context, option.getIcon(), holder.binding.logoImage);
        }

        // The checkbox is display-only: it is disabled so that the row's click listener, not the
        // box, changes the selection.
        holder.binding.checkBox.setVisibility(journey.isMultiple() ? View.VISIBLE : View.GONE);
        holder.binding.checkBox.setChecked(option.isChecked());
        holder.binding.checkBox.setEnabled(false);


        // The selected-tick image is set only in single mode, where it marks the one checked
        // option.
        if (!journey.isMultiple()) {
            holder.binding.selectedImage.setVisibility(option.isChecked() ? View.VISIBLE : View.GONE);
        }


        // INVISIBLE rather than GONE keeps the row height the same whether or not a detail is
        // present.
        holder.binding.detailText.setVisibility(CommonUtils.isBlank(option.getDetail()) ? View.INVISIBLE : View.VISIBLE);
        holder.binding.detailText.setText(option.getDetail());

        c_2.w(holder.binding.getRoot(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (journey.isMultiple()) {

                    // An unchecked option is refused once the cap is reached. With maxSelection 2
                    // and two values selected, tapping a third shows "Max limit is 2", while
                    // tapping a checked one still passes and unchecks it.
                    if ((selectedValues.size() >= maxSelection && maxSelection != 0) && !option.isChecked()) {
                        Toast.makeText(context, "Max limit is " + maxSelection, Toast.LENGTH_LONG).show();
                        return;
                    }

                    // Map membership decides whether to add or remove; the option's own flag is
                    // flipped separately just after.
                    if (selectedValues.containsKey(option.getValue())) {
                        selectedValues.remove(option.getValue());
                    } else {
                        selectedValues.put(option.getValue(), option.getValue());
                    }

                    option.setChecked(!option.isChecked());
                    // The checkbox is updated directly rather than by rebinding the row.
                    holder.binding.checkBox.setChecked(option.isChecked());

                } else {

                    Outcome outcome = new Outcome();
                    RequestParams2 reqParams = new RequestParams2();
                    // Pos is the first index whose element equals option, or -1 if the option is
                    // no longer in items.
                    reqParams.add("Lookup", option);
                    reqParams.add("Pos", items.indexOf(option));
                    reqParams.add(journey.getName(), option.getValue());

                    outcome.setTitle(journey.getName());
                    outcome.setResult(reqParams);

                    // Posting on the bus hands the choice to whatever subscribes for Outcome; the
                    // adapter keeps no single-mode selection itself.
                    listener.post(outcome);
                }
            }
        });
    }


    @Override
    public void setCallback(Handler.Callback callback) {

    }

    @Override
    public View getEmptyView() {
        return null;
    }

    class KeyValueViewHolder extends RecyclerView.ViewHolder {
        /**
         * Binding for the selectable row layout; bindViewHolder reaches every view through it.
         */
        SelectableItemBinding binding;

        KeyValueViewHolder(SelectableItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


    }


}
