package ae.gov.telvetro.smartsupplier.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the app version layout. Of the four text views passed in, only textViewUpdateDateDesc and
 * textViewVersionDesc are kept as fields.
 */
public abstract class AppVersionBaseBinding extends ViewDataBinding {
  public final TextView textViewUpdateDateDesc;

  public final TextView textViewVersionDesc;

  protected AppVersionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView updateDate, TextView textViewUpdateDateDesc, TextView version, TextView textViewVersionDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewUpdateDateDesc = textViewUpdateDateDesc;
    this.textViewVersionDesc = textViewVersionDesc;
  }
}
