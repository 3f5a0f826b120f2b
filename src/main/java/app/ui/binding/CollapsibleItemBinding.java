/*
 * Wires a collapsible item layout of nine views to BaseLayoutBinding. The id map places the title
 * row, logo, title text, small icon, sub-detail, arrow, collapsed layout and cmpLayout in slots 1
 * to 8, and the root LinearLayout at slot 0 is kept privately. The binding holds no variables or
 * observed fields, so rebinding only toggles dirtyFlags: invalidateAll sets it and schedules work,
 * and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class CollapsibleItemBinding extends BaseLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.layoutTitle, 1);
        viewIds.put(ViewIds.imgLogo, 2);
        viewIds.put(ViewIds.txtViewTitle, 3);
        viewIds.put(ViewIds.smallIcon, 4);
        viewIds.put(ViewIds.subdetail, 5);
        viewIds.put(ViewIds.imgArrow, 6);
        viewIds.put(ViewIds.collapsedLayout, 7);
        viewIds.put(ViewIds.cmpLayout, 8);
    }

    public CollapsibleItemBinding(DataBindingComponent bindingComponent, View view) {
        // 9 slots: the root at 0 plus eight mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, includes, viewIds));
    }

    private long dirtyFlags;

    private final android.widget.LinearLayout rootLayout;

    private CollapsibleItemBinding(DataBindingComponent bindingComponent,
                                   View root, Object[] bindingViews) {
        // The base constructor takes the views in its own order, not by slot. For example,
        // cmpLayout from slot 8 is passed first and the title row from slot 1 fifth.
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindingViews[8],
                (android.widget.LinearLayout) bindingViews[7],
                (androidx.appcompat.widget.AppCompatImageView) bindingViews[6],
                (android.widget.ImageView) bindingViews[2],
                (android.widget.LinearLayout) bindingViews[1],
                (android.widget.ImageView) bindingViews[4],
                (android.widget.TextView) bindingViews[5],
                (android.widget.TextView) bindingViews[3]
        );
        // The -1 start is replaced by 1 in invalidateAll at the end of this constructor.
        this.dirtyFlags = -1L;
        this.rootLayout = (android.widget.LinearLayout) bindingViews[0];
        // Clears the root tag that mapBindings used to locate it before setRootTag marks the root
        // as owned by this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return false || dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Called outside the synchronized block, so this binding's monitor is not held while the
        // rebind is scheduled.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is reset, since no values are bound.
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
        // With a local field count of 0, no field change ever requests a rebind.
        return false;
    }
}
