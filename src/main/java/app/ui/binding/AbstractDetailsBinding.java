/*
 * Base binding that exposes the details view's five parts as public final fields, set once by a
 * subclass constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Image with title, details, sub details and a layout for buttons.
 */
public abstract class AbstractDetailsBinding extends ViewDataBinding {
    public final LinearLayout btnLayout;
    public final TextView detailsView;
    public final ImageView imageView;
    public final TextView subDetailsView;
    public final TextView titleView;

    /**
     * Three of the five views are TextViews (details, sub details, title), so only the parameter
     * order keeps each in its field; a swapped pair compiles and puts text in the wrong place.
     */
    protected AbstractDetailsBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout btnLayout, TextView detailsView, ImageView imageView, TextView subDetailsView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.btnLayout = btnLayout;
        this.detailsView = detailsView;
        this.imageView = imageView;
        this.subDetailsView = subDetailsView;
        this.titleView = titleView;
    }
}
