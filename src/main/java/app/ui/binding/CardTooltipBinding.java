/*
 * Binds the card tooltip layout, whose root is a RelativeLayout, to typed view references held by
 * the superclass. The public constructor collects five views with mapBindings, and the private
 * constructor passes all of them, root included, to the superclass in its argument order. The
 * layout has no variables or observable fields, so the remaining methods only keep the dirty flag,
 * which lets a rebind pass be requested and reported.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class CardTooltipBinding extends AbstractCheckedContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /**
     * Slots 1 to 4 hold the anchor, text layout, detail and title. Slot 0 is the root, hence the
     * array size of 5.
     */
    private static final android.util.SparseIntArray sViewsWithIds =
            new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.tooltipAnchorView, 1);
        sViewsWithIds.put(ViewIds.textlayout, 2);
        sViewsWithIds.put(ViewIds.txtViewDetail, 3);
        sViewsWithIds.put(ViewIds.txtViewTitle, 4);
    }

    private long mDirtyFlags = -1;

    public CardTooltipBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CardTooltipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot numbers: root 0, text layout 2, anchor 1, then
        // detail 3 and title 4.
        super(bindingComponent, root, 0, ((android.widget.RelativeLayout) bindings[0]), ((android.widget.LinearLayout) bindings[2]), ((android.widget.ImageView) bindings[1]), ((android.widget.TextView) bindings[3]), ((android.widget.TextView) bindings[4]));
        // Clears the tag on containerLayout, a field set by the superclass constructor, before
        // setRootTag tags the root with this binding.
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
}
