/*
 * Abstract binding for a panel with a title, an icon, a list and two text views inside a
 * ConstraintLayout. The constructor runs ViewDataBinding setup and stores every view it receives
 * as a public final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseListPanelBinding extends ViewDataBinding {
   public final TextView detailText;
   public final AppCompatImageView iconImage;
   public final RecyclerView itemList;
   public final TextView labelText;
   public final ConstraintLayout rootLayout;
   public final TextView titleText;

   /**
    * Argument order, not the field names, decides which found view lands in which field, so
    * subclasses must match it.
    */
   protected BaseListPanelBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, TextView titleText, AppCompatImageView iconImage, RecyclerView itemList, TextView detailText, TextView labelText) {
      super(bindingComponent, root, localFieldCount);
      this.rootLayout = rootLayout;
      this.titleText = titleText;
      this.iconImage = iconImage;
      this.itemList = itemList;
      this.detailText = detailText;
      this.labelText = labelText;
   }
}
