/*
 * Binds the contact us layout, which declares no variables. The public constructor has mapBindings
 * fill four slots: the root in slot 0, and the nav bar, summary label and recycler view in slots 1
 * to 3 via viewIdMap. The private constructor casts these slots into ContactUsBaseBinding's
 * parameter order. dirtyBits starts at -1, so the binding reports pending work until the first
 * executeBindings, which only resets it to zero.
 */
package ae.gov.telvetro.smartsupplier.databinding;

import ae.belvatro.smartsupplier.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ContactUsBinding extends ContactUsBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.navBar, 1);
        viewIdMap.put(R.id.lbl_contact_us_summery, 2);
        viewIdMap.put(R.id.recyclerView, 3);
    }
    // status bits
    private long dirtyBits = -1;
    public ContactUsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots, made of the root plus the three ids registered in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock before requestRebind, so the scheduled pass, and any
            // hasPendingBindings call in the meantime, sees the pending state.
            dirtyBits = 0x1L;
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
            dirtyBits = 0;
        }
    }
    private ContactUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, goes to the view2 parameter, which the base does not keep.
        super(bindingComponent, root, 0,
                (TextView) bindings[2],
                (LinearLayout) bindings[1],
                (View) bindings[0],
                (RecyclerView) bindings[3]);

        // Clears the nav bar's tag, then records this binding on the root.
        this.navBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
