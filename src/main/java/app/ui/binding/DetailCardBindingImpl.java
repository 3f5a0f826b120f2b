/*
 * Concrete DetailCardBinding that finds every identified view in the card once, when the binding
 * is built, so screens can reach the views through fields. The public constructor calls
 * ViewDataBinding.mapBindings for a 19-slot array, with slot 0 for the root ConstraintLayout and
 * slots 1 to 18 taken from sViewsWithIds. The private constructor casts the slots and forwards
 * them in the parent's argument order. No variables or observables are bound, so binding work
 * consists only of clearing dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class DetailCardBindingImpl extends DetailCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot number links each id to its position in the mapped array, and the private
        // constructor reads the views by number. For example, the view with id imageView sits at
        // slot 1 and is the one that becomes the infoIcon field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.imageView, 1);
        sViewsWithIds.put(ViewIds.infoView, 2);
        sViewsWithIds.put(ViewIds.textViewTitle, 3);
        sViewsWithIds.put(ViewIds.textViewType, 4);
        sViewsWithIds.put(ViewIds.textViewNumLabel, 5);
        sViewsWithIds.put(ViewIds.textViewNumber, 6);
        sViewsWithIds.put(ViewIds.textviewOrgname, 7);
        sViewsWithIds.put(ViewIds.smallImageView, 8);
        sViewsWithIds.put(ViewIds.llForDetail1, 9);
        sViewsWithIds.put(ViewIds.layoutForDetail1, 10);
        sViewsWithIds.put(ViewIds.imgViewDetail1, 11);
        sViewsWithIds.put(ViewIds.textViewDetail1, 12);
        sViewsWithIds.put(ViewIds.layoutForDetail2, 13);
        sViewsWithIds.put(ViewIds.imgViewDetail2, 14);
        sViewsWithIds.put(ViewIds.textViewDetail2, 15);
        sViewsWithIds.put(ViewIds.arrowView, 16);
        sViewsWithIds.put(ViewIds.frameFavorite, 17);
        sViewsWithIds.put(ViewIds.imageViewFavorite, 18);
    }
    private final ConstraintLayout root;

    /**
     * Set to -1, with every bit on, so the binding counts as pending from construction until
     * executeBindings sets it to 0.
     */
    private long dirtyFlags = -1L;

    public DetailCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 19 covers slot 0 for the root plus the 18 slots registered in sViewsWithIds; the
        // count and the table must grow together.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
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
        // Requesting the rebind only after the flag is set under the lock means the scheduled pass
        // sees pending work and then clears it.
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

    private DetailCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                , (android.widget.FrameLayout) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                );
        this.root = (ConstraintLayout) bindings[0];
        // Clears the root's tag and then lets setRootTag attach this binding to the root view
        // passed in. invalidateAll comes last so the first pass runs on a fully wired binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
