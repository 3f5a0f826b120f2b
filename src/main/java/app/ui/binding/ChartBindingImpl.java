/*
 * Binds a ConstraintLayout that holds a single HorizontalBarChart and declares no variables.
 * mapBindings fills a two-slot array with the root in slot 0 and the chart in slot 1 via the id
 * table, and the private constructor passes the chart to the superclass and keeps the root.
 * Dirty-flag handling only records whether a rebind was requested; executeBindings clears it and
 * sets no views.
 */
package app.ui.binding;

import ae.gov.belvatro.journeyflow.component.graph.HorizontalBarChart;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class ChartBindingImpl extends BaseBarChartBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.horizontal_bar_chart, 1);
    }

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root plus the one id in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // A single bit is enough because a full rebind is the only cause tracked here.
        synchronized(this) {
            mDirtyFlags = 1L;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * A local field count of 0 means nothing is observed, which is why onFieldChange returns
     * false.
     */
    private ChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (HorizontalBarChart) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
