/*
 * Declares a binding that exposes an image view and a title text view as public final fields,
 * filled by a concrete subclass through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Image with a title.
 */
public abstract class TitleImageBinding2 extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView titleText;

    protected TitleImageBinding2(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
    }
}
