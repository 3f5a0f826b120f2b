/*
 * Builds the package card binding. mapBindings gathers the root and seven id-tagged views into an
 * eight-slot array, and the private constructor hands all eight to the superclass, with slot 0
 * going in as its rootLayout. That is why no private root field exists here and the tag is cleared
 * through the inherited field. The dirty-flag word is the only state; invalidateAll sets it to 1
 * and executeBindings clears it under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources.ViewIds;

/**
 * Binding of package_component.
 */
public class DetailCardBinding2 extends DetailCardBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.detailWrapper, 1);
        sViewsWithIds.put(ViewIds.txtViewDetails, 2);
        sViewsWithIds.put(ViewIds.iconWrapper, 3);
        sViewsWithIds.put(ViewIds.imageView2, 4);
        sViewsWithIds.put(ViewIds.txtViewSubDetails, 5);
        sViewsWithIds.put(ViewIds.txtViewSubTitle, 6);
        // The ids take slots 1 to 7 and the root takes slot 0, giving the eight slots the public
        // constructor requests.
        sViewsWithIds.put(ViewIds.txtViewTitle, 7);
    }

    /**
     * Every bit is set until the constructor's invalidateAll resets it to 1.
     */
    private long mDirtyFlags = -1L;

    public DetailCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private DetailCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is passed fifth, between imageView and subDetailsText, because that is where
        // the superclass constructor takes rootLayout. A root that is not a LinearLayout fails the
        // cast.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
