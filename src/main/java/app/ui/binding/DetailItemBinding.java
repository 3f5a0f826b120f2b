/*
 * Builds the icon details binding. mapBindings collects the root LinearLayout and seven id-tagged
 * views into an eight-slot array. The private constructor passes slots 1 to 7 to the superclass
 * and keeps slot 0 as rootView. The superclass also has a field named rootLayout, but it receives
 * the mainView RelativeLayout, not the root. As no variables or observed fields exist, rebinding
 * only clears the dirty-flag word that invalidateAll set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources.ViewIds;

/**
 * Binding of icon_details_component.
 */
public class DetailItemBinding extends DetailBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.expandLayout, 1);
        sViewsWithIds.put(ViewIds.iconView, 2);
        sViewsWithIds.put(ViewIds.imageView, 3);
        sViewsWithIds.put(ViewIds.mainView, 4);
        sViewsWithIds.put(ViewIds.txtViewDetails, 5);
        sViewsWithIds.put(ViewIds.txtViewSubDetails, 6);
        sViewsWithIds.put(ViewIds.txtViewTitle, 7);
    }

    /**
     * The layout's actual root, distinct from the inherited rootLayout.
     */
    private final LinearLayout rootView;
    /**
     * Every bit is set until the constructor's invalidateAll resets it to 1.
     */
    private long mDirtyFlags = -1L;

    public DetailItemBinding(DataBindingComponent bindingComponent, View root) {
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

    private DetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (mainView) becomes the superclass's rootLayout. The order of the casts must
        // follow the superclass parameters, or a cast fails or views land in the wrong fields.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }
}
