/*
 * Concrete binding for the grid title layout. mapBindings fills three slots (the root, the
 * included recycler binding and the title), and the private constructor casts them into fields.
 * Dirty bit 1 marks a full invalidation and bit 0 a change reported by the nested recycler
 * binding. executeBindings clears both bits and then runs the nested binding's pending bindings,
 * so one pass covers both parent and child.
 */
package app.ui.binding;

import app.resources.DefaultValues;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GridTitleBindingImpl extends GridTitleBinding {
  /**
   * Three slots: 0 is the root, 1 the included binding and 2 the title.
   */
  private static final ViewDataBinding.IncludedLayouts includeBindings = new ViewDataBinding.IncludedLayouts(3);

  private static final SparseIntArray viewIdMap;

  static {
    // The recycler layout is included into the root view at binding index 1.
    includeBindings.setIncludes(0, new String[]{"recylerview"}, new int[]{1}, new int[]{LayoutIds.recylerview});
    // Only the title is found by id. The root and the included binding get their slots from layout
    // tags and includeBindings.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(ViewIds.txtView_grid_title,2);
  }

  /**
   * Starts at -1 and becomes 2 in the constructor's invalidateAll. A nested change then ORs in 1,
   * giving 3.
   */
  private long dirtyFlags = -1;

  private final LinearLayout rootLayout;

  public GridTitleBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, includeBindings, viewIdMap));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the nested binding also makes this binding pending.
    if (recyclerView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites any earlier bits with bit 1, then invalidates the nested binding too before
      // scheduling a pass.
      dirtyFlags = 2;
    }
    recyclerView.invalidateAll();
    requestRebind();
  }

  private boolean onChangeRecyclerView(BaseRecyclerBinding recyclerView, int fieldId) {
    // Only the field id DefaultValues.NONE counts as a change to the whole nested binding. Other
    // ids return false and leave the flags untouched.
    if (fieldId == DefaultValues.NONE) {
      synchronized (this) {
        dirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // The layout declares no variables, so no id is accepted.
      return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the nested recycler binding and is the only field, given the count of 1
    // passed in the constructor.
    switch (localFieldId) {
      case 0: {
        return onChangeRecyclerView((BaseRecyclerBinding) object, fieldId);
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Flushes the nested binding inside this pass, after the flags are cleared.
    ViewDataBinding.executeBindingsOn(recyclerView);
  }

  private GridTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count for the nested binding. Slot 1 becomes recyclerView and slot
    // 2 the title.
    super(bindingComponent, root, 1, (BaseRecyclerBinding) bindings[1], (TextView) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }
}
