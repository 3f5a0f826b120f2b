/*
 * Holds final references to the splash screen's layout, logo, Lottie animation, and the sign-in
 * and sign-up buttons with their container. The concrete binding assigns them once.
 */
package ae.gov.telvetro.smartsupplier.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AbstractSplashBinding extends ViewDataBinding {
  public final AppCompatButton btnSignin;

  public final AppCompatButton btnSignup;

  public final LinearLayout linearLayoutSigninUp;

  public final ConstraintLayout splashLayout;

  public final ImageView logo;

  public final LottieAnimationView animationView;

  protected AbstractSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSignin, AppCompatButton btnSignup, LinearLayout linearLayoutSigninUp,
      ConstraintLayout splashLayout, ImageView logo, LottieAnimationView animationView) {
    // Both buttons are AppCompatButton, so passing them in the wrong order compiles but swaps
    // sign-in and sign-up for anyone who reads these fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignin = btnSignin;
    this.btnSignup = btnSignup;
    this.linearLayoutSigninUp = linearLayoutSigninUp;
    this.splashLayout = splashLayout;
    this.logo = logo;
    this.animationView = animationView;
  }
}
