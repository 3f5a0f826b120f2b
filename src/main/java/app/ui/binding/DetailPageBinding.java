/*
 * Abstract binding base for a detail screen with a pair of background images, title and detail
 * texts, a button holder, an additional-components container and a relative layout. The
 * constructor stores these as public final fields and passes the binding component, root and local
 * field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DetailPageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout additionalComponents;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView bgImageBg;

  @NonNull
  public final FrameLayout buttonHolder;

  @NonNull
  public final TextView detailTextView;

  @NonNull
  public final RelativeLayout relativeLayoutThree;

  @NonNull
  public final TextView titleTextView;

  /**
   * DetailPageBindingImpl supplies these arguments from mapped slots. Several parameters share a
   * type, such as the two ImageViews and the two TextViews, so the order must match exactly or the
   * wrong view gets bound.
   */
  protected DetailPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout additionalComponents, ImageView bgImage, ImageView bgImageBg,
      FrameLayout buttonHolder, TextView detailTextView, ConstraintLayout mainView,
      ScrollView relativeLayout2, RelativeLayout relativeLayoutThree, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalComponents = additionalComponents;
    this.bgImage = bgImage;
    this.bgImageBg = bgImageBg;
    this.buttonHolder = buttonHolder;
    this.detailTextView = detailTextView;
    this.relativeLayoutThree = relativeLayoutThree;
    this.titleTextView = titleTextView;
  }
}
