/*
 * Base type for a detail view binding. It holds the button container, the description and icon
 * views, the title and an included header binding as public final fields, and it links the header
 * to this binding as its container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Detail view: title, description, icon with text, the included digital-enabled header and buttons.
 */
public abstract class ItemDigitalBaseBinding extends ViewDataBinding {
    public final LinearLayout buttonContainer;
    public final TextView descText;
    public final ItemHeaderBaseBinding digitalInclude;
    public final ImageView iconImage;
    public final TextView iconText;
    public final TextView titleText;

    protected ItemDigitalBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout buttonContainer, TextView descText, ItemHeaderBaseBinding digitalInclude, ImageView iconImage, TextView iconText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.buttonContainer = buttonContainer;
        this.descText = descText;
        this.digitalInclude = digitalInclude;
        // Makes this binding the include's containing binding, so a rebind that the include
        // requests goes through this one.
        setContainedBinding(digitalInclude);
        this.iconImage = iconImage;
        this.iconText = iconText;
        this.titleText = titleText;
    }
}
