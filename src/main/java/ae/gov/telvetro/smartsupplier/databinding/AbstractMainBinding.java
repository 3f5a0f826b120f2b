/*
 * Holds final references to the main screen's app bar, toolbar, title, user image and bottom
 * navigation, plus the included rating binding. The concrete binding's constructor fills them
 * once.
 */
package ae.gov.telvetro.smartsupplier.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.codetail.widget.RevealFrameLayout;

public abstract class AbstractMainBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  /**
   * This is the binding of an included layout rather than a view.
   */
  public final RateServiceBaseBinding happinessMeterView;

  public final ImageView imgUser;

  public final BottomNavigationView navigation;

  public final Toolbar toolbar;

  public final TextView txtToolbarTitle;

  protected AbstractMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, RateServiceBaseBinding happinessMeterView, RevealFrameLayout happinessRevealView,
      ImageView imgUser, BottomNavigationView navigation,
      FrameLayout realtabcontent, View seperator, Toolbar toolbar, TextView txtToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.happinessMeterView = happinessMeterView;
    // Registers the included binding as contained in this one, so it is rebound as part of this
    // binding.
    setContainedBinding(this.happinessMeterView);
    this.imgUser = imgUser;
    this.navigation = navigation;
    this.toolbar = toolbar;
    this.txtToolbarTitle = txtToolbarTitle;
  }
}
