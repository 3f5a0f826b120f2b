/*
 * Concrete TitleImageBinding that fills a three-slot array with ViewDataBinding.mapBindings: the
 * root ConstraintLayout at 0, the title at 1 and the image at 2. It then passes slots 2 and 1 to
 * the parent in its image, title order and keeps the root in a private field. No variables are
 * bound, so the rebind cycle only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class TitleImageBindingImpl extends TitleImageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.title, 1);
        sViewsWithIds.put(ViewIds.imageView, 2);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    private long dirtyFlags = -1L;

    public TitleImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the root plus the two ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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

    private TitleImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
                );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is cleared first, then setRootTag records this binding on the root view passed
        // in, and only after that does invalidateAll schedule the first pass.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
