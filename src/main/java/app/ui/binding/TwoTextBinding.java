/*
 * Base binding that holds a primary and a secondary TextView, supplied already cast by a subclass
 * and exposed as public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

    public final TextView primaryText;
    public final TextView secondaryText;

    protected TwoTextBinding(Object bindingComponent, View root, int localFieldCount, TextView primaryText, TextView secondaryText) {
        super(bindingComponent, root, localFieldCount);

        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

}
