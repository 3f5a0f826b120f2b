/*
 * Binds a row layout that embeds an included button component inside its content LinearLayout,
 * alongside an image view and four text views found by id. The public constructor has
 * ViewDataBinding.mapBindings fill an eight-slot array from the include table and the id table,
 * and the private constructor hands those slots to the superclass. mDirtyFlags, read and written
 * under the instance lock, records pending work: change and invalidate calls set bits, and
 * executeBindings clears them and forwards to the included binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.resources.DefaultValues;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public class ButtonItemBindingImpl extends BaseSummaryIconBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 and 1 are the two LinearLayouts, 2 is the included button_component
        // binding placed inside the view at slot 1, and 3 to 7 come from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"button_component"}
            , new int[]{2}
            , new int[]{LayoutIds.button_component});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.imageView, 3);
        sViewsWithIds.put(ViewIds.txtViewTitle, 4);
        sViewsWithIds.put(ViewIds.txtViewModelMiles, 5);
        sViewsWithIds.put(ViewIds.txtViewPrice, 6);
        sViewsWithIds.put(ViewIds.txtViewDetails, 7);
    }

    private final LinearLayout rootLayout;
    private final LinearLayout contentLayout;

    /**
     * Starts as -1, with every bit set, so the binding counts as pending until invalidateAll in
     * the constructor narrows it to a single bit.
     */
    private long mDirtyFlags = -1L;

    public ButtonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.summary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 marks a full rebind, while bit 1 is kept for changes reported by the included
            // binding, so the two causes set different bits.
            mDirtyFlags = 2L;
        }
        this.summary.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtonModel((ButtonFrameBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only local field 0, the included button binding, is watched; a notification whose id equals
     * DefaultValues.NONE sets bit 1 and reports the change, and any other id is ignored.
     */
    private boolean onChangeButtonModel(ButtonFrameBinding Object, int fieldId) {
        if (fieldId == DefaultValues.NONE) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(summary);
    }

    private ButtonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single watched field that onFieldChange handles
        // as case 0.
        super(bindingComponent, root, 1
            , (ButtonFrameBinding) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
