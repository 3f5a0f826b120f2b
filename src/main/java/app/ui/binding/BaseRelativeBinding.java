/*
 * Exposes the views of a row that nests a RelativeLayout inside a LinearLayout container, with an
 * image, an info layout and text views. The fields are final and are filled once by a subclass
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseRelativeBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final RelativeLayout relativeLayout;
    public final ImageView imageView;
    public final LinearLayout layoutInfo;

    public final TextView titleView;

    public final TextView imageSecondary;

    public final TextView subtitleView;
    /**
     * Each LinearLayout, RelativeLayout and TextView argument is stored in the field of its role;
     * the outer container is the first argument.
     */
    protected BaseRelativeBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout container, RelativeLayout relative, ImageView image,ImageView imageSec,
                                  LinearLayout layoutInfo, TextView title, TextView bottomSpace, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.relativeLayout = relative;
        this.imageView = image;
        this.layoutInfo = layoutInfo;
        this.titleView = title;
        this.imageSecondary = bottomSpace;
        this.subtitleView = subtitle;
    }
}
