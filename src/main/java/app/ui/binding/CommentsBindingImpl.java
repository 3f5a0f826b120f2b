/*
 * Binds a comments form: a ConstraintLayout root with a title TextView, an EditText and an error
 * TextView, and no variables or includes. mapBindings fills a four-slot array, and the private
 * constructor hands all four slots, root included, to the superclass. The flag only records
 * whether a rebind was requested.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class CommentsBindingImpl extends BaseEditFieldBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots follow this table, with title at 1, edit text at 2 and error text at 3; slot 0 is
        // the root.
        sViewsWithIds.put(ViewIds.textViewCommentsTitle, 1);
        sViewsWithIds.put(ViewIds.editTextComments, 2);
        sViewsWithIds.put(ViewIds.textviewError, 3);
    }

    private long mDirtyFlags = -1L;

    public CommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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

    private CommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No root field is declared in this class; the root slot goes to the superclass, and the
        // rootLayout used below is inherited from it.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (EditText) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
