/*
 * Holds direct references to the views of a property row, filled once by a subclass constructor
 * and never reassigned because every field is final. The included action-button binding is
 * registered as contained, so its rebind requests are routed through this binding instead of being
 * scheduled on their own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Property row: picture, title, location, bedrooms, washrooms (priceText), area, price (washroomsText) and the included badge button.
 */
public abstract class PropertyDetailBinding extends ViewDataBinding {
    public final TextView bedsText;
    public final BaseGridActionBinding buttonItem;
    public final TextView milesText;
    public final TextView priceText;
    public final ImageView propertyImage;
    public final TextView sqftText;
    public final TextView titleText;
    public final TextView washroomsText;

    /**
     * The subclass passes views in the order of its mapped slots; localFieldCount is the number of
     * observable slots the base class allocates.
     */
    protected PropertyDetailBinding(Object bindingComponent, View root, int localFieldCount, TextView bedsText, BaseGridActionBinding buttonItem, TextView milesText, TextView priceText, ImageView propertyImage, TextView sqftText, TextView titleText, TextView washroomsText) {
        super(bindingComponent, root, localFieldCount);
        this.bedsText = bedsText;
        this.buttonItem = buttonItem;
        // Makes this binding the container of buttonItem, so a rebind asked for on the child is
        // scheduled through this row.
        setContainedBinding(buttonItem);
        this.milesText = milesText;
        this.priceText = priceText;
        this.propertyImage = propertyImage;
        this.sqftText = sqftText;
        this.titleText = titleText;
        this.washroomsText = washroomsText;
    }
}
