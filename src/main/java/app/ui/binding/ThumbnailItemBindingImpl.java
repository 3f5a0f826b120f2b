/*
 * Concrete ThumbnailItemBinding that maps its layout once with ViewDataBinding.mapBindings into
 * four slots. The root LinearLayout is at 0, and the title, thumbnail and detail views are at 1 to
 * 3. The private constructor reorders those slots into the parent's image, detail, title order. No
 * data is bound, so the rebind cycle only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class ThumbnailItemBindingImpl extends ThumbnailItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Title is slot 1, thumbnail slot 2 and detail slot 3, so the constructor passes slots 2,
        // 3 and 1 to match the parent's image, detail, title order.
        sViewsWithIds.put(ViewIds.txtViewTitle, 1);
        sViewsWithIds.put(ViewIds.imageViewThumb, 2);
        sViewsWithIds.put(ViewIds.txtViewDetail, 3);
    }
    private final android.widget.LinearLayout root;

    /**
     * -1 marks the binding pending from the start; executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    public ThumbnailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the root plus the three ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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

    private ThumbnailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
