/*
 * Binds a layout with title and description text views under a LinearLayout root, and declares no
 * variables. The private constructor casts the mapBindings slots into BaseTitleDescBinding and
 * keeps the root. mDirtyFlags tracks pending binds.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.resources.ViewIds;

public class TitleDescBinding extends BaseTitleDescBinding {

    private final LinearLayout root;
    /**
     * Starts with every bit set, so a bind is pending from construction until executeBindings
     * runs.
     */
    private long mDirtyFlags = -1;
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.txtViewTitle, 1);
        VIEW_IDS.put(ViewIds.txtViewDesc, 2);
    }

    public TitleDescBinding(DataBindingComponent bindingComponent, View view) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private TitleDescBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The description from slot 2 comes first, matching BaseTitleDescBinding, which takes the
        // description before the title.
        super(bindingComponent, view, 0, (TextView) objects[2], (TextView) objects[1]);
        this.root = (LinearLayout) objects[0];
        // mapBindings has already read the root's plain tag, so it is cleared; setRootTag then
        // attaches this binding to the root.
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
