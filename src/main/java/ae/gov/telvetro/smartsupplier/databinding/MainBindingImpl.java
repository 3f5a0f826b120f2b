/*
 * Binds the main screen layout, which nests an included rating layout, and keeps that included
 * binding in step with its own. mapBindings fills an eleven-slot array: slots 0 and 1 hold the
 * outer and inner RelativeLayouts, slot 2 the included binding, and slots 3 to 10 the views listed
 * by id. The invalidate, pending-check and execute steps each forward to the included binding.
 */
package ae.gov.telvetro.smartsupplier.databinding;

import ae.belvatro.smartsupplier.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.codetail.widget.RevealFrameLayout;

public class MainBindingImpl extends AbstractMainBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The eleven slots match the array size passed to mapBindings. The include sits inside the
        // view at slot 1, and its binding goes into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[] {"happiness_meter_view"},
                new int[] {2},
                new int[] {R.layout.happiness_meter_view});
        // Views that have ids but no expressions take slots 3 to 10 in this order, and the private
        // constructor's casts depend on it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.imgUser, 5);
        sViewsWithIds.put(R.id.txtToolbarTitle, 6);
        sViewsWithIds.put(R.id.navigation, 7);
        sViewsWithIds.put(R.id.realtabcontent, 8);
        sViewsWithIds.put(R.id.seperator, 9);
        sViewsWithIds.put(R.id.happinessRevealView, 10);
    }
    private final RelativeLayout outerLayout;
    private final RelativeLayout innerLayout;

    public MainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the included binding, tracked as local field 0.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[3]
            , (RateServiceBaseBinding) bindings[2]
            , (RevealFrameLayout) bindings[10]
            , (ImageView) bindings[5]
            , (BottomNavigationView) bindings[7]
            , (FrameLayout) bindings[8]
            , (View) bindings[9]
            , (Toolbar) bindings[4]
            , (TextView) bindings[6]
            );
        this.outerLayout = (RelativeLayout) bindings[0];
        // Clears the tags that mapBindings read to find slots 0 and 1.
        this.outerLayout.setTag(null);
        this.innerLayout = (RelativeLayout) bindings[1];
        this.innerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Marks the included binding dirty as well, so a full invalidation also reaches its views.
        happinessMeterView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (happinessMeterView.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
            case 0 :
                return onChangeHappinessMeterView((RateServiceBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHappinessMeterView(RateServiceBaseBinding HappinessMeterView, int fieldId) {
        // A field id of 0 means the included binding changed as a whole. The method then sets bit
        // 0 and returns true to request a rebind; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // This binding has no expressions of its own, so its only work is running the included
        // binding's pending bindings.
        executeBindingsOn(happinessMeterView);
    }
    // dirty flag: bit 0 marks a change in happinessMeterView, bit 1 a full rebind
    private  long dirtyFlags = 0xffffffffffffffffL;
}
