/*
 * Wires a detailed list item of thirteen views to BaseMultiTextBinding: images, four labeled
 * sections, the title and a records count text. mapBindings fills slots 1 to 12 through the id
 * map, and the root ConstraintLayout at slot 0 is kept privately. With no variables or observed
 * fields, dirtyFlags is the whole binding state, set by invalidateAll and cleared by
 * executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class DetailedItemBinding extends BaseMultiTextBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Map keys are layout view ids and values are slot numbers. Each id must appear in the layout,
     * or its slot stays null and the matching cast passes null to the base.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.circle_imageView, 1);
        viewIds.put(ViewIds.pinImage, 2);
        viewIds.put(ViewIds.infoView, 3);
        viewIds.put(ViewIds.textViewTitle, 4);
        viewIds.put(ViewIds.detailsView, 5);
        viewIds.put(ViewIds.textViewDetail, 6);
        viewIds.put(ViewIds.dateView, 7);
        viewIds.put(ViewIds.textViewDate, 8);
        viewIds.put(ViewIds.statusView, 9);
        viewIds.put(ViewIds.textViewStatus, 10);
        viewIds.put(ViewIds.textViewRecords, 11);
        viewIds.put(ViewIds.arrowView, 12);
    }

    public DetailedItemBinding(DataBindingComponent bindingComponent, View view) {
        // 13 slots: the root at 0 plus twelve mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, includes, viewIds));
    }

    private long dirtyFlags;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private DetailedItemBinding(DataBindingComponent bindingComponent,
                                View root, Object[] bindingViews) {
        // The argument order follows the base constructor, not the slot order. For example, the
        // arrow from slot 12 comes first, the circle image from slot 1 second, and the title from
        // slot 4 last.
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatImageView) bindingViews[12],
                (androidx.appcompat.widget.AppCompatImageView) bindingViews[1],
                (android.widget.LinearLayout) bindingViews[7],
                (android.widget.LinearLayout) bindingViews[5],
                (android.widget.LinearLayout) bindingViews[3],
                (androidx.appcompat.widget.AppCompatImageView) bindingViews[2],
                (android.widget.LinearLayout) bindingViews[9],
                (android.widget.TextView) bindingViews[8],
                (android.widget.TextView) bindingViews[6],
                (android.widget.TextView) bindingViews[11],
                (android.widget.TextView) bindingViews[10],
                (android.widget.TextView) bindingViews[4]
        );
        // -1 marks everything dirty, then invalidateAll below sets exactly 1.
        this.dirtyFlags = -1L;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindingViews[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind once the tag and fields are in place.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever a rebind is still owed, which here means only between invalidateAll
            // and executeBindings.
            return false || dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Requested after the lock is released so that scheduling happens without holding this
        // binding's monitor.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the entire rebind, because the layout binds no values.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (field count 0), so this never asks for a rebind.
        return false;
    }
}
