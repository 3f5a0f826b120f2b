/*
 * Binds a relative layout that holds the home screen recycler view. With no variables or
 * observables, each binding pass only clears the dirty flag. Two slots are mapped: the root
 * container in slot 0 and the recycler in slot 1, which the base class receives but does not keep.
 */
package ae.gov.telvetro.smartsupplier.databinding;

import ae.belvatro.smartsupplier.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class HomeRecyclerBinding extends RelativeRecyclerBaseBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray views;
    
    /**
     * Starts with all bits set. invalidateAll sets it to 1 and executeBindings resets it to 0, so
     * a nonzero value means a pass is pending.
     */
    private long mDirtyFlags = -1L;

    public HomeRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, views));
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so no id is accepted.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    private HomeRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (RecyclerView) bindings[1]);
        this.container.setTag((Object) null);
        this.setRootTag(root);
        // Schedules the first pass once the views and the root tag are in place.
        this.invalidateAll();
    }

    static {
        includes = null;
        views = new SparseIntArray();
        views.put(R.id.recycler_view_home_screen, 1);
    }
}
