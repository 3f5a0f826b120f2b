/*
 * Binds the profile layout, whose root LinearLayout holds six views with ids and no data
 * expressions. mapBindings fills a seven-slot array, and the private constructor casts each slot
 * into the parent's fields. The dirty flag only records whether a rebind is scheduled after
 * invalidateAll.
 */
package ae.gov.telvetro.smartsupplier.databinding;

import ae.belvatro.smartsupplier.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class ProfileBindingImpl extends AbstractProfileBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, and the ids map to slots 1 to 6; for example, R.id.switch_touchid at
        // 6 ends up as switchTouchid.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navBar, 1);
        sViewsWithIds.put(R.id.textView_personal_info, 2);
        sViewsWithIds.put(R.id.textView_change_password, 3);
        sViewsWithIds.put(R.id.enable_touchid_view, 4);
        sViewsWithIds.put(R.id.textView_enable_touchid, 5);
        sViewsWithIds.put(R.id.switch_touchid, 6);
    }
    /**
     * A value of -1 sets every bit dirty, so a rebind counts as pending from construction until
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public ProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[4]
            , (LinearLayout) bindings[0]
            , (View) bindings[1]
            , (Switch) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        // Clears the tag that mapBindings read to place the root in slot 0.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock makes this read see the value that invalidateAll or executeBindings last
            // wrote, from any thread.
            return dirtyFlags != 0;
        }
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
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
        return false;
    }
}
