package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SelectableItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final TextView txtViewDetail;

  @NonNull
  public final TextView txtViewTitle;

  /**
   * Argument order matters. txtViewDetail precedes txtViewTitle and both are TextView, and imgLogo
   * and imgSelected are both ImageView, so a swap compiles silently.
   */
  protected SelectableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ImageView imgLogo, ImageView imgSelected, TextView txtViewDetail,
      TextView txtViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.imgLogo = imgLogo;
    this.imgSelected = imgSelected;
    this.txtViewDetail = txtViewDetail;
    this.txtViewTitle = txtViewTitle;
  }
}
