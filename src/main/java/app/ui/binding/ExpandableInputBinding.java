/*
 * Binds an expandable input form layout to typed view references. These are a title, more and less
 * controls with their click areas, a detail section with a label, an edit text and a max label and
 * value, and an error view with its text. The public constructor gathers fourteen slots through
 * mapBindings, and the private constructor passes thirteen of them to the superclass and keeps the
 * root itself. The layout has no variables or observable fields, so the rest of the class only
 * maintains the dirty flag.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class ExpandableInputBinding extends AbstractFormFieldBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /**
     * Thirteen ids fill slots 1 to 13 and slot 0 holds the root, so mapBindings is asked for 14
     * slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds =
            new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.mainView, 1);
        sViewsWithIds.put(ViewIds.txtViewTitle, 2);
        sViewsWithIds.put(ViewIds.more, 3);
        sViewsWithIds.put(ViewIds.clickableAreaMore, 4);
        sViewsWithIds.put(ViewIds.txtViewLess, 5);
        sViewsWithIds.put(ViewIds.clickableAreaLess, 6);
        sViewsWithIds.put(ViewIds.detailLayout, 7);
        sViewsWithIds.put(ViewIds.inputLabel, 8);
        sViewsWithIds.put(ViewIds.edtTextValue, 9);
        sViewsWithIds.put(ViewIds.txtViewMaxLabel, 10);
        sViewsWithIds.put(ViewIds.txtViewMaxValue, 11);
        sViewsWithIds.put(ViewIds.errorView, 12);
        sViewsWithIds.put(ViewIds.txtViewError, 13);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1;

    public ExpandableInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ExpandableInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not the slot order. For example, slot
        // 6 (the less click area) goes first and slot 2 (the title) goes last. The title is cast
        // to CheckedTextView and slot 9 to the custom edit text type, so the layout must use those
        // view types or the cast throws ClassCastException.
        super(bindingComponent, root, 0, ((android.view.View) bindings[6]), ((android.view.View) bindings[4]), ((android.widget.LinearLayout) bindings[7]), ((ae.gov.belvatro.librarydesignelements.ui.DSGThemeEditText) bindings[9]), ((android.widget.LinearLayout) bindings[12]), ((android.widget.TextView) bindings[8]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]), ((android.widget.TextView) bindings[3]), ((android.widget.TextView) bindings[13]), ((android.widget.TextView) bindings[5]), ((android.widget.TextView) bindings[10]), ((android.widget.TextView) bindings[11]), ((android.widget.CheckedTextView) bindings[2]));
        this.rootLayout = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        // Clears the tag that identified the root during mapping, so setRootTag can then tag the
        // root with this binding.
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
