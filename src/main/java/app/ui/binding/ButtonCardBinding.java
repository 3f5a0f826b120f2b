/*
 * Abstract view-binding base for a card layout that holds a button, a container, an icon and two
 * text views. A subclass finds those views and passes them to the constructor, which exposes each
 * one as a public final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonCardBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * The first three arguments go straight to ViewDataBinding, and the rest are stored unchanged.
   * primaryText and secondaryText share a type, so swapping them still compiles.
   */
  protected ButtonCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, LinearLayout container, ImageView iconImage, TextView primaryText,
      TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
    this.iconImage = iconImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
