/*
 * Binds the inbox layout and drives its included empty-state layout as a child binding. Static
 * data tells mapBindings to fill six slots: the root layout in slot 0, the included
 * inbox_empty_view binding in slot 1, and the search view, header title, swipe refresh layout and
 * veil recycler view in slots 2 to 5. The child binding is the one observed local field, so its
 * change notices arrive through onFieldChange. invalidateAll, hasPendingBindings and
 * executeBindings each also act on the child.
 */
package ae.gov.telvetro.smartsupplier.databinding;

import ae.belvatro.smartsupplier.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.skydoves.androidveil.VeilRecyclerFrameView;

public class InboxBinding extends InboxBaseBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIdMap;
  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(6);
    // The include sits inside the view in slot 0 and its binding is stored in slot 1, which is why
    // viewIdMap starts at 2.
    includedLayouts.setIncludes(0, 
            new String[] {"inbox_empty_view"},
            new int[] {1},
            new int[] {R.layout.inbox_empty_view});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.searchView, 2);
    viewIdMap.put(R.id.headerTitle, 3);
    viewIdMap.put(R.id.swipeRefreshLayout, 4);
    viewIdMap.put(R.id.veilRecyclerView, 5);
  }
  // status bits
  private long dirtyBits = -1L;
  public InboxBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
  }
  /**
   * Only field id 0 marks this binding dirty, by setting bit 0x1; any other id is ignored and
   * returns false.
   */
  private boolean onChangeHeader(EmptyStateBaseBinding Header, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                dirtyBits |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyBits != 0) {
        return true;
      }
    }
    // Work pending in the child also counts, so a clean parent with a dirty child still returns
    // true.
    if (empty.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyBits = 0x2L;
    }
    empty.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // The layout declares no variables, so no id is accepted.
      return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeader((EmptyStateBaseBinding) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyBits = 0;
    }
    executeBindingsOn(empty);
  }
  private InboxBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (ae.gov.telvetro.smartsupplier.databinding.EmptyStateBaseBinding) bindings[1]
        , (AppCompatTextView) bindings[3]
        , (LinearLayoutCompat) bindings[0]
        , (SearchView) bindings[2]
        , (SwipeRefreshLayout) bindings[4]
        , (VeilRecyclerFrameView) bindings[5]
        );
    this.layoutRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
