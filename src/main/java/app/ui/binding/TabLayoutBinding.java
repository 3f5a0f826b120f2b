/*
 * Binds a layout whose root is a Material TabLayout and which declares no variables. With no id
 * table, the root is the only view, and mDirtyFlags alone records whether a bind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabLayout;

public class TabLayoutBinding extends BaseTabLayoutBinding {

    private long mDirtyFlags = -1;
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = null;

    public TabLayoutBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, INCLUDES
                , VIEW_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending; this one bit is cleared when executeBindings
            // runs.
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
        // No variables exist, so there is nothing to write to the TabLayout; clearing the flags
        // completes the bind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private TabLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (TabLayout) objects[0]);
        this.tabLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty so the first bind is scheduled.
        invalidateAll();
    }
}
