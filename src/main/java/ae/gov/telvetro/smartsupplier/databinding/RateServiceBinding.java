/*
 * Binds the rate service layout, whose root is a HappinessMeterView and which declares no
 * variables. mapBindings fills twelve slots: the meter root in slot 0, a RelativeLayout in slot 1
 * that viewIdMap does not name, and ten views in slots 2 to 11. The private constructor casts them
 * into RateServiceBaseBinding's order, keeps slot 1 as headerLayout, clears the tagged views' tags
 * and schedules the first pass. A pass only resets dirtyBits.
 */
package ae.gov.telvetro.smartsupplier.databinding;

import ae.gov.telvetro.smartsupplier.customviews.happiness.HappinessMeterView;
import ae.belvatro.smartsupplier.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RateServiceBinding extends RateServiceBaseBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIdMap;
  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.layoutRate, 2);
    viewIdMap.put(R.id.layoutSegment, 3);
    viewIdMap.put(R.id.layoutService, 4);
    viewIdMap.put(R.id.imageViewServiceIcon, 5);
    viewIdMap.put(R.id.textViewServiceName, 6);
    viewIdMap.put(R.id.imageViewThisApp, 7);
    viewIdMap.put(R.id.textViewThisApp, 8);
    viewIdMap.put(R.id.buttonMeterThree, 9);
    viewIdMap.put(R.id.buttonMeterTwo, 10);
    viewIdMap.put(R.id.buttonMeterOne, 11);
  }
  // views
  private final RelativeLayout headerLayout;

  // status bits
  private long dirtyBits = -1L;
  public RateServiceBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // Twelve slots, indices 0 to 11; slot 1 has no viewIdMap entry and is reached through its view
    // tag.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyBits != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyBits = 0x1L;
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
    synchronized(this) {
      this.dirtyBits = 0;
    }
  }
  private RateServiceBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The meter buttons go in as one, three, two, matching slots 11, 9 and 10; the root, slot 0,
    // is the fourth argument and becomes happinessMeterView.
    super(bindingComponent, root, 0
        , (ImageButton) bindings[11]
        , (ImageButton) bindings[9]
        , (ImageButton) bindings[10]
        , (HappinessMeterView) bindings[0]
        , (ImageView) bindings[5]
        , (ImageView) bindings[7]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[4]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[8]
        );
    this.happinessMeterView.setTag(null);
    // Slot 1 is not a base parameter, so this class keeps it itself; its tag, like the root's, is
    // cleared before setRootTag records the binding.
    this.headerLayout = (RelativeLayout) bindings[1];
    this.headerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
