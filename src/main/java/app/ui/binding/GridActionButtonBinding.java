/*
 * Binds the grid action button layout, a ConstraintLayout root holding an icon, a title and a
 * badge, to the fields of BaseGridActionBinding. mapBindings fills a four-slot array once, and the
 * private constructor casts those views and routes them to the superclass. The layout has no
 * variables, so the dirty-flag methods only record whether a rebind pass is still pending.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class GridActionButtonBinding extends BaseGridActionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    private static final android.util.SparseIntArray sViewsWithIds =
            new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.grid_action_button_icon, 1);
        sViewsWithIds.put(ViewIds.grid_action_button_title, 2);
        sViewsWithIds.put(ViewIds.grid_action_button_badge, 3);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1;

    public GridActionButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GridActionButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are icon 1, title 2 and badge 3, but the superclass wants badge, icon, title,
        // so the order here is 3, 1, 2.
        super(bindingComponent, root, 0, ((android.widget.TextView) bindings[3]), ((android.widget.ImageView) bindings[1]), ((android.widget.TextView) bindings[2]));
        this.rootLayout = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        // Clears the tag used to find the root, then setRootTag tags the root with this binding,
        // so the binding can later be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
