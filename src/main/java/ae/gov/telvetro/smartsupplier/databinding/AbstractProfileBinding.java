/*
 * Holds final references to the profile screen's option rows, touch-id switch and content layout.
 * They are set once in the constructor from views the concrete binding located.
 */
package ae.gov.telvetro.smartsupplier.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractProfileBinding extends ViewDataBinding {
  public final RelativeLayout enableTouchidView;

  public final LinearLayout contentLayout;

  public final Switch switchTouchid;

  public final TextView textViewChangePassword;

  public final TextView textViewEnableTouchid;

  public final TextView textViewPersonalInfo;

  protected AbstractProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout enableTouchidView, LinearLayout contentLayout, View navBar,
      Switch switchTouchid, TextView textViewChangePassword, TextView textViewEnableTouchid,
      TextView textViewPersonalInfo) {
    // Arguments arrive in a fixed order from the subclass. The three TextViews share a type, so
    // swapping two of them compiles but wires the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.enableTouchidView = enableTouchidView;
    this.contentLayout = contentLayout;
    this.switchTouchid = switchTouchid;
    this.textViewChangePassword = textViewChangePassword;
    this.textViewEnableTouchid = textViewEnableTouchid;
    this.textViewPersonalInfo = textViewPersonalInfo;
  }
}
