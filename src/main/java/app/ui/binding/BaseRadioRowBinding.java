/*
 * Abstract binding for a radio-button row that exposes a detailContainer LinearLayout. The
 * constructor runs ViewDataBinding setup and then stores it, and subclasses pass the views by
 * position.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseRadioRowBinding extends ViewDataBinding {
   public final LinearLayout detailContainer;

   protected BaseRadioRowBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout innerLayout, LinearLayout detailContainer, RadioButton radioButton, TextView detailText, TextView titleText) {
      super(bindingComponent, root, localFieldCount);
      this.detailContainer = detailContainer;
   }
}
