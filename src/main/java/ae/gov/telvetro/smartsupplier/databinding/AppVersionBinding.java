/*
 * Binds the app version layout, which declares no variables, so a binding pass only resets the
 * dirty flag. The public constructor lets mapBindings collect five views: the root goes in slot 0
 * and the four text views in slots 1 to 4, as viewIdMap assigns them. The private constructor then
 * casts those slots into AppVersionBaseBinding's parameters. After construction, every read or
 * write of dirtyBits happens under the instance lock.
 */
package ae.gov.telvetro.smartsupplier.databinding;

import ae.belvatro.smartsupplier.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AppVersionBinding extends AppVersionBaseBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIdMap;
  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.textView_update_date, 1);
    viewIdMap.put(R.id.textView_update_date_desc, 2);
    viewIdMap.put(R.id.textView_version, 3);
    viewIdMap.put(R.id.textView_version_desc, 4);
  }
  // views
  private final ConstraintLayout rootLayout;

  // status bits
  private long dirtyBits = -1L;
  public AppVersionBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // The 5 is the slot count, made of the root plus the four ids in viewIdMap; any higher slot
    // number added there needs a larger count.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, including the initial -1, so a new binding reports
      // pending work until executeBindings runs.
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
  private AppVersionBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, the root, is not a base parameter; this class keeps it as rootLayout below.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
