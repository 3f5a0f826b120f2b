/*
 * Wires a checkable item row: the id map sends six views to slots 1 to 6, and the constructor
 * casts them in BaseCheckBinding's parameter order and keeps the root ConstraintLayout from slot
 * 0. No variables or observed fields exist, so the binding cycle is just dirtyFlags going from set
 * in invalidateAll to cleared in executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class CheckableItemBinding extends BaseCheckBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.imageView, 1);
        viewIds.put(ViewIds.textViewTitle, 2);
        viewIds.put(ViewIds.textViewPrice, 3);
        viewIds.put(ViewIds.textViewDesc, 4);
        viewIds.put(ViewIds.textViewDetail, 5);
        viewIds.put(ViewIds.checkBox, 6);
    }

    public CheckableItemBinding(DataBindingComponent bindingComponent, View view) {
        // 7 slots: the root at 0 plus the six mapped ids at 1 to 6.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, includes, viewIds));
    }

    private long dirtyFlags;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private CheckableItemBinding(DataBindingComponent bindingComponent,
                                 View root, Object[] bindingViews) {
        // Each cast must match the class of the view in the layout, or a ClassCastException is
        // thrown here. For example, the view mapped under textViewDetail in slot 5 is cast to
        // LinearLayout.
        super(bindingComponent, root, 0,
                (android.widget.CheckBox) bindingViews[6],
                (androidx.appcompat.widget.AppCompatImageView) bindingViews[1],
                (android.widget.TextView) bindingViews[4],
                (android.widget.LinearLayout) bindingViews[5],
                (android.widget.TextView) bindingViews[3],
                (android.widget.TextView) bindingViews[2]
        );
        this.dirtyFlags = -1L;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindingViews[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is scheduled only after every field is assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings clears the flags.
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
            // Nothing is written to the views, because the layout has no expressions.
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
        // No field was registered (count 0), so false is the only possible answer.
        return false;
    }
}
