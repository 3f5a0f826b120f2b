/*
 * Base type for an input-with-submit binding: it holds the button row, the input, the error text
 * and the title as public final fields that a concrete binding fills once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Input with submit buttons: title, input, error text and buttons.
 */
public abstract class EditValueBaseBinding2 extends ViewDataBinding {
    public final LinearLayout buttons;
    public final EditText editValue;
    public final TextView errorText;
    public final TextView titleText;

    protected EditValueBaseBinding2(Object bindingComponent, View root, int localFieldCount, LinearLayout buttons, EditText editValue, TextView errorText, TextView titleText) {
        // The views are stored as given, with no checks, so a null slot from the subclass stays
        // null here.
        super(bindingComponent, root, localFieldCount);
        this.buttons = buttons;
        this.editValue = editValue;
        this.errorText = errorText;
        this.titleText = titleText;
    }
}
