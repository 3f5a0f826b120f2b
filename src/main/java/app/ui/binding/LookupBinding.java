/*
 * Binds a row whose root LinearLayout includes two other layouts and has no variables of its own.
 * Construction maps the tree into three slots, stores the two child bindings in the base class and
 * calls invalidateAll. That call flags this binding and both children, then schedules one pass.
 * The pass, executeBindings, clears the flags and then runs each child's pending bindings, so the
 * parent decides when its includes refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * Binding of detail_row_cell.
 */
public class LookupBinding extends LookupBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: the root at 0 and the include bindings at 1 and 2. The includes hang under
        // slot 0, and the index and layout-id arrays are read in step with the names, so
        // list_lookup_item becomes slot 1 and paragraph_component becomes slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"list_lookup_item", "paragraph_component"}
            , new int[]{1, 2}
            , new int[]{LayoutIds.list_lookup_item, LayoutIds.paragraph_component});
        sViewsWithIds = new SparseIntArray();
    }

    private final LinearLayout rootLayout;
    /**
     * Bits 0x1 to 0x2 track the included bindings and 0x4 a full invalidation; -1L sets all.
     */
    private long mDirtyFlags = -1L;

    public LookupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending if either included binding still has work, even when its
        // own flags are zero.
        if (lookupItem.hasPendingBindings()) {
            return true;
        }
        if (paragraphComponent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        lookupItem.invalidateAll();
        paragraphComponent.invalidateAll();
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
        if (localFieldId >= 0 && localFieldId < 2) {
            synchronized (this) {
                // Example: a change on paragraphComponent, local field 1, sets bit 1L << 1 = 0x2.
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
        // The flags are cleared before the children run, so a change reported during their pass
        // sets a bit again and stays pending.
        executeBindingsOn(lookupItem);
        executeBindingsOn(paragraphComponent);
    }

    private LookupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (BaseSummaryIconBinding) bindings[1]
            , (BaseRelativeBinding) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
