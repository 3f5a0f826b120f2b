/*
 * Holds final references to the views of a labelled input field, all set once by a subclass
 * constructor. No binding logic lives here, so reading or watching the input is left to code
 * holding the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Labelled edit text: the label row (rootLayout) with title, prefix label and tooltip, and the input.
 */
public abstract class SearchFieldBaseBinding extends ViewDataBinding {
    public final EditText editText;
    /**
     * It is public and named rootLayout, but it is a RelativeLayout passed in like the other
     * views, so it need not be the view that getRoot returns.
     */
    public final RelativeLayout rootLayout;
    public final TextView labelText;
    public final TextView titleText;
    public final ImageView toolTipImage;

    protected SearchFieldBaseBinding(Object bindingComponent, View root, int localFieldCount, EditText editText, RelativeLayout rootLayout, TextView labelText, TextView titleText, ImageView toolTipImage) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.titleText = titleText;
        this.toolTipImage = toolTipImage;
    }
}
