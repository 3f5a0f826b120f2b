/*
 * Abstract binding that exposes only its root ConstraintLayout, as the public final field root,
 * set once after the ViewDataBinding constructor runs.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RootLayoutBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    protected RootLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }
}
