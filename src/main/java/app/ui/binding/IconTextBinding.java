/*
 * Wires a small icon-and-text layout to BaseImageTextBinding: the id map puts the title, icon and
 * detail text in slots 1 to 3, and the constructor casts them and keeps the root ConstraintLayout
 * from slot 0. Without variables or observed fields, invalidateAll only sets dirtyFlags and
 * schedules a rebind, which executeBindings completes by clearing it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class IconTextBinding extends BaseImageTextBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.txtViewTitle, 1);
        viewIds.put(ViewIds.imgviewIcon, 2);
        viewIds.put(ViewIds.txtViewDetail, 3);
    }

    public IconTextBinding(DataBindingComponent bindingComponent, View view) {
        // 4 slots: the root at 0 plus three mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includes, viewIds));
    }

    private long dirtyFlags;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private IconTextBinding(DataBindingComponent bindingComponent,
                            View root, Object[] bindingViews) {
        // The icon from slot 2 is passed first, then the detail from 3 and the title from 1,
        // matching the base's parameter order.
        super(bindingComponent, root, 0,
                (ImageView) bindingViews[2],
                (android.widget.TextView) bindingViews[3],
                (android.widget.TextView) bindingViews[1]
        );
        this.dirtyFlags = -1L;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindingViews[0];
        // Clears the locating tag from the root before setRootTag ties the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings resets the flags.
            return false || dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The layout has no expressions, so this does no view work.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed to super is 0, so false is always correct here.
        return false;
    }
}
