/*
 * Wires a check-box row of five views. mapBindings places the views named in the id map into slots
 * 1 to 4, and the constructor casts them into ItemCheckBaseBinding's fields while keeping the root
 * ConstraintLayout from slot 0 privately. With no variables or observed fields, dirtyFlags is the
 * only state: invalidateAll sets it and schedules a rebind, and executeBindings just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class CheckBoxItemBinding2 extends ItemCheckBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.textViewTitle, 1);
        viewIds.put(ViewIds.imageViewToolTip, 2);
        viewIds.put(ViewIds.textViewDesc, 3);
        viewIds.put(ViewIds.checkBox, 4);
    }

    public CheckBoxItemBinding2(DataBindingComponent bindingComponent, View view) {
        // 5 slots: the root at 0 plus the four mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includes, viewIds));
    }

    private long dirtyFlags;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private CheckBoxItemBinding2(DataBindingComponent bindingComponent,
                                 View root, Object[] bindingViews) {
        // The slot order differs from the parameter order: the check box comes from slot 4, the
        // tooltip image from 2, the description from 3 and the title from 1.
        super(bindingComponent, root, 0,
                (android.widget.CheckBox) bindingViews[4],
                (android.widget.ImageView) bindingViews[2],
                (android.widget.TextView) bindingViews[3],
                (android.widget.TextView) bindingViews[1]
        );
        this.dirtyFlags = -1L;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindingViews[0];
        // Clears the tag that mapBindings used to locate the root, before setRootTag attaches this
        // binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // No expressions are bound, so clearing the flags is the whole rebind, and view
            // contents stay as callers set them directly.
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
        return false;
    }

}
