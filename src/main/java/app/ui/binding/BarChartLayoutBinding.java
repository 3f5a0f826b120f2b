/*
 * Binds the bar chart layout to typed view references. The public constructor walks the inflated
 * view tree once through mapBindings, and the private constructor hands the chart found in slot 1
 * to the base binding and keeps the root from slot 0. The layout has no variables or observable
 * fields, so the dirty-flag methods only record whether a rebind pass has run, and executeBindings
 * clears the flag without touching any view.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class BarChartLayoutBinding extends BaseBarChartBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /**
     * Maps the chart's view id to slot 1 of the bindings array. Slot 0 always holds the root, so
     * the array size passed to mapBindings is 2.
     */
    private static final android.util.SparseIntArray sViewsWithIds =
            new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.bar_chart, 1);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1;

    public BarChartLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BarChartLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((com.github.mikephil.charting.charts.BarChart) bindings[1]));
        this.rootLayout = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
