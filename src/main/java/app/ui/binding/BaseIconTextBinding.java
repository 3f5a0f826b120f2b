/*
 * Base binding that exposes an icon and two text views as final public fields, assigned once at
 * construction.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseIconTextBinding extends ViewDataBinding {
    public final android.widget.TextView detailText;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView titleText;

    /**
     * The icon comes first. The txtViewDetails argument becomes detailText and txtViewTitle
     * becomes titleText.
     */
    protected BaseIconTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconImage, android.widget.TextView txtViewDetails
        , android.widget.TextView txtViewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.detailText = txtViewDetails;
        this.titleText = txtViewTitle;
    }

}
