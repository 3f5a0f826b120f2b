/*
 * Binds the selectable row layout, which declares no variables. The static id table assigns eight
 * views to slots 1 to 8, mapBindings fills those slots plus the root in slot 0, and the private
 * constructor casts them into the superclass fields. After that the only state is a dirty flag
 * that invalidateAll sets and executeBindings clears, so a rebind changes no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources.ViewIds;

/**
 * Binding of du_package_implementer_row_cell.
 */
public class RadioItemBindingImpl extends RadioItemBinding2 {
    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here must match the casts in the private constructor; swapping two
        // would hand the wrong view to a field or throw ClassCastException.
        sViewsWithIds.put(ViewIds.txtViewDetail, 1);
        sViewsWithIds.put(ViewIds.llExpandableContainer, 2);
        sViewsWithIds.put(ViewIds.imgArrow, 3);
        sViewsWithIds.put(ViewIds.txtViewPrice, 4);
        // Slot 5 is cast to RadioButton, so the view with this id must be one.
        sViewsWithIds.put(ViewIds.btnRadio, 5);
        sViewsWithIds.put(ViewIds.txtViewSubDetails, 6);
        sViewsWithIds.put(ViewIds.txtViewTitle, 7);
        sViewsWithIds.put(ViewIds.llTopViewsContainer, 8);
    }

    private final LinearLayout rootLayout;
    /**
     * Every bit is set until the constructor's invalidateAll resets it to 1.
     */
    private long mDirtyFlags = -1L;

    public RadioItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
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
            // One bit is enough because no field or variable needs a bit of its own.
            mDirtyFlags = 0x1L;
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
        // The local field count is 0, so no observable ever reports here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private RadioItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields; the casts follow the superclass parameter list.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (RadioButton) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[8]);
        // Slot 0 is the root, and this cast requires the layout root to be a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which only clears the flag.
        invalidateAll();
    }
}
