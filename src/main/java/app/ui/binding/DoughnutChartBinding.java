/*
 * Finds the doughnut chart's root ConstraintLayout and four child views once, at construction, and
 * hands all five to AbstractDoughnutChartBinding. The layout has no variables, so the flag cycle
 * is only bookkeeping. The constructor ends with invalidateAll, which sets the flag and requests a
 * rebind; executeBindings clears the flag; hasPendingBindings reports true until then.
 */
package app.ui.binding;

import ae.gov.belvatro.journeyflow.component.doughnut.DoughnutView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

/**
 * Binding of doughnut_component: the root (slot 0, found by its tag) and four views by id.
 */
public class DoughnutChartBinding extends AbstractDoughnutChartBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids fill slots 1 to 4; slot 0 is the root, matched by its tag.
        sViewsWithIds.put(ViewIds.doughnutView_title, 1);
        sViewsWithIds.put(ViewIds.tooltipAnchorView, 2);
        sViewsWithIds.put(ViewIds.doughnutView, 3);
        sViewsWithIds.put(ViewIds.doughnutView_center_text, 4);
    }

    /**
     * Starts at -1, every bit set, so hasPendingBindings answers true even before the
     * constructor's invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1;

    public DoughnutChartBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: root 0 plus the four ids. The private constructor casts each slot to its
        // view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DoughnutChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is not slot order: the center-text view from slot 4 comes first, then
        // the title (1), the doughnut view (3), the root (0) and the tooltip anchor image (2).
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[1], (DoughnutView) bindings[3], (ConstraintLayout) bindings[0], (ImageView) bindings[2]);
        this.rootLayout.setTag(null);
        // Clears the root's binding tag, then records this binding on the root view so it can be
        // looked up from that view later.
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
