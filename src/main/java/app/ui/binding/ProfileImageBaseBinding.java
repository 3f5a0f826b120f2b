/*
 * Base for an icon text item that exposes eight views as public final fields: a ConstraintLayout,
 * three ImageViews, an AppCompatImageView badge, a LinearLayout and two TextViews. A subclass
 * supplies them once through the protected constructor, which stores each view in the field
 * matching its argument position.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Icon text item: image, title (subtitleText), detail (titleText), tooltip icon (iconImage), badge and arrow.
 */
public abstract class ProfileImageBaseBinding extends ViewDataBinding {
    public final ImageView arrowImage;
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final AppCompatImageView badgeImage;
    public final LinearLayout actionsLayout;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * rootLayout is a separate argument from root. The constructor does not tie the two together,
     * so the field holds whatever ConstraintLayout the subclass passes.
     */
    protected ProfileImageBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView arrowImage, ConstraintLayout rootLayout, ImageView imageView, AppCompatImageView badgeImage, LinearLayout actionsLayout, ImageView iconImage, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.arrowImage = arrowImage;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.badgeImage = badgeImage;
        this.actionsLayout = actionsLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
