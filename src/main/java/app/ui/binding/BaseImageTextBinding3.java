/*
 * Abstract binding for a row with an image and six text views. The constructor runs
 * ViewDataBinding setup and stores each view in its public final field, matching arguments by
 * position.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseImageTextBinding3 extends ViewDataBinding {
   public final TextView amountText;
   public final ImageView iconImage;
   public final TextView infoText;
   public final TextView tagText;
   public final TextView titleText;
   public final TextView subtitleText;
   public final TextView docText;

   /**
    * localFieldCount is the number of observable fields the subclass watches; it goes straight to
    * ViewDataBinding.
    */
   protected BaseImageTextBinding3(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, TextView titleText, TextView subtitleText, TextView tagText, TextView amountText, TextView infoText, TextView docText) {
      super(bindingComponent, root, localFieldCount);
      this.iconImage = iconImage;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.tagText = tagText;
      this.amountText = amountText;
      this.infoText = infoText;
      this.docText = docText;
   }
}
