/*
 * Holds final references to an image, a button row and two text views for an image-and-text
 * layout; a subclass resolves the views and passes them in once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseImageTwoTextBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final LinearLayout buttonLayout;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * btnLayout is stored as buttonLayout; the other arguments keep their roles.
     */
    protected BaseImageTwoTextBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView, LinearLayout btnLayout, TextView title, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.buttonLayout = btnLayout;
        this.titleView = title;
        this.subtitleView = subtitle;
    }
}
