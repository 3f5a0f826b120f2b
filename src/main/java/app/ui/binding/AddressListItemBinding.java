/*
 * Binds the address_item_component layout, which has no variables, so the class only finds its
 * views. mapBindings fills a five-slot array with the root at slot 0 and the ids below at slots 1
 * to 4, and the private constructor casts each slot to the type AbstractAddressItemBinding
 * expects. invalidateAll then marks the binding dirty until the first executeBindings pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.resources.ViewIds;

/**
 * Binding of address_item_component.
 */
public class AddressListItemBinding extends AbstractAddressItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor: slot 1 is cast to
        // TextView, so this id must name a TextView in the layout or the cast throws.
        sViewsWithIds.put(ViewIds.txtviewAddressType, 1);
        sViewsWithIds.put(ViewIds.imgViewDelete, 2);
        sViewsWithIds.put(ViewIds.imgViewEdit, 3);
        sViewsWithIds.put(ViewIds.recyclerView, 4);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Every bit is set until the constructor's invalidateAll resets it to 1.
     */
    private long mDirtyFlags = -1L;

    public AddressListItemBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the root plus the four mapped ids; it sizes the array mapBindings returns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock makes a flag set by invalidateAll on one thread visible here on another; after
        // construction the flag is 1, so this answers true until executeBindings sets it to 0.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executePendingBindings, which runs executeBindings on a later
        // pass instead of at once.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (localFieldCount is 0), so there is never a change to
        // handle and false asks for no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data here; clearing the flags is all a pass does, and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }

    private AddressListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[4]);
        // Slot 0 holds the root, found by mapBindings from its tag; the cast requires the layout's
        // root to be a ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the layout's binding tag so the root's tag is free, and setRootTag then ties
        // this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
