/*
 * Binds the arrow item layout, which declares no variables and observes no fields, so each binding
 * pass only clears the dirty flag. The public constructor maps the view tree into seven slots. The
 * private constructor casts those slots into the base class's view fields, clears the root
 * layout's tag, records the binding on the root and schedules a first pass.
 */
package ae.gov.telvetro.smartsupplier.databinding;

import ae.gov.belvatro.journeyflow.component.IconTextView;
import ae.belvatro.smartsupplier.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ArrowItemBinding extends ArrowItemBaseBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray views;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so the binding counts as pending before its first pass; any
     * nonzero value means a pass is pending.
     */
    private long mDirtyFlags = -1L;

    public ArrowItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root layout, and the static views map places the six ids in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, views));
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so no id is accepted.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    private ArrowItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by the static map's order: 5 arrow, 1 diamond, 6 attachment, 4 date, 3
        // description, 2 title.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[1], (IconTextView) bindings[6], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        // Sets the flag and requests a rebind, so the first pass is scheduled as soon as the
        // binding is built.
        this.invalidateAll();
    }

    static {
        includes = null;
        views = new SparseIntArray();
        views.put(R.id.diamondIcon, 1);
        views.put(R.id.textViewTitle, 2);
        views.put(R.id.textViewDesc, 3);
        views.put(R.id.textViewDate, 4);
        views.put(R.id.arrowView, 5);
        views.put(R.id.imageViewAttachment, 6);
    }
}
