/*
 * Abstract binding for a summary block with four text views and two included profile-image
 * bindings. The constructor stores every view and links both included bindings as children of this
 * one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseSummaryBinding extends ViewDataBinding {
   public final TextView detailText;
   public final ProfileImageBaseBinding leftInfo;
   public final ProfileImageBaseBinding rightInfo;
   public final TextView subtitleText;
   public final TextView titleText;
   public final TextView valueText;

   protected BaseSummaryBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView subtitleText, TextView detailText, TextView valueText, ProfileImageBaseBinding leftInfo, ProfileImageBaseBinding rightInfo) {
      super(bindingComponent, root, localFieldCount);
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.detailText = detailText;
      this.valueText = valueText;
      this.leftInfo = leftInfo;
      // setContainedBinding makes this binding the container of leftInfo, so the child's rebind
      // requests are routed through this binding rather than scheduled on their own.
      this.setContainedBinding(leftInfo);
      this.rightInfo = rightInfo;
      this.setContainedBinding(rightInfo);
   }
}
