/*
 * Binds a row layout with an info area, title and description texts and an arrow image to the
 * fields of NameTextBinding. mapBindings fills a five-slot array, with the root at 0 and the four
 * ids at 1 to 4. The private constructor forwards the four views in the order arrow, info,
 * description, title. Nothing is bound to data, so a rebind only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class InfoRowBindingImpl extends NameTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.infoView, 1);
        sViewsWithIds.put(ViewIds.textViewTitle, 2);
        sViewsWithIds.put(ViewIds.textViewDesc, 3);
        sViewsWithIds.put(ViewIds.arrowView, 4);
    }
    /**
     * The root ConstraintLayout from slot 0 is kept here because the parent constructor is given
     * only the four identified views.
     */
    private final ConstraintLayout root;

    private long dirtyFlags = -1L;

    public InfoRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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

    private InfoRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                );
        this.root = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view passed in.
        // invalidateAll then marks the binding pending and schedules its first pass.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
