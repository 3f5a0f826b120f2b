/*
 * Concrete binding for the title and description layout. mapBindings gathers three slots (the root
 * LinearLayout at 0 and the two text views at 1 and 2), and the private constructor casts them
 * into the base fields. With no variables, the dirty flag only moves between set and clear.
 */
package app.ui.binding;

import app.resources.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TitleDescBindingImpl extends TitleDescBinding2 {
  private static final ViewDataBinding.IncludedLayouts includeBindings = null;

  private static final SparseIntArray viewIdMap;

  static {
    // The title takes slot 1 and the description slot 2.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(ViewIds.txtViewTitle,1);
    viewIdMap.put(ViewIds.txtViewDesc,2);
  }

  /**
   * -1 at first, 1 after the constructor's invalidateAll, and 0 after each executeBindings.
   */
  private long dirtyFlags = -1;

  public TitleDescBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    // Three slots: the root plus the two text ids.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, includeBindings, viewIdMap));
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
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }

  private TitleDescBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root is slot 0 and becomes the public linearLayout field, so no separate root field is
    // kept.
    super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
    // Clears the root's binding tag through that field after mapping.
    this.linearLayout.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }
}
