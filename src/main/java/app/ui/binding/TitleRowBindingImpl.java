/*
 * Concrete TitleRowBinding that maps its layout into two slots with ViewDataBinding.mapBindings.
 * Slot 0 is the root, which becomes the parent's container field, and slot 1 is the view with id
 * title. No separate root field is kept. No data is bound, so invalidateAll marks work pending and
 * executeBindings only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class TitleRowBindingImpl extends TitleRowBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.title, 1);
    }

    private long dirtyFlags = -1L;

    public TitleRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the root slot plus the single id registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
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
        // No bound variables; only the dirty flags are cleared.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    private TitleRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                );
        // container is the root from slot 0. It is read here, after super has assigned it, so its
        // tag can be cleared before setRootTag attaches this binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
