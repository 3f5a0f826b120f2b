/*
 * Exposes the views of a row split into left and right linear layouts, with an icon, a main image,
 * a secondary image and two text views. All references are final and are set by a subclass
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final LinearLayout layoutLeft;
    public final AppCompatImageView iconView;
    public final ImageView imageView;

    public final LinearLayout layoutRight;

    public final ImageView imageSecondary;
    public final TextView titleView;

    public final TextView detailView;

    /**
     * Each argument fills the field of the same role; icon must be an AppCompatImageView, while
     * image may be any ImageView.
     */
    protected BaseLayoutBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout container, LinearLayout layoutLeft, AppCompatImageView icon, ImageView image,
                                LinearLayout layoutRight,ImageView imageSecondary, TextView title, TextView detail) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.layoutLeft = layoutLeft;
        this.imageView = image;
        this.iconView = icon;
        this.layoutRight = layoutRight;
        this.imageSecondary = imageSecondary;
        this.titleView = title;
        this.detailView = detail;
    }
}
