/*
 * Abstract binding exposing a LinearLayout container and a title TextView as public final fields,
 * set once after the ViewDataBinding constructor has run.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleRowBinding extends ViewDataBinding {
    public final android.widget.LinearLayout container;
    public final android.widget.TextView title;

    protected TitleRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.title = title;
    }
}
