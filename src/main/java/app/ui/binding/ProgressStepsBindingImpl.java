/*
 * Concrete ProgressStepsBinding that resolves its views once through ViewDataBinding.mapBindings
 * into a six-slot array. Slot 0 is the root LinearLayout and slots 1 to 5 hold the circles and
 * lines. The private constructor regroups the slots for the parent, which takes the circles first.
 * No data is bound, so hasPendingBindings, invalidateAll and executeBindings only test, set and
 * clear dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class ProgressStepsBindingImpl extends ProgressStepsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots alternate between circle and line: circle1 is 1, line1 is 2, circle2 is 3, line2
        // is 4 and circle3 is 5. The constructor therefore reads slots 1, 3 and 5 for the circles
        // and slots 2 and 4 for the lines.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.circle1, 1);
        sViewsWithIds.put(ViewIds.line1, 2);
        sViewsWithIds.put(ViewIds.circle2, 3);
        sViewsWithIds.put(ViewIds.line2, 4);
        sViewsWithIds.put(ViewIds.circle3, 5);
    }
    private final android.widget.LinearLayout root;

    private long dirtyFlags = -1L;

    public ProgressStepsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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

    private ProgressStepsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ae.gov.belvatro.journeyflow.component.IconTextView) bindings[1]
                , (ae.gov.belvatro.journeyflow.component.IconTextView) bindings[3]
                , (ae.gov.belvatro.journeyflow.component.IconTextView) bindings[5]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[4]
                );
        // Slot 0 is the root. It is cast to LinearLayout, so the layout's root view must be one.
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
