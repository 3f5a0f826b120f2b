/*
 * Abstract binding for a layout with a FrameLayout and four TextViews, a label, a value, a
 * subtitle and an action text, all stored as public final fields. The constructor passes the
 * binding component, root and local field count to ViewDataBinding before assigning the five views
 * in the order of its parameters.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FrameTextBinding extends ViewDataBinding {
    public final android.widget.FrameLayout frameLayout;
    public final android.widget.TextView labelView;
    public final android.widget.TextView valueView;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView actionView;

    protected FrameTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout
        , android.widget.TextView labelView
        , android.widget.TextView valueView
        , android.widget.TextView subtitleView
        , android.widget.TextView actionView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.labelView = labelView;
        this.valueView = valueView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
    }
}
