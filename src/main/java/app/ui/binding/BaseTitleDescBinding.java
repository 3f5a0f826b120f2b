/*
 * Holds two text views, a title and a description, as final fields; the constructor takes the
 * description before the title.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTitleDescBinding extends ViewDataBinding {

    public final TextView description;
    public final TextView title;

    protected BaseTitleDescBinding(Object bindingComponent, View root, int localFieldCount
            , TextView description, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.description = description;
        this.title = title;
    }
}
