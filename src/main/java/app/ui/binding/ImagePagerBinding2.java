/*
 * Abstract binding base for an image carousel layout, exposing a ViewPager and its
 * CirclePageIndicator as public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

public abstract class ImagePagerBinding2 extends ViewDataBinding {
  @NonNull
  public final ViewPager imagePager;

  @NonNull
  public final CirclePageIndicator indicator;

  /**
   * ImagePagerBindingImpl supplies the pager, the indicator and three text views from mapped
   * slots. The first three arguments go to ViewDataBinding.
   */
  protected ImagePagerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager imagePager, CirclePageIndicator indicator, TextView txtViewModelMiles,
      TextView txtViewPrice, TextView txtViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePager = imagePager;
    this.indicator = indicator;
  }
}
