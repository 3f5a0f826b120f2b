/*
 * Concrete binding for the delivery item layout. The public constructor calls
 * ViewDataBinding.mapBindings to collect eleven entries into an array by slot index, and the
 * private constructor casts each slot to its field type. A long bit set of dirty flags tracks
 * pending work: invalidateAll and changes in the nested progress-steps binding mark it, and
 * executeBindings clears it and then runs the nested binding's pending bindings. The layout has no
 * variables, so a pass updates no views of its own.
 */
package app.ui.binding;

import ae.gov.belvatro.journeyflow.component.IconTextView;

import app.resources.LayoutIds;
import app.resources.DefaultValues;
import app.resources.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DeliveryItemBindingImpl extends DeliveryItemBinding {
  /**
   * Sized to the eleven slots, 0 to 10, that mapBindings fills.
   */
  private static final ViewDataBinding.IncludedLayouts includeBindings = new ViewDataBinding.IncludedLayouts(11);

  private static final SparseIntArray viewIdMap;

  static {
    // The delivery status layout is included into the view at binding index 1, as binding index 2.
    includeBindings.setIncludes(1, new String[]{"delivery_status_layout"}, new int[]{2}, new int[]{LayoutIds.delivery_status_layout});
    // Views found by id go to fixed slots 3 to 10. Slots 0 to 2 hold the root, the linear layout
    // holding the include, and the included binding.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(ViewIds.textViewHeader,3);
    viewIdMap.put(ViewIds.iconTextView,4);
    viewIdMap.put(ViewIds.textViewLocation,5);
    viewIdMap.put(ViewIds.txtViewStatus,6);
    viewIdMap.put(ViewIds.textviewDate,7);
    viewIdMap.put(ViewIds.chevronView,8);
    viewIdMap.put(ViewIds.textViewChevron,9);
    viewIdMap.put(ViewIds.arrowView,10);
  }

  /**
   * Bit 0 marks a change in the nested binding and bit 1 a full invalidation, so invalidateAll
   * followed by a nested change gives 2 | 1 = 3. The value starts as -1, with all bits set, until
   * the constructor's invalidateAll replaces it with 2.
   */
  private long dirtyFlags = -1;

  private final ConstraintLayout rootLayout;

  public DeliveryItemBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 11, includeBindings, viewIdMap));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // This check runs outside the synchronized block, and pending work in the nested binding also
    // makes this binding report pending work.
    if (deliveryStatusLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only bit 1, overwriting any earlier bits. The nested binding is then invalidated as
      // well, and requestRebind schedules a pass.
      dirtyFlags = 2;
    }
    deliveryStatusLayout.invalidateAll();
    requestRebind();
  }

  private boolean onChangeDeliveryStatusLayout(ProgressStepsBinding DeliveryStatusLayout,
      int fieldId) {
    // Only a change reported with DefaultValues.NONE as the field id marks bit 0 and returns true.
    // Any other field id leaves the flags alone and returns false.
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
    // Local field 0 is the only observed field, matching the count of 1 that the private
    // constructor passes up. Any other id returns false.
    switch (localFieldId) {
      case 0: {
        return onChangeDeliveryStatusLayout((ProgressStepsBinding) object, fieldId);
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Reads and clears the flags in one locked step, so a change that arrives during the pass
    // marks the flags again for the next pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Runs the nested binding's pending bindings inside this pass, because its rebind requests are
    // routed through this parent.
    ViewDataBinding.executeBindingsOn(deliveryStatusLayout);
  }

  private DeliveryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers follow viewIdMap and the include setup; for example, arrowView is slot 10 and
    // headerText is slot 3. The 1 is the local field count, covering the nested binding.
    super(bindingComponent, root, 1, (AppCompatImageView) bindings[10], (LinearLayout) bindings[8], (IconTextView) bindings[4], (LinearLayout) bindings[1], (ProgressStepsBinding) bindings[2], (TextView) bindings[9], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[6]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the binding markers that the two tagged views carried, after mapBindings has already
    // read them.
    this.rootLayout.setTag(null);
    this.linearLayout.setTag(null);
    // Stores this binding on the root view so it can later be found from that view.
    setRootTag(root);
    // Runs last, after every field is set, because it touches deliveryStatusLayout and schedules a
    // rebind.
    this.invalidateAll();
  }
}
