/*
 * Abstract binding for an icon-and-text row. A subclass passes the views by position, and the
 * constructor keeps the icon image and the title, detail and sub-detail text views as public final
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseIconTextBinding2 extends ViewDataBinding {
   public final AppCompatImageView iconImage;
   public final TextView subDetailText;
   public final TextView detailText;
   public final TextView titleText;

   /**
    * The parameter order differs from the field declaration order, so callers must follow this
    * signature.
    */
   protected BaseIconTextBinding2(Object bindingComponent, View root, int localFieldCount, AppCompatImageView secondaryIcon, AppCompatImageView iconImage, LinearLayout textContainer, TextView titleText, TextView detailText, TextView subDetailText) {
      super(bindingComponent, root, localFieldCount);
      this.iconImage = iconImage;
      this.titleText = titleText;
      this.detailText = detailText;
      this.subDetailText = subDetailText;
   }
}
