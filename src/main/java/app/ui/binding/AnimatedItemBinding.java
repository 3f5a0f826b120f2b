/*
 * Base binding for the notice, exposing its animation, icon, two texts and the container for
 * further components as public final fields; AnimatedItemBindingImpl finds the views and passes
 * them in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Notice with an animation or icon, title, detail and further components.
 */
public abstract class AnimatedItemBinding extends ViewDataBinding {
    public final LinearLayout additionalComponents;
    public final LottieAnimationView animationView;
    public final TextView detailText;
    public final ImageView iconImage;
    public final TextView titleText;

    /**
     * The layout holds both a LottieAnimationView and an ImageView; which one is shown is not
     * decided here. detailText and titleText share the TextView type, so only the argument order
     * keeps them apart.
     */
    protected AnimatedItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout additionalComponents, LottieAnimationView animationView, TextView detailText, ImageView iconImage, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.additionalComponents = additionalComponents;
        this.animationView = animationView;
        this.detailText = detailText;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }
}
