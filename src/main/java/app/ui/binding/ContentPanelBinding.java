/*
 * Builds the paragraph listing binding on top of LinearHeaderBinding. mapBindings fills a
 * five-slot array from the inflated tree. The private constructor passes the container, title,
 * arrow and detail views to the superclass and keeps the root LinearLayout here. No variables or
 * observed fields are declared, so a rebind just clears the dirty-flag word that invalidateAll set
 * to 1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources.ViewIds;

/**
 * Binding of paragraph_listing_component.
 */
public class ContentPanelBinding extends LinearHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.container, 1);
        sViewsWithIds.put(ViewIds.txtViewTitle, 2);
        // arrowView is later cast to AppCompatImageView, so the layout must use that class or a
        // subclass for it.
        sViewsWithIds.put(ViewIds.arrowView, 3);
        sViewsWithIds.put(ViewIds.txtViewDetail, 4);
    }

    private final LinearLayout rootLayout;
    /**
     * Every bit is set until the constructor's invalidateAll resets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ContentPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the data binding framework instead of running it here,
        // so hasPendingBindings stays true until that pass runs.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change notification never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private ContentPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (TextView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
