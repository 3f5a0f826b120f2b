/*
 * Abstract binding for a form field layout that keeps the outer LinearLayout as container and a
 * RelativeLayout row as inputRow, assigning both once after the ViewDataBinding constructor has
 * run.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FormFieldBinding extends ViewDataBinding {
    public final android.widget.LinearLayout container;
    public final android.widget.RelativeLayout inputRow;

    protected FormFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText editTextValue
        , android.widget.LinearLayout container
        , android.widget.RelativeLayout inputRow
        , android.widget.TextView textViewTitle
        , android.widget.ImageView toolTip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.inputRow = inputRow;
    }
}
