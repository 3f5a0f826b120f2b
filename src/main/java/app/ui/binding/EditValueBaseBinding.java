/*
 * Base type for the range input binding: it holds the two value inputs, their two labels and the
 * title as public final fields that a concrete binding fills once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Range input: title and two labelled inputs (from, to).
 */
public abstract class EditValueBaseBinding extends ViewDataBinding {
    public final EditText editTextValue1;
    public final EditText editTextValue2;
    public final TextView textViewLabel1;
    public final TextView textViewLabel2;
    public final TextView textViewTitle;

    protected EditValueBaseBinding(Object bindingComponent, View root, int localFieldCount, EditText editTextValue1, EditText editTextValue2, TextView textViewLabel1, TextView textViewLabel2, TextView textViewTitle) {
        // localFieldCount sets how many observable fields ViewDataBinding tracks;
        // EditFieldsBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.editTextValue1 = editTextValue1;
        this.editTextValue2 = editTextValue2;
        this.textViewLabel1 = textViewLabel1;
        this.textViewLabel2 = textViewLabel2;
        this.textViewTitle = textViewTitle;
    }
}
