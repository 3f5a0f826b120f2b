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
  public final ImageView logoImage;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView titleText;

  /**
   * Argument order matters. detailText precedes titleText and both are TextView, and logoImage
   * and selectedImage are both ImageView, so a swap compiles silently.
   */
  protected SelectableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ImageView logoImage, ImageView selectedImage, TextView detailText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.logoImage = logoImage;
    this.selectedImage = selectedImage;
    this.detailText = detailText;
    this.titleText = titleText;
  }
}
