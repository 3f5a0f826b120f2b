/*
 * Fills QuantityBinding from a LinearLayout root with a title, minus, value and plus view, and no
 * variables or includes. mapBindings builds a five-slot array with the root at 0 and the four ids
 * at 1 to 4, and the private constructor casts each slot to the superclass's parameter types. The
 * dirty flag only records a pending rebind; executeBindings clears it and sets no views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class QuantityBindingImpl extends QuantityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots run title 1, minus 2, value 3, plus 4; the constructor reads plus from 4 before
        // value from 3 because the superclass takes plus second.
        sViewsWithIds.put(ViewIds.textViewTitle, 1);
        sViewsWithIds.put(ViewIds.btnMinus, 2);
        sViewsWithIds.put(ViewIds.editTextValue, 3);
        sViewsWithIds.put(ViewIds.btnPlus, 4);
    }

    private long mDirtyFlags = -1L;

    public QuantityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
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

    private QuantityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (EditText) bindings[3]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
        );
        // rootLayout is the superclass field set from slot 0, so this clears the root's lookup tag
        // before setRootTag claims the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
