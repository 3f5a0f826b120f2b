/*
 * Abstract binding for a row with a button, a container and two text views. The constructor
 * forwards the component, root and observed-field count to ViewDataBinding and declares no view
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseButtonRowBinding extends ViewDataBinding {
   protected BaseButtonRowBinding(Object bindingComponent, View root, int localFieldCount, Button button, RelativeLayout container, TextView optionalText, TextView titleText) {
      super(bindingComponent, root, localFieldCount);
   }
}
