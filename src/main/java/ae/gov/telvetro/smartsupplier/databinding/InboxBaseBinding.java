/*
 * Holds the inbox screen's views and the included empty-state binding as public final fields,
 * filled once by a subclass constructor such as InboxBinding.
 */
package ae.gov.telvetro.smartsupplier.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.skydoves.androidveil.VeilRecyclerFrameView;

public abstract class InboxBaseBinding extends ViewDataBinding {
  public final EmptyStateBaseBinding empty;

  public final AppCompatTextView headerTitle;

  public final LinearLayoutCompat layoutRoot;

  public final SearchView searchView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final VeilRecyclerFrameView veilRecyclerView;

  protected InboxBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyStateBaseBinding empty, AppCompatTextView headerTitle, LinearLayoutCompat layoutRoot,
      SearchView searchView, SwipeRefreshLayout swipeRefreshLayout,
      VeilRecyclerFrameView veilRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    // Registers the included binding as contained by this one, so the library routes the child's
    // rebind requests through this binding; this call must come after empty is assigned.
    setContainedBinding(this.empty);
    this.headerTitle = headerTitle;
    this.layoutRoot = layoutRoot;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.veilRecyclerView = veilRecyclerView;
  }
}
