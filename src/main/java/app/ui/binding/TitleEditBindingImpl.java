/*
 * Concrete binding for a layout with a title text and an editable detail field under a
 * LinearLayout root. The public constructor maps three slots, and the private one casts slot 2 to
 * EditText and slot 1 to TextView for the base constructor. No variables or observed fields exist,
 * so binding work is only a dirty flag being set and cleared.
 */
package app.ui.binding;

import app.resources.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TitleEditBindingImpl extends TitleEditBinding {
  private static final ViewDataBinding.IncludedLayouts includeBindings = null;

  private static final SparseIntArray viewIdMap;

  static {
    // Slot 1 is the title, slot 2 the detail field and slot 0 the root.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(ViewIds.title,1);
    viewIdMap.put(ViewIds.detail,2);
  }

  /**
   * Starts fully set and becomes 1 in the constructor's invalidateAll.
   */
  private long dirtyFlags = -1;

  private final LinearLayout rootLayout;

  public TitleEditBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    // Three slots with no included layouts, hence the null includeBindings.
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
    // No observed fields exist, so change reports are always declined.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // The flag is cleared under the lock, and no view is touched afterwards.
      this.dirtyFlags = 0;
    }
  }

  private TitleEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (EditText) bindings[2], (TextView) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    // The root is kept privately here, and its binding tag is cleared after mapping.
    this.rootLayout.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }
}
