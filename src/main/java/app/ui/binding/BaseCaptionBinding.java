/*
 * Gives typed, final access to the views of a caption row: a container, an icon, an inner layout
 * and three text views. A subclass looks the views up and hands them in once through the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseCaptionBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final ImageView icon;
    public final LinearLayout layout;
    public final TextView titleView;
    public final TextView descView;
    public final TextView subtitleView;

    /**
     * Field order differs from parameter order; each argument goes to the field of its role, so
     * title, desc and subtitle fill titleView, descView and subtitleView.
     */
    protected BaseCaptionBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout container, ImageView icon, LinearLayout layout, TextView title
            , TextView desc, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.icon = icon;
        this.layout = layout;
        this.titleView = title;
        this.descView = desc;
        this.subtitleView = subtitle;
    }


}
