/*
 * Binds an icon-and-text item, whose root is a LinearLayout, to the icon, detail and title fields
 * of BaseIconTextBinding. mapBindings builds a four-slot array once, and the private constructor
 * routes the slots to the superclass and keeps the root. The layout has no variables, so the
 * dirty-flag methods only track whether a rebind pass is pending.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class IconTextItemBinding extends BaseIconTextBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    
    /**
     * The title is slot 1, the details slot 2 and the image slot 3, so the superclass receives
     * them as 3, 2, 1 to match its icon, details, title order.
     */
    private static final android.util.SparseIntArray sViewsWithIds =
            new android.util.SparseIntArray();
    
    static {
        sViewsWithIds.put(app.resources.ViewIds.txtViewTitle, 1);
        sViewsWithIds.put(app.resources.ViewIds.txtViewDetails, 2);
        sViewsWithIds.put(app.resources.ViewIds.imageView, 3);
    }
    
    private final android.widget.LinearLayout rootLayout;
    
    private long mDirtyFlags = -1;

    public IconTextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    
    private IconTextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((android.widget.ImageView) bindings[3]), ((android.widget.TextView) bindings[2]), ((android.widget.TextView) bindings[1]));
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // There is nothing to bind, so a rebind pass only clears the flag. After that,
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
