/*
 * Binds an input field layout with a label, title, tool tip, prefix and value EditText, and
 * declares no variables. mapBindings gives six slots; the private constructor casts five of them
 * into the SearchFieldBaseBinding fields and keeps the root itself. After that only mDirtyFlags
 * changes, guarded by the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.resources.ViewIds;

public class EditValueBinding2 extends SearchFieldBaseBinding {

    /**
     * Slot 0 of the mapBindings array; the superclass constructor is not given it, so it is held
     * here to clear its tag.
     */
    private final LinearLayout root;

    private long mDirtyFlags = -1;

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.labelView, 1);
        VIEW_IDS.put(ViewIds.textViewTitle, 2);
        VIEW_IDS.put(ViewIds.toolTip, 3);
        VIEW_IDS.put(ViewIds.textViewPrefix, 4);
        VIEW_IDS.put(ViewIds.editTextValue, 5);
    }

    public EditValueBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, INCLUDES
                , VIEW_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Runs after the lock is released and only schedules executeBindings, which then resets
        // the flags to 0.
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

    private EditValueBinding2(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The EditText from slot 5 is passed first, before the RelativeLayout label from slot 1.
        super(bindingComponent, view, 0, (EditText) objects[5], (RelativeLayout) objects[1],
                (TextView) objects[4], (TextView) objects[2], (ImageView) objects[3]);
        this.root = (LinearLayout) objects[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
