/*
 * Binds an image pager layout, a ViewPager with a CirclePageIndicator inside a RelativeLayout
 * root, that declares no variables. mapBindings fills three slots and the private constructor
 * casts them; mDirtyFlags alone tracks whether a bind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import app.resources.ViewIds;

public class ImagePagerBinding extends PagerBaseBinding {

    private final RelativeLayout root;
    private long mDirtyFlags = -1;
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.imagePager, 1);
        VIEW_IDS.put(ViewIds.indicator, 2);
    }

    public ImagePagerBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: the root at 0, imagePager at 1 and indicator at 2, matching the numbers in
        // VIEW_IDS.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, INCLUDES
                , VIEW_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
        // The superclass gets an observable field count of 0, so no field change can arrive and
        // none is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private ImagePagerBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (ViewPager) objects[1],(CirclePageIndicator)objects[2]);
        // Kept here because the superclass takes only the pager and the indicator.
        this.root = (RelativeLayout) objects[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
