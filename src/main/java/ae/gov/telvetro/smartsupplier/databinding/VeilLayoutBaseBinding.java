/*
 * Passes only the binding component, root and local field count to ViewDataBinding; the VeilLayout
 * and VeilRecyclerFrameView arguments are accepted but not kept as fields.
 */
package ae.gov.telvetro.smartsupplier.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.skydoves.androidveil.VeilLayout;
import com.skydoves.androidveil.VeilRecyclerFrameView;

public abstract class VeilLayoutBaseBinding extends ViewDataBinding {
  protected VeilLayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VeilLayout veilLayout, VeilRecyclerFrameView veilRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
