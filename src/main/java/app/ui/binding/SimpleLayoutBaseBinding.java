/*
 * Holds one final reference, the root LinearLayout, passed in by a subclass constructor; no child
 * view is exposed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Row of action buttons; rootLayout is the root.
 */
public abstract class SimpleLayoutBaseBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;

    protected SimpleLayoutBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
