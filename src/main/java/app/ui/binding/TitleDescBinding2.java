/*
 * Abstract binding base for a title and description pair inside a linear layout, each held as a
 * public final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleDescBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView txtViewDesc;

  @NonNull
  public final TextView txtViewTitle;

  /**
   * Description comes before title in the parameters, and TitleDescBindingImpl passes slots 2 and
   * 1 for them.
   */
  protected TitleDescBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, TextView txtViewDesc, TextView txtViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.txtViewDesc = txtViewDesc;
    this.txtViewTitle = txtViewTitle;
  }
}
