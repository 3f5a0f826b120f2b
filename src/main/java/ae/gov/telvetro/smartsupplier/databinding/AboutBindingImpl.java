/*
 * Binds the About layout, whose root is a ScrollView, to its views. The layout has no data
 * expressions. The public constructor has mapBindings walk the inflated tree into a five-slot
 * array, and the private constructor casts each slot into the parent's fields. The dirty flag only
 * records whether a rebind is scheduled.
 */
package ae.gov.telvetro.smartsupplier.databinding;

import ae.belvatro.smartsupplier.R;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class AboutBindingImpl extends AbstractAboutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, with slot 0 reserved for the root;
        // for example, R.id.txtview_copyright at 4 becomes txtviewCopyright.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_ss_logo, 1);
        sViewsWithIds.put(R.id.webView, 2);
        sViewsWithIds.put(R.id.txtview_version, 3);
        sViewsWithIds.put(R.id.txtview_copyright, 4);
    }
    /**
     * Starts at -1, so hasPendingBindings reports true even before the constructor's invalidateAll
     * runs.
     */
    private long dirtyFlags = -1L;

    public AboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ScrollView) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (WebView) bindings[2]
            );
        // Clears the tag that mapBindings read to place the root in slot 0.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks a full rebind. requestRebind then schedules executeBindings, which
                // only clears the flag because the layout has no expressions.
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
