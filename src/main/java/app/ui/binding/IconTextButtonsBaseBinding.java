/*
 * Base type for a question binding: it holds the layout for answer buttons, the icon and the text
 * label as public final fields that a concrete binding fills once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Question: icon, text and a layout of answer buttons.
 */
public abstract class IconTextButtonsBaseBinding extends ViewDataBinding {
    public final LinearLayout buttonsLayout;
    public final ImageView iconView;
    public final TextView textLabel;

    protected IconTextButtonsBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout buttonsLayout, ImageView iconView, TextView textLabel) {
        // Stores the views as given; IconTextButtonsBinding passes local field count 0.
        super(bindingComponent, root, localFieldCount);
        this.buttonsLayout = buttonsLayout;
        this.iconView = iconView;
        this.textLabel = textLabel;
    }
}
