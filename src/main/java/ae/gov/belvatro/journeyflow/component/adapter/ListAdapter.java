package ae.gov.belvatro.journeyflow.component.adapter;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import ae.gov.belvatro.journeyflow.component.loader.PagedListPresenter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Contract that FilterableListAdapter delegates to. T is the view holder and K is the item model.
 */
public interface ListAdapter<T extends RecyclerView.ViewHolder, K> {
    ArrayList<K> getItems();

    <T extends PagedListPresenter> T getItemHelper();

    Class<K[]> getArrayType();

    int getItemLayoutId();

    T createViewHolder(ViewGroup parent, int viewType);

    int getDividerId();

    void setCallback(Handler.Callback callback);

    ArrayList<K> filter(String filterText);

    /**
     * Check state of the item at the index; adapters without check boxes ignore it.
     */
    default void setChecked(boolean checked, boolean allChecked, int index) {
    }

    int getBackgroundId();

    View getEmptyView();

    void setColumnCount(int columnCount);

    void bindViewHolder(T hold, K model);

    /**
     * The view type of the item at the position; one type unless overridden.
     */
    default int getItemViewType(int i) {
        return 0;
    }

    void replaceItems(ArrayList<K> resourceModels, boolean clearItems);

    /**
     * Paging progress of the list; adapters that show a loading row override it.
     */
    default void setPagingState(boolean loading, boolean hasMore, int page) {
    }

    /**
     * Grid columns taken by the item at the position; one unless overridden.
     */
    default int getSpanSize(int position) {
        return 1;
    }
}
