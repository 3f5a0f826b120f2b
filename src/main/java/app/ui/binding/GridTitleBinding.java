/*
 * Abstract binding base for a titled grid. It holds a title text view and a nested recycler
 * binding as public final fields, and attaches the nested binding to this one as its container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GridTitleBinding extends ViewDataBinding {
  @NonNull
  public final BaseRecyclerBinding recyclerView;

  @NonNull
  public final TextView txtView_grid_title;

  protected GridTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseRecyclerBinding recyclerView, TextView txtView_grid_title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    // Makes this binding the container of the nested one, so the nested binding's rebinds go
    // through this parent.
    this.setContainedBinding(this.recyclerView);
    this.txtView_grid_title = txtView_grid_title;
  }
}
