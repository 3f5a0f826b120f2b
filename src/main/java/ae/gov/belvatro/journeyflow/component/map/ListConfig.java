/*
 * Keeps two lists. items is the caller's list, held by reference. allItems is a private copy that
 * filter searches, so filtering never shrinks the source. filter only builds and returns a new
 * list, while replaceItems appends to, or clears, both lists together to keep them in step.
 * bindViewHolder fills a CornerCardBinding row and hides the address or hours line when it is
 * empty. Several interface hooks (callbacks, checking, column count, dividers) are accepted but do
 * nothing here.
 */
package ae.gov.belvatro.journeyflow.component.map;

import ae.gov.belvatro.journeyflow.component.adapter.ListAdapter;
import ae.gov.belvatro.journeyflow.component.loader.PagedListPresenter;
import ae.gov.belvatro.journeyflow.component.map.model.MapLocation;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ColorIds;
import app.resources.LayoutIds;
import app.ui.binding.CornerCardBinding;

import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Fixed list of map locations for a LookupListComponent: each row shows the title, the address
 * and the opening hours, with the configured icon before the title. Filtering keeps the locations
 * whose title or address contains the text, ignoring case. The list does not page, so without a
 * bus its presenter gets a private one.
 */
public class ListConfig implements ListAdapter<ListConfig.LocationViewHolder, MapLocation> {

    private final Context context;
    /**
     * This is the unfiltered source for filter. It is only changed through replaceItems.
     */
    private final ArrayList<MapLocation> allItems;
    /**
     * This is the same list object the constructor received, so changes made through replaceItems
     * are also visible to the caller.
     */
    private final ArrayList<MapLocation> items;
    private final Component model;
    private final Bus eventBus;
    /**
     * This is a drawable resource id. It stays 0 until setIcon is called, and an id of 0 shows no
     * icon before the title.
     */
    private int icon;

    public ListConfig(Context context, ArrayList<MapLocation> items, Component model, Bus eventBus) {
        this.context = context;
        // The copy is taken once, at construction. Later edits the caller makes to its own list
        // are not seen by filter.
        this.allItems = new ArrayList<>(items);
        this.items = items;
        this.model = model;
        this.eventBus = eventBus;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    @Override
    public ArrayList<MapLocation> getItems() {
        return items;
    }

    @Override
    @SuppressWarnings("unchecked")
    public PagedListPresenter getItemHelper() {
        // A new presenter is created on every call rather than cached. Without a bus it gets a
        // fresh Bus that nothing else posts to.
        return new PagedListPresenter(eventBus != null ? eventBus : new Bus());
    }

    @Override
    public Class<MapLocation[]> getArrayType() {
        return MapLocation[].class;
    }

    @Override
    public int getItemLayoutId() {
        return LayoutIds.location_list_item;
    }

    @Override
    public LocationViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
        return new LocationViewHolder((CornerCardBinding) DataBindingUtil.bind(view));
    }

    @Override
    public int getDividerId() {
        // 0 means this list has no divider drawable.
        return 0;
    }

    @Override
    public void setCallback(Handler.Callback callback) {
    }

    @Override
    public ArrayList<MapLocation> filter(String filterText) {
        // A null or empty query returns a copy of every location, so the caller can change the
        // result without touching allItems.
        if (TextUtils.isEmpty(filterText)) {
            return new ArrayList<>(allItems);
        }
        // The query and each field are lower-cased with the same default locale. The query "main
        // st" therefore matches the address "12 Main Street".
        String query = filterText.toLowerCase(Locale.getDefault());
        ArrayList<MapLocation> result = new ArrayList<>();
        for (MapLocation location : allItems) {
            if (contains(location.getTitle(), query) || contains(location.getAddress(), query)) {
                result.add(location);
            }
        }
        return result;
    }

    private static boolean contains(String text, String query) {
        // A null title or address never matches, so locations without those fields are still safe
        // to filter.
        return text != null && text.toLowerCase(Locale.getDefault()).contains(query);
    }

    @Override
    public void setChecked(boolean checked, boolean allChecked, int index) {
    }

    @Override
    public int getBackgroundId() {
        return ColorIds.journey_white;
    }

    @Override
    public View getEmptyView() {
        return null;
    }

    @Override
    public void setColumnCount(int columnCount) {
    }

    @Override
    public void bindViewHolder(LocationViewHolder holder, MapLocation location) {
        holder.binding.txtViewTitle.setText(location.getTitle());
        // The relative variant puts the icon on the start side, which is the left in left-to-right
        // layouts and the right in right-to-left layouts.
        holder.binding.txtViewTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
        setOptionalText(holder.binding.txtViewSummary, location.getAddress());
        setOptionalText(holder.binding.txtViewDesc, location.getOpenHours());
    }

    private static void setOptionalText(android.widget.TextView view, String text) {
        view.setText(text);
        // Null and empty text both hide the line, so a location without opening hours shows only
        // the title and address.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    public void replaceItems(ArrayList<MapLocation> resourceModels, boolean clearItems) {
        // Both lists are cleared together. Clearing only one would let filter return rows that are
        // no longer shown, or drop rows that are.
        if (clearItems) {
            items.clear();
            allItems.clear();
        }
        // The new rows go into both lists, so they appear at once and can also be found by filter.
        items.addAll(resourceModels);
        allItems.addAll(resourceModels);
    }

    /**
     * The holder is static because it needs nothing from the adapter instance, only its own
     * binding.
     */
    static class LocationViewHolder extends RecyclerView.ViewHolder {
        final CornerCardBinding binding;

        LocationViewHolder(CornerCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
