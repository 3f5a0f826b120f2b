/*
 * Binds a quote row whose root LinearLayout includes three layouts plus one header TextView, with
 * no variables. mapBindings fills five slots: the root at 0, the include bindings at 1, 3 and 4,
 * and the header, found by id, at 2. The private constructor casts these into the base fields.
 * invalidateAll, hasPendingBindings and executeBindings each cover this binding and all three
 * children, so one pass on the parent refreshes the whole row.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * Binding of insurance_row_cell.
 */
public class PackageIncludesBindingImpl extends PackageIncludesBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The includes sit under slot 0 and skip slot 2, which sViewsWithIds gives to
        // textViewHeader. The same layout, label_value_component, is included twice, as slots 3
        // and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"institute_package_cell", "label_value_component", "label_value_component"}
            , new int[]{1, 3, 4}
            , new int[]{LayoutIds.institute_package_cell, LayoutIds.label_value_component, LayoutIds.label_value_component});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.textViewHeader, 2);
    }

    private final LinearLayout rootLayout;
    /**
     * Bits 0x1 to 0x4 track the included bindings and 0x8 a full invalidation; -1L sets all.
     */
    private long mDirtyFlags = -1L;

    public PackageIncludesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (thirdItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-invalidation bit 0x8 is set here. Each child then gets its own
            // invalidateAll call before the rebind request, so all four bindings are dirty when
            // the pass runs.
            mDirtyFlags = 0x8L;
        }
        firstItem.invalidateAll();
        secondItem.invalidateAll();
        thirdItem.invalidateAll();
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
        if (localFieldId >= 0 && localFieldId < 3) {
            synchronized (this) {
                // Example: thirdItem is local field 2, so a change on it sets 1L << 2 = 0x4. A
                // field id of 3 or more is rejected and returns false.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(firstItem);
        executeBindingsOn(secondItem);
        executeBindingsOn(thirdItem);
    }

    private PackageIncludesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one per included binding, and it matches the range
        // onFieldChange accepts. Slot 2 is a plain TextView and is not counted.
        super(bindingComponent, root, 3
            , (BaseImageTextBinding3) bindings[1]
            , (TextView) bindings[2]
            , (TwoTextBinding) bindings[3]
            , (TwoTextBinding) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
