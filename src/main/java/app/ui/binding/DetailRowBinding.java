/*
 * Holds the listing button's four views as public final fields, set once by the constructor from
 * whatever a subclass passes in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Listing button: image, title and detail in a content layout.
 */
public abstract class DetailRowBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final TextView detailText;
    public final ImageView imageView;
    public final TextView titleText;

    /**
     * Arguments are matched by position; detailText comes before imageView and titleText, so a
     * caller must keep that order.
     */
    protected DetailRowBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout contentLayout, TextView detailText, ImageView imageView, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.detailText = detailText;
        this.imageView = imageView;
        this.titleText = titleText;
    }
}
