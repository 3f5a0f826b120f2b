/*
 * Abstract binding for a title-and-icon view. The constructor runs ViewDataBinding setup and keeps
 * three text views and an image view as public final fields, taking them in its parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTitleIconBinding extends ViewDataBinding {
   public final TextView detailText;
   public final ImageView iconImage;
   public final TextView subtitleText;
   public final TextView titleText;

   protected BaseTitleIconBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView subtitleText, TextView detailText, ImageView iconImage, LinearLayout titleLayout) {
      super(bindingComponent, root, localFieldCount);
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.detailText = detailText;
      this.iconImage = iconImage;
   }
}
