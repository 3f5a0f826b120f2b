/*
 * Abstract binding base for a delivery list item: header, location, date, status and chevron
 * texts, an icon text view, a linear layout and a nested progress-steps binding. The constructor
 * stores these as public final fields and attaches the nested binding to this one, so a subclass
 * such as DeliveryItemBindingImpl only has to find the views and pass them in.
 */
package app.ui.binding;

import ae.gov.belvatro.journeyflow.component.IconTextView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class DeliveryItemBinding extends ViewDataBinding {
  @NonNull
  public final IconTextView iconTextView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * This is a binding for an included layout rather than a plain view, and its own views are
   * reached through it.
   */
  @NonNull
  public final ProgressStepsBinding deliveryStatusLayout;

  @NonNull
  public final TextView chevronText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  protected DeliveryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrowView, LinearLayout chevronView, IconTextView iconTextView,
      LinearLayout linearLayout, ProgressStepsBinding deliveryStatusLayout, TextView chevronText,
      TextView headerText, TextView locationText, TextView dateText,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconTextView = iconTextView;
    this.linearLayout = linearLayout;
    this.deliveryStatusLayout = deliveryStatusLayout;
    // Registers this binding as the container of the nested one, so rebind requests from the
    // nested binding are routed up through this parent instead of being scheduled on their own.
    this.setContainedBinding(this.deliveryStatusLayout);
    this.chevronText = chevronText;
    this.headerText = headerText;
    this.locationText = locationText;
    this.dateText = dateText;
    this.statusText = statusText;
  }
}
