/*
 * Shows a ListAdapter's items in a RecyclerView with text filtering on top. It keeps a full copy
 * of the delegate's items and a visible subset, and view creation, view types and binding all go
 * to the delegate. getFilter replaces the visible subset with the delegate's matches, or with the
 * full copy for empty text, then redraws and reports the rows to an optional ItemsLoadListener.
 * Binding a row a set distance from the end calls an optional page-end listener, and the attached
 * RecyclerView is kept so setSelection can scroll.
 */
package ae.gov.belvatro.journeyflow.component.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FilterableListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private ItemsLoadListener itemListener;
    private ArrayList items = new ArrayList();
    /**
     * How many rows before the last one the page-end callback fires; 5 unless setPageEndListener
     * changes it.
     */
    private int paginationDifference = 5;

    public interface OnPageEndListener{
        void onNearEnd(int pos, int total);
    }

    private OnPageEndListener pageEndListener;
    private ListAdapter delegate;
    /**
     * Rows actually shown; getItem, indexOf and every bind use positions in this list, which
     * differ from positions in items while a filter is active.
     */
    private ArrayList visibleItems = new ArrayList();
    private RecyclerView recyclerView;

    public FilterableListAdapter(Context context, ListAdapter delegate){
        this.delegate = delegate;
        items.addAll(delegate.getItems());
        visibleItems.addAll(this.delegate.getItems());
        if(delegate instanceof DecoratedAdapter){
            ((DecoratedAdapter) delegate).setDecoration(this);
        }
    }

    public Object getItem(int pos){
        return visibleItems.get(pos);
    }

    public int indexOf(Object item){
        return visibleItems.indexOf(item);
    }

    /**
     * Re-reads the delegate's items into both lists, which also drops any active filter, since
     * visibleItems then holds everything.
     */
    public void refresh(){
        items.clear();
        visibleItems.clear();
        items.addAll(delegate.getItems());
        visibleItems.addAll(delegate.getItems());
        notifyDataSetChanged();
    }

    /**
     * Scrolls the list that shows this adapter to the item at the position; -1 (not found) is
     * ignored.
     */
    public void setSelection(int position) {
        if (recyclerView != null && position >= 0) {
            recyclerView.scrollToPosition(position);
        }
    }

    /**
     * Redraws the rows from the items as they are now, keeping the current filter.
     */
    public void refreshView() {
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Held only while attached, so setSelection does nothing after detach.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    public void setPageEndListener(OnPageEndListener pageEndListener, int paginationDifference) {
        this.pageEndListener = pageEndListener;
        this.paginationDifference = paginationDifference;
    }

    public void setItemsLoadListener(ItemsLoadListener itemsLoadListener){
        this.itemListener = itemsLoadListener;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String string = constraint.toString();
                // Runs on the Filter's worker thread; empty text yields the items list itself
                // rather than a copy, and any other text is matched by the delegate.
                ArrayList allItemsFiltered = string.isEmpty() ? FilterableListAdapter.this.items : delegate.filter(string);
                FilterResults results = new FilterResults();
                results.values = allItemsFiltered;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results != null) {
                    // Runs on the main thread, so the rows and the listener both see the rebuilt
                    // visibleItems.
                    visibleItems.clear();
                    if (results.values != null) {
                        visibleItems.addAll((List) results.values);
                        notifyDataSetChanged();
                        if (itemListener != null) {
                            itemListener.onItemsLoaded(visibleItems);
                        }
                    }
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public int getItemViewType(int i) {
        return delegate.getItemViewType(i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Example: with 20 visible rows and a difference of 5, binding position 15 calls
        // onNearEnd(15, 20); it fires again whenever that row is rebound, and never when the
        // difference exceeds the row count.
        if(pageEndListener != null && position == visibleItems.size() - paginationDifference){
            String msg = "allItemsFiltered size " + visibleItems.size();
            String msg2 = "allItemsFiltered.size() - paginationDifference" + (visibleItems.size() - paginationDifference);
            pageEndListener.onNearEnd(position, visibleItems.size());
        }
        delegate.bindViewHolder(holder, visibleItems.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegate.createViewHolder(parent, viewType);
    }
}
