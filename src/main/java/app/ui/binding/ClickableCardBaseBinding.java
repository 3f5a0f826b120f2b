/*
 * Holds the summary card's four views as public final fields, filled once by the constructor from
 * ClickableCardBinding's mapped array.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Summary card: icon, title, description and a clickable area.
 */
public abstract class ClickableCardBaseBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so the clickable area may be any view class in the layout.
     */
    public final View clickableArea;
    public final TextView descText;
    public final ImageView imageView;
    public final TextView titleText;

    protected ClickableCardBaseBinding(Object bindingComponent, View root, int localFieldCount, View clickableArea, TextView descText, ImageView imageView, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.clickableArea = clickableArea;
        this.descText = descText;
        this.imageView = imageView;
        this.titleText = titleText;
    }
}
