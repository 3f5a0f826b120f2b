/*
 * Base binding that exposes a detail text view and a title text view as final public fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTextImageBinding extends ViewDataBinding {
    public final android.widget.TextView detailText;
    public final android.widget.TextView titleText;

    /**
     * Arguments arrive as detail, image, title, so the title is the last view a subclass passes.
     */
    protected BaseTextImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView detail, android.widget.ImageView imageView
        , android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailText = detail;
        this.titleText = title;
    }

}
