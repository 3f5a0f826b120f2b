package app.ui.binding;

import ae.gov.belvatro.journeyflow.component.IconTextView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the delivery item views and also the binding of the included progress steps layout.
 */
public abstract class DeliveryItemBinding extends ViewDataBinding {
  @NonNull
  public final IconTextView iconTextView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressStepsBinding progressStepsLayout;

  @NonNull
  public final TextView textViewChevron;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final TextView textViewLocation;

  @NonNull
  public final TextView textviewDate;

  @NonNull
  public final TextView txtViewStatus;

  protected DeliveryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrowView, LinearLayout chevronView, IconTextView iconTextView,
      LinearLayout linearLayout, ProgressStepsBinding progressStepsLayout, TextView textViewChevron,
      TextView textViewHeader, TextView textViewLocation, TextView textviewDate,
      TextView txtViewStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconTextView = iconTextView;
    this.linearLayout = linearLayout;
    this.progressStepsLayout = progressStepsLayout;
    // Marks the included binding as contained by this one, so its rebind requests go through this
    // binding instead of being scheduled on their own.
    this.setContainedBinding(this.progressStepsLayout);
    this.textViewChevron = textViewChevron;
    this.textViewHeader = textViewHeader;
    this.textViewLocation = textViewLocation;
    this.textviewDate = textviewDate;
    this.txtViewStatus = txtViewStatus;
  }
}
