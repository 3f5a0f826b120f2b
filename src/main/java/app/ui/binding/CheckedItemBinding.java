/*
 * Builds the terms component's binding on top of ColumnsBinding. mapBindings gathers four slots,
 * and the private constructor passes the title view, two LinearLayouts and the root RelativeLayout
 * to the superclass. This class declares no root field of its own; the rootLayout touched after
 * super returns comes from the superclass. The only state kept here is the dirty-flag word, set by
 * invalidateAll and cleared by executeBindings under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources.ViewIds;

/**
 * Binding of terms_and_condition_component.
 */
public class CheckedItemBinding extends ColumnsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.textViewTitle, 1);
        sViewsWithIds.put(ViewIds.btnLayout, 2);
        // Slot 0 is the root, so three ids need four slots, which is why the public constructor
        // asks mapBindings for 4.
        sViewsWithIds.put(ViewIds.buttonsLayout, 3);
    }

    /**
     * Every bit is set until the constructor's invalidateAll resets it to 1.
     */
    private long mDirtyFlags = -1L;

    public CheckedItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private CheckedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed last as a RelativeLayout, so a root of any other type fails
        // with a ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
