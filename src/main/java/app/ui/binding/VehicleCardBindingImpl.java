/*
 * Binds a row layout with four text views and a divider to BaseDetailBinding: mapBindings places
 * the five id-bearing views in slots 1 to 5. The private constructor passes them in slot order
 * while keeping the root LinearLayout from slot 0. Construction tags the root with this binding
 * and calls invalidateAll; the rebind only resets the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources.ViewIds;

/**
 * Binding of seller_offer_row_cell.
 */
public class VehicleCardBindingImpl extends BaseDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers fix the constructor arguments: detail 1, title 2, sub-detail 3, sub-title
        // 4, divider 5.
        sViewsWithIds.put(ViewIds.txtViewDetail, 1);
        sViewsWithIds.put(ViewIds.txtViewTitle, 2);
        sViewsWithIds.put(ViewIds.txtViewSubDetail, 3);
        sViewsWithIds.put(ViewIds.txtViewSubTitle, 4);
        sViewsWithIds.put(ViewIds.divider, 5);
    }

    private final LinearLayout rootLayout;
    /**
     * Every bit is set until the constructor's invalidateAll resets it to 1.
     */
    private long mDirtyFlags = -1L;

    public VehicleCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
        // Nothing is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private VehicleCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The divider in slot 5 is cast only to View, so any view type may carry that id; the text
        // slots must be TextViews.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
