/*
 * Finds a detail view's root LinearLayout, five child views and an included header layout once, at
 * construction. The included layout arrives as its own binding object and is stored in
 * digitalInclude. Every flag operation spreads to that include. invalidateAll resets both,
 * hasPendingBindings asks both, and executeBindings clears this binding's flags, then runs the
 * include's work. Only local field 0 is accepted by onFieldChange.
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
 * Binding of detail_view_component.
 */
public class ItemDigitalBinding extends ItemDigitalBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for the 7 binding slots. Index 0 places the include inside the root layout, and
        // its binding object lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"digitalenabled_component"}
            , new int[]{3}
            , new int[]{LayoutIds.digitalenabled_component});
        sViewsWithIds = new SparseIntArray();
        // Ids skip slot 3, which the include fills.
        sViewsWithIds.put(ViewIds.buttonContainer, 1);
        sViewsWithIds.put(ViewIds.txtViewDesc, 2);
        sViewsWithIds.put(ViewIds.imgviewIcon, 4);
        sViewsWithIds.put(ViewIds.txtViewIconText, 5);
        sViewsWithIds.put(ViewIds.txtViewTitle, 6);
    }

    private final LinearLayout rootLayout;
    /**
     * Bits 0x1 to 0x1 track the included bindings and 0x2 a full invalidation; -1L sets all.
     */
    private long mDirtyFlags = -1L;

    public ItemDigitalBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0, the five ids and the include at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True when only the include has work pending, so flushing this binding also reaches its
        // child.
        if (digitalInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidation bit, dropping any include bit. The include's flags
            // are separate, so it is invalidated as well.
            mDirtyFlags = 0x2L;
        }
        digitalInclude.invalidateAll();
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
                // For localFieldId 0, flags 0x0 become 0x1 and hasPendingBindings turns true.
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
        // Clears this binding's flags first, then runs the include's pending bindings in the same
        // pass.
        executeBindingsOn(digitalInclude);
    }

    private ItemDigitalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single id that onFieldChange accepts.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (ItemHeaderBaseBinding) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
