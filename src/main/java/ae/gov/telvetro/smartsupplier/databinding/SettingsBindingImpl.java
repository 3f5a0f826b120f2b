/*
 * Binds the settings layout: a ScrollView root with eleven views that have ids and no data
 * expressions. The public constructor has mapBindings collect them into a twelve-slot array, and
 * the private constructor casts the slots into the parent's fields in its parameter order. The
 * remaining methods only set, read and clear one dirty bit.
 */
package ae.gov.telvetro.smartsupplier.databinding;

import ae.belvatro.smartsupplier.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class SettingsBindingImpl extends AbstractSettingsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers must agree with the casts below; for example, R.id.textView_logout is
        // slot 11, which the constructor passes as logoutText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView_about_ss, 1);
        sViewsWithIds.put(R.id.textView_my_account, 2);
        sViewsWithIds.put(R.id.textView_contact_us, 3);
        sViewsWithIds.put(R.id.textView_terms_conditions, 4);
        sViewsWithIds.put(R.id.textView_langauge, 5);
        sViewsWithIds.put(R.id.enable_darkmode_view, 6);
        sViewsWithIds.put(R.id.textView_enable_darkmode, 7);
        sViewsWithIds.put(R.id.switch_darkmode, 8);
        sViewsWithIds.put(R.id.textView_share_app, 9);
        sViewsWithIds.put(R.id.textView_settings, 10);
        sViewsWithIds.put(R.id.textView_logout, 11);
    }
    /**
     * Starts fully dirty, so hasPendingBindings is true even before the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    public SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The binding has zero observable local fields, so onFieldChange never has anything to
        // react to.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[6]
            , (ScrollView) bindings[0]
            , (Switch) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            );
        // Clears the tag that mapBindings read to put the root ScrollView in slot 0.
        this.scrollView.setTag(null);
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
            return dirtyFlags != 0;
        }
    }
    @Override
    protected void executeBindings() {
        // There is nothing to bind, so executing only marks the binding clean. hasPendingBindings
        // then returns false until the next invalidateAll.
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
