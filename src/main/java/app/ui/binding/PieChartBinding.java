/*
 * Binds a pie chart layout to the chart, a title and a tooltip anchor, all passed to the
 * superclass. The public constructor maps four slots with mapBindings, and the private constructor
 * casts them and keeps the ConstraintLayout root from slot 0. The layout has no variables or
 * observable fields, so invalidateAll, hasPendingBindings and executeBindings only track whether a
 * rebind pass is pending.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class PieChartBinding extends AbstractPieChartBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /**
     * The slots are chart 1, title 2 and anchor 3. With the root in slot 0 the array size is 4,
     * and here the slot order matches the superclass's argument order.
     */
    private static final android.util.SparseIntArray sViewsWithIds =
            new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.pie_chart, 1);
        sViewsWithIds.put(ViewIds.title, 2);
        sViewsWithIds.put(ViewIds.tooltipAnchorView, 3);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1;

    public PieChartBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PieChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The anchor is cast to ImageView and the title to TextView. A different view type in the
        // layout throws ClassCastException at construction.
        super(bindingComponent, root, 0, ((com.github.mikephil.charting.charts.PieChart) bindings[1]), ((android.widget.TextView) bindings[2]), ((android.widget.ImageView) bindings[3]));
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
