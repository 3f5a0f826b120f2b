/*
 * Declares a binding with a switch and its label exposed as public final fields; a concrete
 * subclass maps the two views and passes them to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Toggle with its label.
 */
public abstract class SwitchItemBaseBinding extends ViewDataBinding {
    public final Switch switchToggle;
    public final TextView labelText;

    protected SwitchItemBaseBinding(Object bindingComponent, View root, int localFieldCount, Switch switchToggle, TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.switchToggle = switchToggle;
        this.labelText = labelText;
    }
}
