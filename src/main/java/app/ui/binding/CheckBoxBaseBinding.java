/*
 * Holds the check box and its title view as public final fields, filled once by the constructor;
 * CheckBoxItemBinding passes them from the checkBox and checkboxtitle ids.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Check box with its title.
 */
public abstract class CheckBoxBaseBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final TextView checkBoxTitle;

    protected CheckBoxBaseBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox, TextView checkBoxTitle) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.checkBoxTitle = checkBoxTitle;
    }
}
