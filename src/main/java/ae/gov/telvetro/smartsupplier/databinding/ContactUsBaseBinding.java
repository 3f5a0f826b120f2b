/*
 * Holds the contact us layout's nav bar and recycler view as public final fields; the constructor
 * also accepts the summary label and view2 but does not store them.
 */
package ae.gov.telvetro.smartsupplier.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContactUsBaseBinding extends ViewDataBinding {
  public final LinearLayout navBar;

  public final RecyclerView recyclerView;

  protected ContactUsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lblContactUsSummery, LinearLayout navBar, View view2, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.recyclerView = recyclerView;
  }
}
