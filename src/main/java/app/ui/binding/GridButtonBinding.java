/*
 * Base type for a grid cell binding: it holds the icon, the number and the title as public final
 * fields that a concrete binding fills once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Grid cell: icon with a number and a title below.
 */
public abstract class GridButtonBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView numberText;
    public final TextView titleText;

    protected GridButtonBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView numberText, TextView titleText) {
        // Hands localFieldCount to ViewDataBinding; GridButtonBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.numberText = numberText;
        this.titleText = titleText;
    }
}
