/*
 * Binds the empty-state layout, which declares no variables and observes nothing, so each binding
 * pass only clears the dirty flag. The seven views are mapped into slots and cast into the base
 * class, and the constructor schedules a first pass.
 */
package ae.gov.telvetro.smartsupplier.databinding;

import ae.belvatro.smartsupplier.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

public class EmptyStateBinding extends EmptyStateBaseBinding {
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray views;
    /**
     * All bits are set at the start, so the binding reports pending work until its first pass.
     */
    private long mDirtyFlags = -1L;

    public EmptyStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 is the root constraint layout, and the six ids in the static map
        // take slots 1 to 6.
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

    private EmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to parameters by type: 6 animation, 4 refresh button, 1 image, 0 root, 5
        // refreshing container, and 2 and 3 the two texts.
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[6], (AppCompatButton) bindings[4], (ImageView) bindings[1], (ConstraintLayout) bindings[0], (LinearLayout) bindings[5], (TextView) bindings[2], (TextView) bindings[3]);
        // Only the root has its tag cleared; the other views are located by id through the static
        // map.
        this.mainView.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        includes = null;
        views = new SparseIntArray();
        views.put(R.id.imgViewEmpty, 1);
        views.put(R.id.txtViewEmpty, 2);
        views.put(R.id.txtViewEmptyDesc, 3);
        views.put(R.id.btnRefresh, 4);
        views.put(R.id.refreshing, 5);
        views.put(R.id.anim, 6);
    }
}
