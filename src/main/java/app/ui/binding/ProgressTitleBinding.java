/*
 * Holds typed references to a progress bar and a title TextView for a layout binding; the
 * constructor stores both and passes the binding component, root and local field count to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressTitleBinding extends ViewDataBinding {
    public final ProgressBar progressBar;

    public final TextView title;

    protected ProgressTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.title = title;
    }

}
