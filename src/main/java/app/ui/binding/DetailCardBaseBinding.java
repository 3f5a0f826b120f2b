/*
 * Holds the package card's eight views as public final fields, filled once by the constructor from
 * DetailCardBinding2's mapped array.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Package card: icon, title and details, and a detail block with sub title and sub details.
 */
public abstract class DetailCardBaseBinding extends ViewDataBinding {
    public final LinearLayout detailWrapper;
    /**
     * Filled from txtViewDetails, the same id that DetailItemBinding uses for its txtViewDetails
     * field.
     */
    public final TextView detailsText;
    public final LinearLayout iconWrapper;
    /**
     * Filled from the imageView2 id.
     */
    public final ImageView imageView;
    /**
     * DetailCardBinding2 passes slot 0, the layout's root view, here, so this field is the root
     * itself.
     */
    public final LinearLayout rootLayout;
    public final TextView subDetailsText;
    public final TextView subTitleText;
    public final TextView titleText;

    protected DetailCardBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout detailWrapper, TextView detailsText, LinearLayout iconWrapper, ImageView imageView, LinearLayout rootLayout, TextView subDetailsText, TextView subTitleText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.detailWrapper = detailWrapper;
        this.detailsText = detailsText;
        this.iconWrapper = iconWrapper;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.subDetailsText = subDetailsText;
        this.subTitleText = subTitleText;
        this.titleText = titleText;
    }
}
