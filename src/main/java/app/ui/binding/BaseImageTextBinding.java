/*
 * Holds final references to an image view and two text views of a simple image-with-text layout,
 * supplied once by a subclass after it resolves them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseImageTextBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * Arguments are stored in the order given, and none is checked for null.
     */
    protected BaseImageTextBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView, TextView title, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleView = title;
        this.subtitleView = subtitle;
    }
}
