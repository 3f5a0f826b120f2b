/*
 * Binds a map search layout to typed view references. Its RelativeLayout root holds a map
 * placeholder, a search layout and a next button, which are handed to the superclass. mapBindings
 * fills four slots once, and the private constructor keeps slot 0 as the root. There are no
 * variables, so the remaining methods only manage the dirty flag.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class MapSearchBinding extends AbstractButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /**
     * The ids fill slots 1 to 3, and slot 0 is the root, giving an array size of 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds =
            new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.mapPlaceHolder, 1);
        sViewsWithIds.put(ViewIds.searchLayout, 2);
        sViewsWithIds.put(ViewIds.btnNext, 3);
    }

    private final android.widget.RelativeLayout rootLayout;

    private long mDirtyFlags = -1;

    public MapSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MapSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button in slot 3 goes first, then the placeholder (slot 1) and the search layout
        // (slot 2), to match the superclass's argument order.
        super(bindingComponent, root, 0, ((android.widget.Button) bindings[3]), ((android.widget.FrameLayout) bindings[1]), ((android.widget.FrameLayout) bindings[2]));
        this.rootLayout = ((android.widget.RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so no id is accepted.
        return false;
    }

    /**
     * No observable fields are registered, since the local field count passed up is 0, so no
     * change ever requests a rebind.
     */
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
}
