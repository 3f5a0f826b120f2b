/*
 * Base for a linear header layout that keeps a container, title text, arrow image and detail text
 * as public final fields. Subclasses supply each view already located and cast, and the superclass
 * receives only the component, root and local field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class LinearHeaderBinding extends ViewDataBinding {
    public final AppCompatImageView arrowView;
    public final LinearLayout container;

    public final TextView detailText;
    public final TextView titleText;

    protected LinearHeaderBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, TextView titleText, AppCompatImageView arrowView, TextView detailText) {
        super(bindingComponent, root, localFieldCount);

        this.container = container;
        this.titleText = titleText;
        this.arrowView = arrowView;
        this.detailText = detailText;
    }

}
