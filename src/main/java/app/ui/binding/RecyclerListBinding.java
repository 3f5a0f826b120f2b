/*
 * Binds a layout whose root is itself a RecyclerView and which declares no variables. No ids are
 * mapped, so the root is the only view, and mDirtyFlags alone records whether a bind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerListBinding extends BaseRecyclerBinding {

    private long mDirtyFlags = -1;
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = null;

    public RecyclerListBinding(DataBindingComponent bindingComponent, View view) {
        // A null id table with one slot means mapBindings returns just the root, at index 0.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private RecyclerListBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (RecyclerView) objects[0]);
        // The root is the RecyclerView, so its plain tag is cleared there before setRootTag
        // attaches this binding.
        this.recyclerView.setTag(null);
        setRootTag(view);
        // Schedules the first bind.
        invalidateAll();
    }
}
