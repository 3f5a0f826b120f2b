/*
 * Abstract binding exposing an ImageView and a title TextView as public final fields, assigned
 * once after the ViewDataBinding constructor has recorded the component, root and local field
 * count.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleImageBinding extends ViewDataBinding {
    public final android.widget.ImageView imageView;
    public final android.widget.TextView title;

    protected TitleImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.title = title;
    }
}
