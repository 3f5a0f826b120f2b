/*
 * Abstract binding for an editable field row. It exposes the root ConstraintLayout, the input
 * EditText and two text views, which a subclass supplies by position and the constructor stores
 * after ViewDataBinding setup.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseEditFieldBinding extends ViewDataBinding {
   public final EditText inputField;
   public final TextView labelText;
   public final ConstraintLayout rootLayout;
   public final TextView valueText;

   protected BaseEditFieldBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, EditText inputField, TextView labelText, TextView valueText) {
      super(bindingComponent, root, localFieldCount);
      this.rootLayout = rootLayout;
      this.inputField = inputField;
      this.labelText = labelText;
      this.valueText = valueText;
   }
}
