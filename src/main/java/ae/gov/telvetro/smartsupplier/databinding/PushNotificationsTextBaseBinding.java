/*
 * Holds the nav bar and the push notifications text view as public final fields; the view2
 * argument, which PushNotificationsTextBinding fills with the layout root, is not stored.
 */
package ae.gov.telvetro.smartsupplier.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PushNotificationsTextBaseBinding extends ViewDataBinding {
  public final LinearLayout navBar;

  public final AppCompatTextView textViewPushNotifications;

  protected PushNotificationsTextBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout navBar, View view2,
      AppCompatTextView textViewPushNotifications) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.textViewPushNotifications = textViewPushNotifications;
  }
}
