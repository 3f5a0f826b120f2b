/*
 * Wires a value row to BaseImageTwoTextBinding: the id map puts the title, value text and arrow in
 * slots 1 to 3, and the root LinearLayout in slot 0 is passed to the base, which holds it as
 * buttonLayout. No variables or observed fields exist, so dirtyFlags just tracks whether a rebind
 * is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class ValueRowBinding extends BaseImageTwoTextBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.textViewTitle, 1);
        viewIds.put(ViewIds.textViewValue, 2);
        viewIds.put(ViewIds.arrowView, 3);
    }

    public ValueRowBinding(DataBindingComponent bindingComponent, View view) {
        // 4 slots: the root at 0 plus three mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includes, viewIds));
    }

    private long dirtyFlags;

    private ValueRowBinding(DataBindingComponent bindingComponent,
                            View root, Object[] bindingViews) {
        // The arrow from slot 3 comes first, then the root from slot 0, then the title (1) and
        // value (2).
        super(bindingComponent, root, 0,
                (ImageView) bindingViews[3],
                (android.widget.LinearLayout) bindingViews[0],
                (android.widget.TextView) bindingViews[1],
                (android.widget.TextView) bindingViews[2]
        );
        this.dirtyFlags = -1L;
        // The root is reached through the base's buttonLayout field. Its locating tag is cleared
        // before setRootTag.
        this.buttonLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings clears the flags.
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
            // Only the flag changes, because the layout binds no values.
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
        // The local field count is 0, so nothing here can report a change.
        return false;
    }
}
