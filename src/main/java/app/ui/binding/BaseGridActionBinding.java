/*
 * Base binding that exposes a grid action's badge text, icon and title as final public fields,
 * filled once by the subclass constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseGridActionBinding extends ViewDataBinding {
    public final android.widget.TextView badgeText;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView titleText;

    /**
     * Subclasses pass the badge first, then the icon, then the title. Swapping them would assign
     * the wrong view to a field.
     */
    protected BaseGridActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView badgeText, android.widget.ImageView iconImage
        , android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeText = badgeText;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

}
