/*
 * Abstract binding for an icon summary row. It stores an included ButtonFrameBinding, an image and
 * four text views as public final fields after ViewDataBinding setup.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseSummaryIconBinding extends ViewDataBinding {
   public final TextView amountText;
   public final TextView detailText;
   public final ImageView iconImage;
   public final TextView subtitleText;
   public final ButtonFrameBinding summary;
   public final TextView titleText;

   protected BaseSummaryIconBinding(Object bindingComponent, View root, int localFieldCount, ButtonFrameBinding summary, ImageView iconImage, TextView titleText, TextView subtitleText, TextView amountText, TextView detailText) {
      super(bindingComponent, root, localFieldCount);
      this.summary = summary;
      // Registers the included binding as contained by this one right after storing it, so its
      // rebinds go through this binding.
      this.setContainedBinding(summary);
      this.iconImage = iconImage;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.amountText = amountText;
      this.detailText = detailText;
   }
}
