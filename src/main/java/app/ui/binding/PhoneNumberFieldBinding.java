/*
 * Binds a phone number form field whose root LinearLayout holds an ImageView tooltip, an EditText,
 * a Spinner inside its own RelativeLayout, an error LinearLayout and two TextViews, none bound to
 * variables. mapBindings walks the tree into eleven slots: the root at 0 and the ten views found
 * by id at 1 to 10. The private constructor hands slots 1 to 10 to SpinnerFormBinding in index
 * order. The only state is the dirty flag, which executeBindings clears without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources.ViewIds;

/**
 * Binding of form_mobile_component.
 */
public class PhoneNumberFieldBinding extends SpinnerFormBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolTip, 1);
        sViewsWithIds.put(ViewIds.editTextValue, 2);
        sViewsWithIds.put(ViewIds.headerLayout, 3);
        sViewsWithIds.put(ViewIds.relativeLayoutSpinner, 4);
        sViewsWithIds.put(ViewIds.llPhonenumber, 5);
        sViewsWithIds.put(ViewIds.spinner, 6);
        sViewsWithIds.put(ViewIds.errorView, 7);
        // Only the value counts, not the order of the puts. txtViewError is put first but takes
        // slot 9, while textViewTitle takes slot 8, so the base constructor receives the title
        // view before the error text view.
        sViewsWithIds.put(ViewIds.txtViewError, 9);
        sViewsWithIds.put(ViewIds.textViewTitle, 8);
        sViewsWithIds.put(ViewIds.imgWarning, 10);
    }

    private final LinearLayout rootLayout;
    /**
     * Every bit is set until the constructor's invalidateAll resets it to 1.
     */
    private long mDirtyFlags = -1L;

    public PhoneNumberFieldBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the array size: slot 0 for the root plus the ten id slots, the highest of which is
        // 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private PhoneNumberFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (EditText) bindings[2]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (Spinner) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (ImageView) bindings[10]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the lookup tag on the root, then setRootTag attaches this binding to the root
        // view so it can be retrieved from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
