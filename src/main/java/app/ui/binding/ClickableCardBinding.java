/*
 * Builds the summary card binding. mapBindings collects the root ConstraintLayout and four
 * id-tagged views into a five-slot array. The private constructor casts slots 1 to 4 into the
 * superclass fields and keeps slot 0 as the root. No variables or observed fields exist, so
 * executeBindings writes nothing to the views and only clears the dirty-flag word that
 * invalidateAll set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources.ViewIds;

/**
 * Binding of summary_label_value_component.
 */
public class ClickableCardBinding extends ClickableCardBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.clickableArea, 1);
        sViewsWithIds.put(ViewIds.txtViewDesc, 2);
        sViewsWithIds.put(ViewIds.imageView, 3);
        // Index order sets the argument order: clickableArea, txtViewDesc, imageView and
        // txtViewTitle become the four view arguments of the superclass constructor in that order.
        sViewsWithIds.put(ViewIds.txtViewTitle, 4);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Every bit is set until the constructor's invalidateAll resets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ClickableCardBinding(DataBindingComponent bindingComponent, View root) {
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

    private ClickableCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the flag is set to 1 and a rebind is requested only once every field is
        // assigned.
        invalidateAll();
    }
}
