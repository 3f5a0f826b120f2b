/*
 * Binds a row with a title TextView and a Switch under a LinearLayout root, and declares no
 * variables. The private constructor casts the three mapBindings slots, hands the Switch and title
 * to SwitchItemBaseBinding and keeps the root itself. mDirtyFlags tracks whether a bind is
 * pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.resources.ViewIds;

public class SwitchItemBinding extends SwitchItemBaseBinding {

    private final LinearLayout root;
    private long mDirtyFlags = -1;
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.txtViewTitle, 1);
        VIEW_IDS.put(ViewIds.switchView, 2);
    }

    public SwitchItemBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: the root, txtViewTitle at 1 and switchView at 2; a missing id leaves its
        // slot null.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, INCLUDES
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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private SwitchItemBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The Switch from slot 2 goes first, then the title from slot 1.
        super(bindingComponent, view, 0, (Switch) objects[2], (TextView) objects[1]);
        this.root = (LinearLayout) objects[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
