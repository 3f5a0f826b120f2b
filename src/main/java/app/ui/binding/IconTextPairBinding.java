/*
 * Wires a layout that includes two icon_text_component layouts plus three text views. The static
 * IncludedLayouts tells mapBindings to place the two included bindings in slots 1 and 2 as
 * ProfileImageBaseBinding, and the id map puts the texts in slots 3 to 5. onFieldChange routes
 * local field 0 to bit 1 and field 1 to bit 2 of dirtyFlags, while invalidateAll sets bit 4 and
 * cascades to both children. executeBindings clears the flags and then runs each child's pending
 * bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.DefaultValues;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public class IconTextPairBinding extends BaseNestedBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        // Sized 6 to match the slot count. setIncludes at index 0 declares both includes as
        // children of the root, placed in slots 1 and 2 and both built from
        // LayoutIds.icon_text_component.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0, new String[]{"icon_text_component", "icon_text_component"},
                new int[]{1, 2}, new int[]{LayoutIds.icon_text_component, LayoutIds.icon_text_component});

        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.txtViewTitle, 3);
        viewIds.put(ViewIds.txtViewDetail, 4);
        viewIds.put(ViewIds.txtViewSubDetail, 5);
    }

    public IconTextPairBinding(DataBindingComponent bindingComponent, View view) {
        // 6 slots: the root at 0, the includes at 1 and 2, and the text views at 3 to 5.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includes, viewIds));
    }

    private long dirtyFlags;
    /**
     * Handles a change from local field 0. Only a fieldId equal to DefaultValues.NONE sets bit 1
     * and returns true; any other fieldId returns false without marking anything.
     */
    private boolean markIconTextDirty(ProfileImageBaseBinding profileImageBaseBinding, int localFieldId) {
        if (localFieldId == DefaultValues.NONE) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for local field 1, but it sets bit 2.
     */
    private boolean markSubtitleDirty(ProfileImageBaseBinding profileImageBaseBinding, int localFieldId) {
        if (localFieldId == DefaultValues.NONE) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private IconTextPairBinding(DataBindingComponent bindingComponent,
                                View root, Object[] bindingViews) {
        // 2 is the local field count, matching the two ids handled by onFieldChange. The texts
        // from slots 4, 5 and 3 are passed first, then the included bindings from slots 1 and 2.
        super(bindingComponent, root, 2,
                (TextView) bindingViews[4],
                (TextView) bindingViews[5],
                (TextView) bindingViews[3],
                (ProfileImageBaseBinding) bindingViews[1],
                (ProfileImageBaseBinding) bindingViews[2]
        );
        this.dirtyFlags = -1L;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindingViews[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flags under the lock, then queries the children outside it, so a
            // pending rebind in either child also counts.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (itemOne.hasPendingBindings()) {
            return true;
        }
        if (itemTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits 1 and 2 are replaced. For example,
            // after invalidateAll a field-0 change makes the flags 4 | 1 = 5 until
            // executeBindings.
            dirtyFlags = 4;
        }
        // The children are invalidated as well, so the executeBindingsOn calls in executeBindings
        // find work in each.
        itemOne.invalidateAll();
        itemTwo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 or 1 returns false.
        switch (localFieldId) {
            case 0:
                return markIconTextDirty((ProfileImageBaseBinding) object, fieldId);
            case 1:
                return markSubtitleDirty((ProfileImageBaseBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Own flags are cleared first, then each child's pending bindings run, the first include
        // before the second.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(itemOne);
        executeBindingsOn(itemTwo);
    }

}
