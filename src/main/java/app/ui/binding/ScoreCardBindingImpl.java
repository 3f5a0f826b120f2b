/*
 * Concrete binding for the score card. mapBindings collects eleven slots, with the root at 0 and
 * ten views found by id at slots 1 to 10, and the private constructor casts them into
 * ScoreCardBinding's parameters. No variables or observed fields exist, so invalidateAll sets one
 * dirty bit and executeBindings only clears it.
 */
package app.ui.binding;

import app.resources.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScoreCardBindingImpl extends ScoreCardBinding {
  private static final ViewDataBinding.IncludedLayouts includeBindings = null;

  private static final SparseIntArray viewIdMap;

  static {
    // Every view other than the root is found by id, so only the root relies on a binding tag.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(ViewIds.imageView,1);
    viewIdMap.put(ViewIds.smallIcon,2);
    viewIdMap.put(ViewIds.infoView,3);
    viewIdMap.put(ViewIds.textViewTitle,4);
    viewIdMap.put(ViewIds.textviewDetail,5);
    viewIdMap.put(ViewIds.textviewDate,6);
    viewIdMap.put(ViewIds.scoreProgressBar,7);
    viewIdMap.put(ViewIds.txtviewPercentage,8);
    viewIdMap.put(ViewIds.textviewGrade,9);
    viewIdMap.put(ViewIds.arrowView,10);
  }

  /**
   * Every bit is set at construction until invalidateAll writes 1. There is no separate root field
   * here because the base class holds rootLayout.
   */
  private long dirtyFlags = -1;

  public ScoreCardBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    // Eleven slots: ten ids plus the root.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 11, includeBindings, viewIdMap));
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
    // The local field count is 0, so no observable is registered and every change report is
    // declined.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flag is read and zeroed in one locked step, and there is nothing else to bind.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }

  private ScoreCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is passed as rootLayout. For example, the grade is slot 9 and the percentage slot 8,
    // matching viewIdMap.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[1], (LinearLayout) bindings[3], (ConstraintLayout) bindings[0], (ProgressBar) bindings[7], (AppCompatImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[9], (TextView) bindings[8]);
    // Uses the inherited field for the root, clearing its binding tag after mapping.
    this.rootLayout.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }
}
