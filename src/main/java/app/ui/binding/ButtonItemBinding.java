/*
 * Wires a button-style row layout to typed view fields. The static id map tells mapBindings which
 * slot each view found under the root goes into, and the private constructor casts those slots and
 * hands them to BaseConstraintBinding. The layout has no variables and no observed fields, so
 * dirtyFlags is the only state. invalidateAll sets it and asks for a rebind, and executeBindings
 * only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class ButtonItemBinding extends BaseConstraintBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the array returned by mapBindings. Slot 0 has no entry, and
     * the constructor reads it as the root ConstraintLayout.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.imgLogo, 1);
        viewIds.put(ViewIds.txtViewTitle, 2);
        viewIds.put(ViewIds.txtViewDetail1, 3);
        viewIds.put(ViewIds.imgDot, 4);
        viewIds.put(ViewIds.txtViewDetail2, 5);
        viewIds.put(ViewIds.buttonView, 6);
    }

    public ButtonItemBinding(DataBindingComponent bindingComponent, View view) {
        // 7 is the slot count: the root at 0 plus the six mapped ids at 1 to 6.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, includes, viewIds));
    }

    private long dirtyFlags;

    private ButtonItemBinding(DataBindingComponent bindingComponent,
                              View root, Object[] bindingViews) {
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindingViews[6],
                (androidx.constraintlayout.widget.ConstraintLayout) bindingViews[0],
                (android.widget.ImageView) bindingViews[4],
                (android.widget.ImageView) bindingViews[1],
                (android.widget.TextView) bindingViews[3],
                (android.widget.TextView) bindingViews[5],
                (android.widget.TextView) bindingViews[2]
        );
        // -1 marks every bit dirty until invalidateAll below narrows it to 1. Either way,
        // hasPendingBindings reports true until the first executeBindings.
        this.dirtyFlags = -1L;
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return false || dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no field is observed and no change can
        // trigger a rebind here.
        return false;
    }
}
