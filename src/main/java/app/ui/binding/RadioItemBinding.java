/*
 * Binds a radio item layout whose root LinearLayout also serves as the container field of
 * BaseRadioItemBinding. mapBindings collects nine slots once: the root plus a radio button, icon
 * and detail wrappers, an image and four text views. No separate root field is kept, because the
 * root reaches the superclass as the container. The layout has no variables or observable fields,
 * so the dirty-flag methods only track a pending rebind pass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class RadioItemBinding extends BaseRadioItemBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    
    /**
     * Eight ids fill slots 1 to 8, so nine slots are mapped, with the root in slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds =
            new android.util.SparseIntArray();
    
    static {
        sViewsWithIds.put(app.resources.ViewIds.iconWrapper, 1);
        sViewsWithIds.put(app.resources.ViewIds.btnRadio, 2);
        sViewsWithIds.put(app.resources.ViewIds.imageView2, 3);
        sViewsWithIds.put(app.resources.ViewIds.txtViewTitle, 4);
        sViewsWithIds.put(app.resources.ViewIds.txtViewDetails, 5);
        sViewsWithIds.put(app.resources.ViewIds.detailWrapper, 6);
        sViewsWithIds.put(app.resources.ViewIds.txtViewSubTitle, 7);
        sViewsWithIds.put(app.resources.ViewIds.txtViewSubDetails, 8);
    }
    
    private long mDirtyFlags = -1;

    public RadioItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    
    private RadioItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is radio 2, detail wrapper 6, icon wrapper 1, image 3, root 0 as the
        // container, details 5, sub-details 8, sub-title 7, title 4.
        super(bindingComponent, root, 0, ((android.widget.RadioButton) bindings[2]), ((android.widget.LinearLayout) bindings[6]), ((android.widget.LinearLayout) bindings[1]), ((android.widget.ImageView) bindings[3]), ((android.widget.LinearLayout) bindings[0]), ((android.widget.TextView) bindings[5]), ((android.widget.TextView) bindings[8]), ((android.widget.TextView) bindings[7]), ((android.widget.TextView) bindings[4]));
        // The container is the root here, so this clears the root's tag before setRootTag replaces
        // it with this binding.
        this.container.setTag(null);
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
        // A rebind pass binds no views and only resets the flag, so hasPendingBindings becomes
        // false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
