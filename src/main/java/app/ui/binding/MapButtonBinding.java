/*
 * Binds a layout that holds a map holder FrameLayout and a button LinearLayout under a
 * ConstraintLayout root, with no variables. The private constructor casts the mapBindings slots
 * into the ContainerBaseBinding fields and keeps the root. mDirtyFlags records whether a bind is
 * pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.resources.ViewIds;

public class MapButtonBinding extends ContainerBaseBinding {

    private final ConstraintLayout root;
    private long mDirtyFlags = -1;
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.mapViewHolder, 1);
        VIEW_IDS.put(ViewIds.btnLayout, 2);
    }

    public MapButtonBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, INCLUDES
                , VIEW_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock orders this read against the writes in invalidateAll and executeBindings.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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
        // Nothing is bound to the views; resetting the flags is what makes hasPendingBindings
        // report false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private MapButtonBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // btnLayout from slot 2 is passed before mapViewHolder from slot 1, following the
        // superclass parameter order.
        super(bindingComponent, view, 0, (LinearLayout)objects[2], (FrameLayout) objects[1]);
        this.root = (ConstraintLayout) objects[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
