package ae.gov.telvetro.smartsupplier.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the app version layout. Of the four text views passed in, only updateDateDesc and
 * versionDesc are kept as fields.
 */
public abstract class AppVersionBaseBinding extends ViewDataBinding {
  public final TextView updateDateDesc;

  public final TextView versionDesc;

  protected AppVersionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView updateDate, TextView updateDateDesc, TextView version, TextView versionDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.updateDateDesc = updateDateDesc;
    this.versionDesc = versionDesc;
  }
}
