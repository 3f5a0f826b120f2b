/*
 * Exposes the two views of the button layout as public final fields, which the subclass fills once
 * from its mapped view array; nothing here reads or changes them afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Button component: the button inside its layout.
 */
public abstract class ButtonFrameBinding extends ViewDataBinding {
    public final Button actionButton;
    public final LinearLayout buttonLayout;

    protected ButtonFrameBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton, LinearLayout buttonLayout) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.buttonLayout = buttonLayout;
    }
}
