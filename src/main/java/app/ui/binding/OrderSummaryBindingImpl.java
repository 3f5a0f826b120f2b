/*
 * Binds an order summary on a ConstraintLayout root holding four TextViews and two includes of the
 * same icon_text_component layout. mapBindings fills seven slots: the root at 0, the included
 * bindings at 1 and 2, and the text views at 3 to 6. Both included bindings are watched as local
 * fields; their notifications set bits 0x1 and 0x2, invalidateAll sets 0x4 and cascades to both,
 * and executeBindings clears the flags and runs both children.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.resources.DefaultValues;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public class OrderSummaryBindingImpl extends BaseSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Both includes sit directly under slot 0, the root, and land in slots 1 and 2 in that
        // order.
        sIncludes.setIncludes(0, new String[]{"icon_text_component", "icon_text_component"}
            , new int[]{1, 2}
            , new int[]{LayoutIds.icon_text_component, LayoutIds.icon_text_component});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.refnumberTextView, 3);
        sViewsWithIds.put(ViewIds.nameTextView, 4);
        sViewsWithIds.put(ViewIds.priceTextView, 5);
        sViewsWithIds.put(ViewIds.statusTextView, 6);
    }

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public OrderSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Child bindings are checked after the lock is released; pending work in either child
        // makes this binding pending.
        if (this.leftInfo.hasPendingBindings()) {
            return true;
        }
        if (this.rightInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 is separate from the children's 0x1 and 0x2, so a full invalidation can be
            // told apart from a single child change.
            mDirtyFlags = 4L;
        }
        this.leftInfo.invalidateAll();
        this.rightInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 and 1 go to separate handlers with separate bits; in each, only a
        // notification whose id equals DefaultValues.NONE sets its bit and returns true, and any
        // other local field returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstIcon((ProfileImageBaseBinding) object, fieldId);
            case 1 :
                return onChangeSecondIcon((ProfileImageBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstIcon(ProfileImageBaseBinding Object, int fieldId) {
        if (fieldId == DefaultValues.NONE) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondIcon(ProfileImageBaseBinding Object, int fieldId) {
        if (fieldId == DefaultValues.NONE) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before the children run, so a change raised while they execute sets a
        // fresh bit and stays pending.
        ViewDataBinding.executeBindingsOn(leftInfo);
        ViewDataBinding.executeBindingsOn(rightInfo);
    }

    private OrderSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (ProfileImageBaseBinding) bindings[1]
            , (ProfileImageBaseBinding) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
