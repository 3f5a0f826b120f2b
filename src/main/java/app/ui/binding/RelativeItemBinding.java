/*
 * Wires a list row of seven views to VeilRecyclerBaseBinding: a main ConstraintLayout, a plain
 * status View, and name, status, phone and description texts in slots 1 to 6. The root
 * RelativeLayout at slot 0 is kept privately. The binding has no variables or observed fields, so
 * invalidateAll only sets dirtyFlags and executeBindings only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class RelativeItemBinding extends VeilRecyclerBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.mainView, 1);
        viewIds.put(ViewIds.statusView, 2);
        viewIds.put(ViewIds.nameTextView, 3);
        viewIds.put(ViewIds.statusTextView, 4);
        viewIds.put(ViewIds.phoneTextView, 5);
        viewIds.put(ViewIds.descriptionTextView, 6);
    }

    public RelativeItemBinding(DataBindingComponent bindingComponent, View view) {
        // 7 slots: the root at 0 plus six mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, includes, viewIds));
    }

    private long dirtyFlags;

    private final android.widget.RelativeLayout rootLayout2;

    private RelativeItemBinding(DataBindingComponent bindingComponent,
                                View root, Object[] bindingViews) {
        // The base's parameter order differs from the slots: description (6), main view (1), name
        // (3), phone (5), status text (4), then the status View (2), which is passed uncast beyond
        // View.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindingViews[6],
                (androidx.constraintlayout.widget.ConstraintLayout) bindingViews[1],
                (android.widget.TextView) bindingViews[3],
                (android.widget.TextView) bindingViews[5],
                (android.widget.TextView) bindingViews[4],
                (View) bindingViews[2]
        );
        // Starts fully dirty, then invalidateAll below sets exactly 1.
        this.dirtyFlags = -1L;
        this.rootLayout2 = (android.widget.RelativeLayout) bindingViews[0];
        // Clears the root's locating tag before setRootTag binds this instance to it.
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports a pending rebind until executeBindings runs.
            return false || dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flag is the whole rebind, because nothing is bound to the views.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count is 0, so no change is ever observed.
        return false;
    }
}
