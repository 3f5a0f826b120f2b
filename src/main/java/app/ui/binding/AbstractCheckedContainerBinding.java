/*
 * Gives callers the card's five views as public final fields, each set once by a subclass
 * constructor after the views are found in the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Card with a tooltip icon and a title and detail text; containerLayout is the root.
 */
public abstract class AbstractCheckedContainerBinding extends ViewDataBinding {
    public final RelativeLayout containerLayout;
    public final LinearLayout textLayout;
    public final ImageView iconView;
    public final TextView detailView;
    public final TextView titleView;

    /**
     * detailView and titleView are both TextViews and the two layouts differ only in class, so a
     * subclass that passes the text views in swapped order still compiles and fills the wrong
     * field.
     */
    protected AbstractCheckedContainerBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout containerLayout, LinearLayout textLayout, ImageView iconView, TextView detailView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.textLayout = textLayout;
        this.iconView = iconView;
        this.detailView = detailView;
        this.titleView = titleView;
    }
}
