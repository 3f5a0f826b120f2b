/*
 * Binds an image-and-text item, whose root is a RelativeLayout, to the detail and title fields of
 * BaseTextImageBinding. The public constructor maps four slots once, and the private constructor
 * casts them, passes the image and texts up and keeps the root. With no variables or observable
 * fields, the dirty-flag methods only say whether a rebind pass is still due.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class ImageTextItemBinding extends BaseTextImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    private static final android.util.SparseIntArray sViewsWithIds =
            new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.imageView, 1);
        sViewsWithIds.put(ViewIds.title, 2);
        sViewsWithIds.put(ViewIds.detail, 3);
    }

    private final android.widget.RelativeLayout rootLayout;

    private long mDirtyFlags = -1;

    public ImageTextItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ImageTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are image 1, title 2 and detail 3. The superclass takes detail, image, title,
        // hence the order 3, 1, 2.
        super(bindingComponent, root, 0, ((android.widget.TextView) bindings[3]), ((android.widget.ImageView) bindings[1]), ((android.widget.TextView) bindings[2]));
        this.rootLayout = ((android.widget.RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock that executeBindings also takes, then asks for a
     * rebind to be scheduled after the lock is released.
     */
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
