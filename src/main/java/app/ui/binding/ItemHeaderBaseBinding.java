/*
 * Holds typed references to the four views of a header row (a ConstraintLayout, an icon ImageView,
 * a RelativeLayout container and a title TextView). A subclass passes them once through the
 * protected constructor, and callers read them as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Header with an icon and a title.
 */
public abstract class ItemHeaderBaseBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView iconImage;
    public final RelativeLayout containerLayout;
    public final TextView titleText;

    /**
     * localFieldCount goes to ViewDataBinding unchanged as the number of observed fields the
     * subclass tracks. Each view argument is stored as passed, so a null argument stays null in
     * its field.
     */
    protected ItemHeaderBaseBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView iconImage, RelativeLayout containerLayout, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
    }
}
