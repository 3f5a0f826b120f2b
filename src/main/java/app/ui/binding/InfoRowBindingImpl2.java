/*
 * Binds an info row on a ConstraintLayout root: two AppCompatImageViews, a LinearLayout and three
 * TextViews found by id, with no variables or includes. mapBindings fills seven slots, and the
 * private constructor reorders them into the superclass's parameter order. The dirty flag only
 * tracks whether a rebind is pending, since executeBindings sets no view values.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class InfoRowBindingImpl2 extends BaseIconTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot order here differs from the constructor's argument order; for example arrowView is
        // slot 6 but the first view argument, and imageView is slot 1 but the second.
        sViewsWithIds.put(ViewIds.imageView, 1);
        sViewsWithIds.put(ViewIds.infoView, 2);
        sViewsWithIds.put(ViewIds.textViewTitle, 3);
        sViewsWithIds.put(ViewIds.textViewDesc, 4);
        sViewsWithIds.put(ViewIds.textViewOrgname, 5);
        sViewsWithIds.put(ViewIds.arrowView, 6);
    }

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public InfoRowBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 plus the six ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private InfoRowBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, once every field and tag is in place, so the requested rebind runs on a
        // fully built binding.
        invalidateAll();
    }
}
