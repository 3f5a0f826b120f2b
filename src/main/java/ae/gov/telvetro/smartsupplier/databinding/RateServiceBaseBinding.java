/*
 * Holds the rate service layout's happiness meter view as its one public final field; the
 * constructor also accepts three meter buttons, two image views, three linear layouts and two text
 * views, and stores none of them.
 */
package ae.gov.telvetro.smartsupplier.databinding;

import ae.gov.telvetro.smartsupplier.customviews.happiness.HappinessMeterView;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RateServiceBaseBinding extends ViewDataBinding {
  public final HappinessMeterView happinessMeterView;

  protected RateServiceBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonMeterOne, ImageButton buttonMeterThree, ImageButton buttonMeterTwo,
      HappinessMeterView happinessMeterView, ImageView imageViewServiceIcon,
      ImageView imageViewThisApp, LinearLayout layoutRate, LinearLayout layoutSegment,
      LinearLayout layoutService, AppCompatTextView textViewServiceName,
      AppCompatTextView textViewThisApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.happinessMeterView = happinessMeterView;
  }
}
