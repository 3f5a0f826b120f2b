/*
 * Binds a header layout with a RelativeLayout container, an image and a title under a
 * ConstraintLayout root, with no variables. mapBindings fills four slots and the private
 * constructor casts them into the ItemHeaderBaseBinding fields. mDirtyFlags, guarded by the
 * object's lock, is the only state that changes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.resources.ViewIds;

public class RelativeTitleBinding extends ItemHeaderBaseBinding {

    private long mDirtyFlags = -1;
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Each number is the id's slot in the mapBindings array, with 0 left for the root;
        // imgDigitalEnbaled is slot 2.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.relativeContainer,1);
        VIEW_IDS.put(ViewIds.imgDigitalEnbaled, 2);
        VIEW_IDS.put(ViewIds.title,3);
    }

    public RelativeTitleBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, INCLUDES, VIEW_IDS));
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
            // Setting one bit marks a bind as pending; requestRebind below then schedules
            // executeBindings, which clears it.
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

    private RelativeTitleBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0
                , (ConstraintLayout) objects[0], (ImageView) objects[2],(RelativeLayout)objects[1],(TextView)objects[3]);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
