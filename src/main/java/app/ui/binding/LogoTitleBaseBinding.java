/*
 * Abstract base that exposes a logo ImageView and a title TextView as public final fields; a
 * subclass such as LogoTitleBinding finds the views and passes them up through the protected
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Journey info: logo and title.
 */
public abstract class LogoTitleBaseBinding extends ViewDataBinding {
    public final ImageView logoImage;
    public final TextView titleText;

    protected LogoTitleBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView logoImage, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.logoImage = logoImage;
        this.titleText = titleText;
    }
}
