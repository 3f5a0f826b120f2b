/*
 * Shows inbox entries in a RecyclerView, searches them in place and tells a listener when
 * scrolling nears the end. Rows are drawn from items, the caller's own list, while allItems is a
 * private copy that serves as the search base. Each search rebuilds items from allItems, so rows
 * added to items are only searchable after resetAllItems. Binding a row at a set distance from the
 * end of allItems fires the bottom-reached callback, and taps report the row's current adapter
 * position.
 */
package ae.gov.telvetro.smartsupplier.inbox;

import ae.gov.telvetro.smartsupplier.databinding.ArrowItemBaseBinding;
import ae.gov.telvetro.smartsupplier.model.InboxItem;
import ae.gov.telvetro.utils.UiHelper;
import ae.belvatro.smartsupplier.R;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class InboxAdapter extends RecyclerView.Adapter<InboxAdapter.InboxViewHolder> implements Filterable {
    /**
     * Shared with the caller and changed in place by the filter; its size is what getItemCount
     * reports.
     */
    private List<InboxItem> items;
    private OnItemClickListener listener;
    /**
     * Search base, filled only by the constructor and resetAllItems.
     */
    private final ArrayList<InboxItem> allItems;
    /**
     * Distance in rows from the end of allItems at which pagination fires; it is 5 until
     * setOnBottomReachedListener sets it.
     */
    private int paginationThreshold;
    private OnBottomReachedListener onBottomReachedListener;
    /**
     * Latest callback passed to filterItems, run after each published result.
     */
    private Function0<Unit> filterCallback;
    private Filter filter;

    public InboxAdapter(List<InboxItem> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
        allItems = new ArrayList(items);
        paginationThreshold = 5;
    }

    public final List<InboxItem> getItems() {
        return items;
    }

    /**
     * Copies the currently shown rows into the search base; if a search is active at that moment,
     * the filtered rows become the new base.
     */
    public final void resetAllItems() {
        allItems.clear();
        allItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull InboxViewHolder holder, int position) {
        // With 20 items and a threshold of 5, binding position 15 fires onBottomReached(15, 20);
        // the check uses allItems, so while a search is active the trigger position still follows
        // the full list size.
        if(onBottomReachedListener!=null && position == (allItems.size() - paginationThreshold)) {
            Integer allItemsFilteredSize = allItems.size();
            String sts ="allItemsFiltered size "+ allItemsFilteredSize.toString();
            Integer Diffrence =allItems.size() - paginationThreshold;
            sts ="allItemsFiltered.size() - paginationDifference"+ Diffrence.toString();
            onBottomReachedListener.onBottomReached(position, allItems.size());
        }
        holder.bind(items.get(position), listener);
    }

    @NonNull
    @Override
    public InboxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        ArrowItemBaseBinding binding = DataBindingUtil.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.inbox_list_item, parent, false));
        return new InboxViewHolder(binding);
    }

    /**
     * Filter searches on a worker thread and publishes on the main thread, so the callback runs
     * only after items has been refilled.
     */
    public void filterItems(String searchString, Function0<Unit> callback) {
        filterCallback = callback;
        getFilter().filter(searchString);
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener, int paginationThreshold) {
        this.onBottomReachedListener = onBottomReachedListener;
        this.paginationThreshold = paginationThreshold;
    }

    @Override
    public Filter getFilter() {
        // Created once and reused, so its single FilterResults object is shared by every search.
        if (filter != null) {
            return filter;
        }
        filter = new Filter() {
            private final FilterResults filterResults = new FilterResults();

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The matching rows are collected here. publishResults rebuilds the shared items
                // list in place from them, so anyone holding getItems() sees the new contents.
                List<InboxItem> result = new ArrayList<>();
                // A null or blank query restores every row from allItems.
                if (constraint == null || StringsKt.isBlank(constraint)) {
                    result.addAll(allItems);
                } else {
                    // case-insensitive match on title, description or date
                    List<InboxItem> filteredItems = CollectionsKt.filter(allItems, item -> (item.getTitle()!=null&&StringsKt.contains(item.getTitle(),constraint,true)) ||
                            (item.getDesc()!=null&& StringsKt.contains(item.getDesc(),constraint,true)) ||
                            (item.getDate()!=null&& StringsKt.contains(item.getDate(),constraint,true)));
                    result.addAll(filteredItems);
                }
                // values is a new list. publishResults copies it into items and redraws the list.
                filterResults.values = result;
                return filterResults;

            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // items is emptied and refilled rather than replaced, so the caller's list
                // reference stays valid.
                InboxAdapter.this.getItems().clear();
                InboxAdapter.this.getItems().addAll((List<InboxItem>) results.values);
                notifyDataSetChanged();
                Function0<Unit> callback = filterCallback;
                if (callback != null) {
                    callback.invoke();
                }
            }
        };
        return filter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class InboxViewHolder extends RecyclerView.ViewHolder {
        private ArrowItemBaseBinding binding;

        public InboxViewHolder(@NonNull ArrowItemBaseBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public void bind(InboxItem item, OnItemClickListener listener) {
            Drawable drawable;
            // Position is read at click time, so it reflects moves since binding; it can be
            // RecyclerView.NO_POSITION if the row has left the adapter.
            binding.getRoot().setOnClickListener(view -> listener.onItemClick(getAdapterPosition()));
            binding.titleView.setText(item.getTitle());
            binding.descView.setText(item.getDesc());
            binding.dateView.setText(UiHelper.INSTANCE.formatDate(item.getDate()));
            // Only type "FYA" gets the filled diamond and any other type gets the unfilled one; a
            // null type throws NullPointerException from the string switch.
            switch (item.getType()) {
                case "FYA": {
                    drawable = ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.diamond_filled);
                    break;
                }
                default: {
                    drawable = ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.diamond_unfilled);
                }
            }
            // First-strong right-to-left text direction is set only on API 23 and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.dateView.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG_RTL);
            }
            binding.diamondIcon.setImageDrawable(drawable);
            // Applies the bindings now so the recycled row shows the new item before it is drawn.
            binding.executePendingBindings();
        }
    }

    /**
     * Receives the bound position and the size of allItems.
     */
    public interface OnBottomReachedListener {
        void onBottomReached(int position, int allItemsFiltered);
    }
    public interface OnItemClickListener {
        void onItemClick(int adapterPosition);
    }
}
