/*
 * Binds the property row layout. A static table maps each view id and the included button layout
 * to a slot of the array that mapBindings fills from the inflated root, and the private
 * constructor casts those slots into the superclass fields. The layout has no variables, so a
 * binding pass only clears dirty bits and runs the included button binding's pending bindings.
 * hasPendingBindings and invalidateAll both reach into that child, so a dirty child keeps this row
 * pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * Binding of property_list_lookup_item.
 */
public class PropertyDetailBindingImpl extends PropertyDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: 0 is the root, 2 is the included button binding, and 1 and 3 to 8 are the
        // views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits inside slot 0 (the root), and its binding lands in slot 2, which the
        // constructor casts to BaseGridActionBinding.
        sIncludes.setIncludes(0, new String[]{"grid_action_button_component"}
            , new int[]{2}
            , new int[]{LayoutIds.grid_action_button_component});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.txtViewBeds, 1);
        sViewsWithIds.put(ViewIds.txtViewLocations, 3);
        sViewsWithIds.put(ViewIds.txtViewWashrooms, 4);
        sViewsWithIds.put(ViewIds.imageView, 5);
        sViewsWithIds.put(ViewIds.txtViewSqft, 6);
        sViewsWithIds.put(ViewIds.txtViewTitle, 7);
        sViewsWithIds.put(ViewIds.txtViewPrice, 8);
    }

    private final LinearLayout rootLayout;
    /**
     * Bits 0x1 to 0x1 track the included bindings and 0x2 a full invalidation; -1L sets all.
     */
    private long mDirtyFlags = -1L;

    public PropertyDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and returns the 9-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock because the child keeps its own flags; a pending child makes
        // this row pending even when its own bits are 0.
        if (buttonItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 0x2 rather than 0x1, so the full-invalidation bit stays apart from the bit that
            // onFieldChange sets for the child.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so executeBindingsOn below finds it dirty on the next pass.
        buttonItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field i is the i-th included binding; any change of it marks this binding dirty.
        if (localFieldId >= 0 && localFieldId < 1) {
            synchronized (this) {
                // For id 0 this sets 0x1; returning true tells the base class to schedule a
                // rebind.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // Any other id is not a field of this binding, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the child runs, so a change reported while it binds sets fresh bits
            // and stays pending.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings now, in the same pass as this row.
        executeBindingsOn(buttonItem);
    }

    private PropertyDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, matching the single id that onFieldChange accepts;
        // the casts assume the slot order set in the static block.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (BaseGridActionBinding) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read on the root; setRootTag then stores this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces the first binding pass; until here the field initializer left every bit set.
        invalidateAll();
    }
}
