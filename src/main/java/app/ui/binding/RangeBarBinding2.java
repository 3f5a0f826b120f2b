/*
 * Binds the slider layout, which holds a range bar from an external library and a value text view.
 * mapBindings fills a 3-slot array from the root, and the private constructor passes slots 1 and 2
 * to the superclass RangeBarBinding. There are no variables or observable fields, so the binding
 * cycle only sets and clears a dirty bit and never touches the slider or its label.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources.ViewIds;
import com.appyvet.materialrangebar.RangeBar;

/**
 * Binding of multi_slider.
 */
public class RangeBarBinding2 extends RangeBarBinding {
    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is cast to RangeBar and slot 2 to TextView; these numbers must stay in step with
        // the constructor.
        sViewsWithIds.put(ViewIds.rangebar, 1);
        sViewsWithIds.put(ViewIds.textViewValue, 2);
    }

    private final LinearLayout rootLayout;
    /**
     * Every bit is set until the constructor's invalidateAll resets it to 1.
     */
    private long mDirtyFlags = -1L;

    public RangeBarBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, the range bar and the value text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
            // Sets a single bit, so hasPendingBindings reports true until the next pass clears it.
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
        // Nothing is observed, so every change notice is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bit is the whole binding pass.
            mDirtyFlags = 0;
        }
    }

    private RangeBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RangeBar) bindings[1]
            , (TextView) bindings[2]);
        // This cast requires the layout root to be a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which only clears the bit.
        invalidateAll();
    }
}
