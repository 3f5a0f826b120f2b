/*
 * Binds an item details card: a ConstraintLayout root with a thumbnail ImageView and six
 * TextViews, and no variables or includes. mapBindings fills eight slots from the id table, and
 * the private constructor casts them and passes them to the superclass in its own order.
 * Dirty-flag handling only records whether a rebind was requested; executeBindings clears it and
 * touches no views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class ItemDetailsBindingImpl extends BaseImageTextBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers are the indices the constructor reads; txtViewInstruction at 7, for
        // instance, is the second view argument, right after the thumbnail at 1.
        sViewsWithIds.put(ViewIds.imageViewThumb, 1);
        sViewsWithIds.put(ViewIds.txtViewTitle, 2);
        sViewsWithIds.put(ViewIds.txtViewStart, 3);
        sViewsWithIds.put(ViewIds.txtViewPrice, 4);
        sViewsWithIds.put(ViewIds.txtViewLocations, 5);
        sViewsWithIds.put(ViewIds.txtViewTiming, 6);
        sViewsWithIds.put(ViewIds.txtViewInstruction, 7);
    }

    private final ConstraintLayout rootLayout;

    /**
     * A value of -1 sets every bit, so hasPendingBindings reports true until executeBindings
     * clears the flags to 0.
     */
    private long mDirtyFlags = -1L;

    public ItemDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
        // Nothing is observed, since the local field count is 0, so there is never a change to
        // record.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private ItemDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
