/*
 * Holds a ConstraintLayout and a RecyclerView as public final fields, set once by a subclass
 * constructor such as PushNotificationsBinding, which passes the layout root as constraintLayout
 * and slot 1 as recyclerView.
 */
package ae.gov.telvetro.smartsupplier.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ConstraintRecyclerBaseBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;

  public final RecyclerView recyclerView;

  protected ConstraintRecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.recyclerView = recyclerView;
  }
}
