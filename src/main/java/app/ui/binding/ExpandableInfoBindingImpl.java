/*
 * Concrete binding for an expandable info layout built on DetailBinding. The public constructor
 * maps seven slots from the view tree, and the private one hands slots 1 to 6 to the DetailBinding
 * constructor while keeping the root LinearLayout itself. No variables or observed fields exist,
 * so invalidateAll and executeBindings only set and clear one dirty bit.
 */
package app.ui.binding;

import app.resources.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ExpandableInfoBindingImpl extends DetailBinding {
  private static final ViewDataBinding.IncludedLayouts includeBindings = null;

  private static final SparseIntArray viewIdMap;

  static {
    // Maps the six view ids to slots 1 to 6, and the root takes slot 0.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(ViewIds.mainView,1);
    viewIdMap.put(ViewIds.title,2);
    viewIdMap.put(ViewIds.iconView,3);
    viewIdMap.put(ViewIds.expandLayout,4);
    viewIdMap.put(ViewIds.description,5);
    viewIdMap.put(ViewIds.infoLayout,6);
  }

  /**
   * All bits are set at first, and the constructor's invalidateAll reduces the value to 1.
   */
  private long dirtyFlags = -1;

  private final LinearLayout rootLayout3;

  public ExpandableInfoBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    // Seven slots with no included layouts, hence the null includeBindings.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 7, includeBindings, viewIdMap));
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
    return false;
  }

  @Override
  protected void executeBindings() {
    // Reads and resets the flag under the lock. Nothing else runs because the layout binds no
    // expressions.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }

  private ExpandableInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments go in the order DetailBinding's constructor takes them, not in slot order. Slots
    // 5, 4, 3, 6, 1 and 2 hold the description, expand layout, icon, info layout, main view and
    // title according to viewIdMap.
    super(bindingComponent, root, 0, (TextView) bindings[5], (LinearLayout) bindings[4], (ImageView) bindings[3], (LinearLayout) bindings[6], (RelativeLayout) bindings[1], (TextView) bindings[2]);
    this.rootLayout3 = (LinearLayout) bindings[0];
    // Clears the root's binding tag after mapBindings has read it.
    this.rootLayout3.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }
}
