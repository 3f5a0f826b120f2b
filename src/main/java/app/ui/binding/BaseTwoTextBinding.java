/*
 * Base binding that exposes a detail text view and a title text view as final public fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTwoTextBinding extends ViewDataBinding {
    public final android.widget.TextView detailText;
    public final android.widget.TextView titleText;

    /**
     * Detail comes before title, so a subclass must pass them in that order.
     */
    protected BaseTwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView detail, android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailText = detail;
        this.titleText = title;
    }

}
