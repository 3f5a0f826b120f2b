/*
 * Exposes the views of a row built around a ConstraintLayout: an outer container, two image views
 * and three text views. The references are final and are set once by a subclass constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseConstraintBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final ConstraintLayout constraintLayout;
    public final ImageView imageView;
    public final ImageView iconView;
    public final TextView detailView;

    public final TextView titleView;

    public final TextView subtitleView;

    /**
     * mainView is stored as container and layoutLeft as constraintLayout; icon comes before image
     * in the arguments, so a subclass that passes them swapped would silently exchange iconView
     * and imageView.
     */
    protected BaseConstraintBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout mainView, ConstraintLayout layoutLeft, ImageView icon, ImageView image
            , TextView detail, TextView title, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.container = mainView;
        this.constraintLayout = layoutLeft;
        this.imageView = image;
        this.iconView = icon;
        this.detailView = detail;
        this.titleView = title;
        this.subtitleView = subtitle;
    }
}
