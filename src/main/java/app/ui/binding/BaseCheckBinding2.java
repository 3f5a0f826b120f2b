/*
 * Abstract binding for a row with a check box and text views. A subclass casts the views it found
 * into the constructor, which runs ViewDataBinding setup and keeps them as public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseCheckBinding2 extends ViewDataBinding {
   public final TextView amountText;
   public final CheckBox checkBox;
   public final TextView docText;
   public final TextView infoText;
   public final TextView tagText;
   public final TextView titleText;

   /**
    * Views are matched by position, not by name, so each subclass must pass them in exactly this
    * order.
    */
   protected BaseCheckBinding2(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox, View divider, TextView titleText, TextView amountText, TextView tagText, TextView infoText, TextView docText) {
      super(bindingComponent, root, localFieldCount);
      this.checkBox = checkBox;
      this.titleText = titleText;
      this.amountText = amountText;
      this.tagText = tagText;
      this.infoText = infoText;
      this.docText = docText;
   }
}
