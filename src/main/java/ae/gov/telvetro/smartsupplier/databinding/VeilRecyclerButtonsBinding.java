/*
 * Binds a layout with three included button frame bindings inside a second layout, plus a veil
 * layout and a veil recycler view handed to the base class. It observes nothing itself, but
 * invalidation, pending checks and binding passes all cascade into the three button bindings in
 * order. The first and second layouts are held privately. The button bindings are registered as
 * children, so their rebinds go through this binding.
 */
package ae.gov.telvetro.smartsupplier.databinding;

import ae.belvatro.smartsupplier.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.ButtonFrameBinding;

import com.skydoves.androidveil.VeilLayout;
import com.skydoves.androidveil.VeilRecyclerFrameView;

public class VeilRecyclerButtonsBinding extends VeilLayoutBaseBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray views;
    @NonNull
    private final LinearLayout firstLayout;
    @NonNull
    private final LinearLayout secondLayout;
    @NonNull
    private final ButtonFrameBinding mboundView1;
    @NonNull
    private final ButtonFrameBinding mboundView2;
    @NonNull
    private final ButtonFrameBinding mboundView3;
    
    private long mDirtyFlags = -1L;

    public VeilRecyclerButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, views));
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Checks each button binding in turn and stops at the first with pending work; the result
        // is false only when this binding and all three buttons are clean.
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        } else if (this.mboundView2.hasPendingBindings()) {
            return true;
        } else if (this.mboundView3.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // The children are invalidated before this binding requests its rebind, so the scheduled
        // pass finds all three dirty.
        this.mboundView1.invalidateAll();
        this.mboundView2.invalidateAll();
        this.mboundView3.invalidateAll();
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

        // Each button binding runs its own pending pass here, after this binding's flag is
        // cleared.
        executeBindingsOn(this.mboundView1);
        executeBindingsOn(this.mboundView2);
        executeBindingsOn(this.mboundView3);
    }

    private VeilRecyclerButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is the veil layout and slot 6 the veil recycler view, from the static map. There
        // are zero local fields because the included bindings are children, not observed fields.
        super(bindingComponent, root, 0, (VeilLayout) bindings[5], (VeilRecyclerFrameView) bindings[6]);
        this.firstLayout = (LinearLayout) bindings[0];
        this.firstLayout.setTag((Object) null);
        this.secondLayout = (LinearLayout) bindings[1];
        this.secondLayout.setTag((Object) null);
        // Slots 2 to 4 hold the bindings of the three included button layouts rather than views,
        // so they are cast to ButtonFrameBinding.
        this.mboundView1 = (ButtonFrameBinding) bindings[2];
        this.setContainedBinding(this.mboundView1);
        this.mboundView2 = (ButtonFrameBinding) bindings[3];
        this.setContainedBinding(this.mboundView2);
        this.mboundView3 = (ButtonFrameBinding) bindings[4];
        this.setContainedBinding(this.mboundView3);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        includes = new IncludedLayouts(7);
        // All three buttons come from one layout, included inside slot 1, the second layout, at
        // slots 2, 3 and 4.
        includes.setIncludes(1, new String[]{"button_component", "button_component", "button_component"}, new int[]{2, 3, 4}, new int[]{R.layout.button_component, R.layout.button_component, R.layout.button_component});
        views = new SparseIntArray();
        views.put(R.id.veilLayout, 5);
        views.put(R.id.veilRecyclerView, 6);
    }
}
