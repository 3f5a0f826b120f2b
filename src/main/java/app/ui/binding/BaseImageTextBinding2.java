/*
 * Base binding that exposes a detail text view and a title text view as final public fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseImageTextBinding2 extends ViewDataBinding {
    public final android.widget.TextView detailText;
    public final android.widget.TextView titleText;

    /**
     * The sub-details view is stored as detailText and the sub-title view as titleText, so callers
     * read the sub texts through those names.
     */
    protected BaseImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView, android.widget.TextView txtViewSubDetails
        , android.widget.TextView txtViewSubTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailText = txtViewSubDetails;
        this.titleText = txtViewSubTitle;
    }

}
