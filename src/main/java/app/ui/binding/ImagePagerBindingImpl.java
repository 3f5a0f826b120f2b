/*
 * Concrete binding for the image carousel layout. The public constructor maps six slots from the
 * view tree, and the private one casts them into the order ImagePagerBinding2 expects. With no
 * variables or observed fields, the dirty flag is only set by invalidateAll and cleared by
 * executeBindings, which updates no views.
 */
package app.ui.binding;

import app.resources.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

public class ImagePagerBindingImpl extends ImagePagerBinding2 {
  private static final ViewDataBinding.IncludedLayouts includeBindings = null;

  private static final SparseIntArray viewIdMap;

  static {
    // Slots 1 to 5 come from these ids, and the root LinearLayout is slot 0.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(ViewIds.imagePager,1);
    viewIdMap.put(ViewIds.indicator,2);
    viewIdMap.put(ViewIds.txtViewTitle,3);
    viewIdMap.put(ViewIds.txtViewModelMiles,4);
    viewIdMap.put(ViewIds.txtViewPrice,5);
  }

  /**
   * Holds -1 until the constructor's invalidateAll sets it to 1, and returns to 0 after each
   * executeBindings.
   */
  private long dirtyFlags = -1;

  private final LinearLayout rootLayout;

  public ImagePagerBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    // Six slots: five ids plus the root, with no included layouts.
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

  private ImagePagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The text slots are passed as 4, 5 and 3 to match the miles, price and title parameter order,
    // not ascending slot order.
    super(bindingComponent, root, 0, (ViewPager) bindings[1], (CirclePageIndicator) bindings[2], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3]);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's binding tag after mapping; setRootTag then stores this binding on the
    // root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }
}
