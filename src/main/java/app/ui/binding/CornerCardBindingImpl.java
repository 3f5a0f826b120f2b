/*
 * Concrete corner card binding that finds each identified view once, at construction, and exposes
 * it through the CornerCardBinding fields. The public constructor asks ViewDataBinding.mapBindings
 * for a 16-slot array, with slot 0 for the root LinearLayout and slots 1 to 15 from the id table.
 * The private constructor then casts each slot to its widget type and forwards it. The layout
 * binds no variables or observables, so the rebind cycle only moves dirtyFlags between pending and
 * clear.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class CornerCardBindingImpl extends CornerCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id is paired with the array slot that mapBindings fills with that view, and the
        // private constructor reads the slots by these same numbers. For example, btnBottomLeft at
        // slot 15 becomes the first view argument, and btnTopRight at slot 6 becomes the fourth.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.txtViewTitle, 1);
        sViewsWithIds.put(ViewIds.txtViewSummary, 2);
        sViewsWithIds.put(ViewIds.txtViewDesc, 3);
        sViewsWithIds.put(ViewIds.viewTopRight, 4);
        sViewsWithIds.put(ViewIds.imgTopRight, 5);
        sViewsWithIds.put(ViewIds.btnTopRight, 6);
        sViewsWithIds.put(ViewIds.viewTopLeft, 7);
        sViewsWithIds.put(ViewIds.imgTopLeft, 8);
        sViewsWithIds.put(ViewIds.btnTopLeft, 9);
        sViewsWithIds.put(ViewIds.viewBottomRight, 10);
        sViewsWithIds.put(ViewIds.imgBottomRight, 11);
        sViewsWithIds.put(ViewIds.btnBottomRight, 12);
        sViewsWithIds.put(ViewIds.viewBottomLeft, 13);
        sViewsWithIds.put(ViewIds.imgBottomLeft, 14);
        sViewsWithIds.put(ViewIds.btnBottomLeft, 15);
    }
    private final android.widget.LinearLayout root;

    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true from construction until
     * the first executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    public CornerCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 16 is the slot count: the root plus the 15 ids registered above. An id added to the
        // table needs this count raised to match.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // The flag is set under the lock before the rebind is requested, so the scheduled pass
        // finds work pending and clears it in executeBindings.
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
        // No bound variables; only the dirty flags are cleared.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    private CornerCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                );
        this.root = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared first; then setRootTag records this binding on the root view
        // passed in, and invalidateAll marks the binding pending for its first pass.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
