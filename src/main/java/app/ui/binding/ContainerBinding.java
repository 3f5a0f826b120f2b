/*
 * Abstract view binding that exposes one LinearLayout, container, so callers reach it without a
 * findViewById lookup. The constructor hands the binding component, root view and local field
 * count to ViewDataBinding first and only then sets container, which is public and final and so
 * points at the same view for the binding's whole life.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
    public final android.widget.LinearLayout container;

    protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View dummyBottomView
        , android.widget.LinearLayout footerButtons
        , View dummyTopView
        , android.widget.RelativeLayout headerLayout
        , android.widget.ImageView imageView
        , android.widget.LinearLayout linearLayoutRoot
        , android.widget.LinearLayout container
        , android.widget.ImageView progressIcon1
        , android.widget.TextView progressLabel2
        , android.widget.TextView progressLabel3
        , View progressLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
