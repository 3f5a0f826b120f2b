/*
 * Binds a caption row layout that declares no variables. mapBindings collects the root and five
 * views by id, and the private constructor casts them into the BaseCaptionBinding fields. The only
 * state, mDirtyFlags, goes from -1 at construction to 1 on invalidateAll and to 0 when
 * executeBindings runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.resources.ViewIds;

public class CaptionItemBinding extends BaseCaptionBinding {

    private long mDirtyFlags = -1;
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.txtViewCaption, 1);
        VIEW_IDS.put(ViewIds.txtViewTitle, 2);
        VIEW_IDS.put(ViewIds.txtViewDesc, 3);
        VIEW_IDS.put(ViewIds.container, 4);
        VIEW_IDS.put(ViewIds.imgLogo, 5);
    }

    /**
     * Six slots hold the root plus the five mapped ids; an id missing from the layout leaves its
     * slot null, and the casts pass that null through.
     */
    public CaptionItemBinding(DataBindingComponent bindingComponent, View view) {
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

    private CaptionItemBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slot 1, the txtViewCaption view, becomes titleView, slot 3 becomes descView and slot 2
        // becomes subtitleView; the root in slot 0 is the layout field.
        super(bindingComponent, view, 0, (LinearLayout) objects[4]
                , (ImageView) objects[5],(LinearLayout)objects[0], (TextView) objects[1],
                (TextView) objects[3],(TextView)objects[2]);
        this.layout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
