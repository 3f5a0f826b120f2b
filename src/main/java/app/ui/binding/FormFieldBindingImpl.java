/*
 * Concrete FormFieldBinding built from a five-slot array that ViewDataBinding.mapBindings fills,
 * with slot 0 for the root and slots 1 to 4 from the id table. The root goes straight into the
 * parent's container field, so this class keeps no separate root reference. No variables are
 * bound, so the rebind cycle only sets and clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class FormFieldBindingImpl extends FormFieldBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the view with id labelView. The constructor passes it as the RelativeLayout
        // argument, so that view becomes inputRow.
        sViewsWithIds.put(ViewIds.labelView, 1);
        sViewsWithIds.put(ViewIds.textViewTitle, 2);
        sViewsWithIds.put(ViewIds.toolTip, 3);
        sViewsWithIds.put(ViewIds.editTextValue, 4);
    }

    private long dirtyFlags = -1L;

    public FormFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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

    private FormFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[4]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                );
        // container is slot 0, the root, so its tag is cleared here. This line must follow the
        // super call, which is what assigns the field.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
