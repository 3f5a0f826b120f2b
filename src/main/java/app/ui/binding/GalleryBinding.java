/*
 * Finds a gallery's root RelativeLayout and five children once, at construction. The ViewPager,
 * its CirclePageIndicator and three text views go to ImagePagerBinding2's fields and the root is
 * kept here. The pager's pages and the texts are not filled by this binding, since the layout
 * declares no variables. invalidateAll, requestRebind and executeBindings only move the dirty flag
 * from set to clear.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import app.resources.ViewIds;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Binding of gallery_component.
 */
public class GalleryBinding extends ImagePagerBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 5: the pager, the indicator, then the three text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.imagePager, 1);
        sViewsWithIds.put(ViewIds.indicator, 2);
        sViewsWithIds.put(ViewIds.txtViewModelMiles, 3);
        sViewsWithIds.put(ViewIds.txtViewPrice, 4);
        sViewsWithIds.put(ViewIds.txtViewTitle, 5);
    }

    private final RelativeLayout rootLayout;
    /**
     * Every bit is set until the constructor's invalidateAll resets it to 1.
     */
    private long mDirtyFlags = -1L;

    public GalleryBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 and the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
        // Only clears the flags. The pager adapter and the texts are not set by this method.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private GalleryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be a ViewPager and slot 2 a CirclePageIndicator; a different view type under
        // those ids throws ClassCastException here.
        super(bindingComponent, root, 0
            , (ViewPager) bindings[1]
            , (CirclePageIndicator) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root after its binding tag is cleared.
        setRootTag(root);
        invalidateAll();
    }
}
