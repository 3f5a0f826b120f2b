/*
 * Binds a detail row layout that declares no variables into the ProfileImageBaseBinding fields.
 * mapBindings fills an eight-slot array with the root and seven views found by id, and the private
 * constructor casts each slot to its view type. After that only mDirtyFlags changes, under the
 * object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.resources.ViewIds;

public class DetailItemBinding2 extends ProfileImageBaseBinding {

    private long mDirtyFlags = -1;
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        // The number on each id is its index in the mapBindings array; index 0 is the root, so the
        // ids take 1 to 7, and txtViewDetail, for example, lands in objects[7].
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.mainView, 1);
        VIEW_IDS.put(ViewIds.imgLogo, 2);
        VIEW_IDS.put(ViewIds.txtViewTitle, 3);
        VIEW_IDS.put(ViewIds.toolTip, 4);
        VIEW_IDS.put(ViewIds.arrowView, 5);
        VIEW_IDS.put(ViewIds.imgSecondary, 6);
        VIEW_IDS.put(ViewIds.txtViewDetail, 7);
    }

    public DetailItemBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, INCLUDES
                , VIEW_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction, since mDirtyFlags starts at -1, until executeBindings first
        // runs, and true again after each invalidateAll.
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

    private DetailItemBinding2(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0
                , (ImageView) objects[5], (ConstraintLayout) objects[0], (ImageView) objects[2],
                (AppCompatImageView) objects[6], (LinearLayout) objects[1]
                , (ImageView) objects[4], (TextView) objects[7], (TextView) objects[3]);
        // Clears the plain tag that mapBindings has already read, then setRootTag attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
