/*
 * Holds final references to the views of one stepper row, set once by a subclass constructor; no
 * binding logic lives here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Stepper row: state icon between two lines and a title.
 */
public abstract class StateRowBinding extends ViewDataBinding {
    /**
     * This is a plain View, as is topLine, so only generic View methods such as visibility or
     * background are available on it.
     */
    public final View bottomLine;
    public final ImageView stateImage;
    public final TextView titleText;
    public final View topLine;

    protected StateRowBinding(Object bindingComponent, View root, int localFieldCount, View bottomLine, ImageView stateImage, TextView titleText, View topLine) {
        super(bindingComponent, root, localFieldCount);
        this.bottomLine = bottomLine;
        this.stateImage = stateImage;
        this.titleText = titleText;
        this.topLine = topLine;
    }
}
