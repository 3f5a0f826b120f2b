/*
 * Binds a hashtag item layout to typed references for its header, two image views and four text
 * views, all handed to the superclass. mapBindings fills eight slots once, and slot 0 is the
 * ConstraintLayout root that this class keeps. The layout declares no variables and tracks no
 * observable fields, so invalidateAll, hasPendingBindings and executeBindings only manage a single
 * dirty bit.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class HashTagItemBinding extends AbstractIconTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /**
     * Seven ids map to slots 1 to 7. With the root in slot 0, the array size is 8.
     */
    private static final android.util.SparseIntArray sViewsWithIds =
            new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.textViewHeader, 1);
        sViewsWithIds.put(ViewIds.imageViewHashTag, 2);
        sViewsWithIds.put(ViewIds.imageView, 3);
        sViewsWithIds.put(ViewIds.txtViewTitle, 4);
        sViewsWithIds.put(ViewIds.textViewDetail, 5);
        sViewsWithIds.put(ViewIds.textViewSubDetail, 6);
        sViewsWithIds.put(ViewIds.textViewSubTitle, 7);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flag to bit 0x1.
     */
    private long mDirtyFlags = -1;

    public HashTagItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private HashTagItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the superclass's order: image 3, hashtag image 2, detail 5,
        // header 1, sub-detail 6, sub-title 7, title 4. Both images are cast to
        // AppCompatImageView.
        super(bindingComponent, root, 0, ((androidx.appcompat.widget.AppCompatImageView) bindings[3]), ((androidx.appcompat.widget.AppCompatImageView) bindings[2]), ((android.widget.TextView) bindings[5]), ((android.widget.TextView) bindings[1]), ((android.widget.TextView) bindings[6]), ((android.widget.TextView) bindings[7]), ((android.widget.TextView) bindings[4]));
        this.rootLayout = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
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
