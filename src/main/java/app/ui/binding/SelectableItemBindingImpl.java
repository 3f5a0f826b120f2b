/*
 * Concrete binding for a selectable list item with a check box, logo and selection images, and
 * title and detail texts under a RelativeLayout root. The public constructor maps six slots, and
 * the private one casts them into SelectableItemBinding's fields. The single dirty bit is set by
 * invalidateAll and cleared by executeBindings without touching any view.
 */
package app.ui.binding;

import app.resources.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SelectableItemBindingImpl extends SelectableItemBinding {
  private static final ViewDataBinding.IncludedLayouts includeBindings = null;

  private static final SparseIntArray viewIdMap;

  static {
    // Five ids fill slots 1 to 5, and the root RelativeLayout is slot 0.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(ViewIds.checkBox,1);
    viewIdMap.put(ViewIds.imgLogo,2);
    viewIdMap.put(ViewIds.txtViewTitle,3);
    viewIdMap.put(ViewIds.txtViewDetail,4);
    viewIdMap.put(ViewIds.imgSelected,5);
  }

  /**
   * Nonzero from creation: -1 first, then 1 after the constructor's invalidateAll, then 0 after
   * each pass.
   */
  private long dirtyFlags = -1;

  private final RelativeLayout rootLayout;

  public SelectableItemBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    // Six slots: the five ids plus the root, with no included layouts.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 6, includeBindings, viewIdMap));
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
    // No observable fields are registered, so this returns false for every report.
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

  private SelectableItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The selected image from slot 5 comes before the texts, then detail from slot 4 and title
    // from slot 3, matching the base parameter order.
    super(bindingComponent, root, 0, (CheckBox) bindings[1], (ImageView) bindings[2], (ImageView) bindings[5], (TextView) bindings[4], (TextView) bindings[3]);
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the root's binding tag once mapBindings has read it; setRootTag then stores this
    // binding on the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }
}
