/*
 * Base for a list row that holds a description, name, phone and status text, a main
 * ConstraintLayout and a plain View for status. Subclasses pass them already cast. For example,
 * RelativeItemBinding supplies its slots 6, 1, 3, 5, 4 and 2 in that order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class VeilRecyclerBaseBinding extends ViewDataBinding {

    public final TextView descriptionView;
    public final ConstraintLayout mainView;
    public final TextView nameView;
    public final TextView phoneView;
    public final TextView statusTextView;
    public final View statusView;

    protected VeilRecyclerBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView descriptionView, ConstraintLayout mainView, TextView nameView, TextView phoneView, TextView statusTextView, View statusView) {
        super(bindingComponent, root, localFieldCount);

        this.descriptionView = descriptionView;
        this.mainView = mainView;
        this.nameView = nameView;
        this.phoneView = phoneView;
        this.statusTextView = statusTextView;
        this.statusView = statusView;
    }

}
