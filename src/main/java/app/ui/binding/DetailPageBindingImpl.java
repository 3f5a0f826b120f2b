/*
 * Concrete binding for the detail screen. The public constructor maps the view tree into ten
 * slots, and the private one casts each slot to its field type. The layout has no variables or
 * observed fields, so its only state is a dirty flag that invalidateAll sets to 1 and
 * executeBindings clears.
 */
package app.ui.binding;

import app.resources.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DetailPageBindingImpl extends DetailPageBinding {
  /**
   * Null because the layout includes no other binding layouts.
   */
  private static final ViewDataBinding.IncludedLayouts includeBindings = null;

  private static final SparseIntArray viewIdMap;

  static {
    // Slots 1 to 9 come from these view ids, and slot 0 is the root view.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(ViewIds.relativeLayout2,1);
    viewIdMap.put(ViewIds.mainView,2);
    viewIdMap.put(ViewIds.bgImage,3);
    viewIdMap.put(ViewIds.bgImageBg,4);
    viewIdMap.put(ViewIds.titleTextView,5);
    viewIdMap.put(ViewIds.relativeLayout3,6);
    viewIdMap.put(ViewIds.detailTextView,7);
    viewIdMap.put(ViewIds.additionalComponents,8);
    viewIdMap.put(ViewIds.buttonHolder,9);
  }

  /**
   * Starts at -1, with all bits set, and the constructor's invalidateAll sets it to 1, so a new
   * binding reports pending work until its first pass.
   */
  private long dirtyFlags = -1;

  private final ConstraintLayout rootLayout;

  public DetailPageBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    // Ten slots in total: the root at 0 plus the nine ids in viewIdMap.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 10, includeBindings, viewIdMap));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single bit is enough because no variable can be set.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // The layout declares no variables, so no id is accepted.
      return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the local field count is 0, so every notification
    // is declined.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag. There are no expressions, so no view is updated, and afterwards
    // hasPendingBindings returns false.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }

  private DetailPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, additionalComponents comes from slot 8 and titleTextView from slot 5, while
    // mainView and relativeLayout2 arrive from slots 2 and 1.
    super(bindingComponent, root, 0, (LinearLayout) bindings[8], (ImageView) bindings[3], (ImageView) bindings[4], (FrameLayout) bindings[9], (TextView) bindings[7], (ConstraintLayout) bindings[2], (ScrollView) bindings[1], (RelativeLayout) bindings[6], (TextView) bindings[5]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called last so the rebind is scheduled only after all fields are assigned.
    this.invalidateAll();
  }
}
