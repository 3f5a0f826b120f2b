/*
 * Wires an error panel of eight views to BaseRelativeBinding: a title, an error RelativeLayout
 * with a warning image and error text, a description, a container and a logo. Slot 0 is the root
 * LinearLayout, which the base stores as layoutInfo. The binding has no variables or observed
 * fields, and dirtyFlags only records whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class ErrorViewBinding extends BaseRelativeBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.txtViewTitle, 1);
        viewIds.put(ViewIds.errorView, 2);
        viewIds.put(ViewIds.imgWarning, 3);
        viewIds.put(ViewIds.txtviewError, 4);
        viewIds.put(ViewIds.txtViewDesc, 5);
        viewIds.put(ViewIds.container, 6);
        viewIds.put(ViewIds.imgLogo, 7);
    }

    public ErrorViewBinding(DataBindingComponent bindingComponent, View view) {
        // 8 slots: the root at 0 plus seven mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, includes, viewIds));
    }

    private long dirtyFlags;

    private ErrorViewBinding(DataBindingComponent bindingComponent,
                             View root, Object[] bindingViews) {
        // The root from slot 0 is passed as the fifth argument, so the base keeps it instead of a
        // private field in this class.
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindingViews[6],
                (android.widget.RelativeLayout) bindingViews[2],
                (android.widget.ImageView) bindingViews[7],
                (android.widget.ImageView) bindingViews[3],
                (android.widget.LinearLayout) bindingViews[0],
                (android.widget.TextView) bindingViews[5],
                (android.widget.TextView) bindingViews[1],
                (android.widget.TextView) bindingViews[4]
        );
        this.dirtyFlags = -1L;
        // Clears the tag on the root, which the base holds as layoutInfo, before setRootTag links
        // the root to this binding.
        this.layoutInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings.
            return false || dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Asks for a rebind after releasing the lock.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the pending flag is reset, because no values are bound.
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
        // The field count is 0, so no observed field exists to report a change.
        return false;
    }
}
