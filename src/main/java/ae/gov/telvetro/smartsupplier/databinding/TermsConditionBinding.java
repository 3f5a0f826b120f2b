/*
 * Binds the terms and conditions layout and drives its included header_terms_condition layout as a
 * child AppVersionBaseBinding. mapBindings fills seven slots: the RelativeLayout root in slot 0, a
 * LinearLayout in slot 1 that viewIdMap does not name, and the app bar, loader view, included
 * header, separator and web view in slots 2 to 6. The header is the one observed local field, so
 * its change notices arrive through onFieldChange. invalidateAll, hasPendingBindings and
 * executeBindings each also act on the header.
 */
package ae.gov.telvetro.smartsupplier.databinding;

import ae.belvatro.smartsupplier.R;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TermsConditionBinding extends TermsConditionBaseBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIdMap;
  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(7);
    // The include lives inside the slot 1 layout and its binding is stored in slot 4, the gap left
    // in viewIdMap.
    includedLayouts.setIncludes(1, 
            new String[] {"header_terms_condition"},
            new int[] {4},
            new int[] {R.layout.header_terms_condition});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.appBar, 2);
    viewIdMap.put(R.id.loaderview, 3);
    viewIdMap.put(R.id.view_separator, 5);
    viewIdMap.put(R.id.tc_webview, 6);
  }
  // views
  private final LinearLayout contentLayout;

  // status bits
  private long dirtyBits = -1L;
  public TermsConditionBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
  }
  /**
   * Only field id 0 sets bit 0x1 and returns true; other ids leave the flags alone.
   */
  private boolean onChangeHeader(AppVersionBaseBinding Header, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                dirtyBits |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyBits != 0) {
        return true;
      }
    }
    if (header.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyBits = 0x2L;
    }
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // The layout declares no variables, so no id is accepted.
      return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeader((AppVersionBaseBinding) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyBits = 0;
    }
    executeBindingsOn(header);
  }
  private TermsConditionBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots go to the base in its order: app bar, header, loader view, root, web view and
    // separator; slot 1 is kept here as contentLayout.
    super(bindingComponent, root, 1
        , (View) bindings[2]
        , (ae.gov.telvetro.smartsupplier.databinding.AppVersionBaseBinding) bindings[4]
        , (View) bindings[3]
        , (RelativeLayout) bindings[0]
        , (WebView) bindings[6]
        , (View) bindings[5]
        );
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
