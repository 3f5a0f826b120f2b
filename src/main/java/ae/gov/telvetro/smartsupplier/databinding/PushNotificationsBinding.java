/*
 * Binds the push notifications list layout, which declares no variables. mapBindings fills two
 * slots, the ConstraintLayout root in slot 0 and the recycler view in slot 1, and the private
 * constructor passes them to ConstraintRecyclerBaseBinding. A binding pass only resets dirtyBits,
 * which starts at -1, so the binding reports pending work until then.
 */
package ae.gov.telvetro.smartsupplier.databinding;

import ae.belvatro.smartsupplier.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class PushNotificationsBinding extends ConstraintRecyclerBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.recycler_view_push_notifications, 1);
    }
    // status bits
    private long dirtyBits = -1;
    public PushNotificationsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots, made of the root plus the single id in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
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
            // Setting the flag before requestRebind keeps hasPendingBindings true until the
            // scheduled executeBindings resets it.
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
    private PushNotificationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[1]);

        // The root's tag is cleared before setRootTag records this binding on it.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
