/*
 * Specializes the personal-info screen from PersonalInfoFragment2: it sets the title and service
 * name on the tab activity, signals a happiness-service update, binds the rootview subtree and
 * hides the arrow and QR images. A lazily built id-to-view cache serves repeated lookups and is
 * cleared when the view is destroyed.
 */
package ae.gov.telvetro.smartsupplier.personalinfo;

import ae.gov.telvetro.ui2.ActivityCommand;
import ae.gov.telvetro.smartsupplier.SmartSupplierTabActivity;
import ae.gov.telvetro.smartsupplier.databinding.AbstractUserProfileBinding;
import ae.gov.telvetro.utils.AppUtils;
import ae.belvatro.smartsupplier.R;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import java.util.HashMap;

public final class PersonalInfoFragment extends PersonalInfoFragment2 {

    private AbstractUserProfileBinding binding2;

    private HashMap viewCache;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        String string = getString(R.string.lbl_personal_info);
        setTitle(string);
        AppUtils appUtils = AppUtils.INSTANCE;
        // The cast assumes this fragment is hosted by SmartSupplierTabActivity; any other host
        // throws ClassCastException.
        SmartSupplierTabActivity activity = (SmartSupplierTabActivity)getActivity();
        String string1 = getString(R.string.lbl_personal_info);
        appUtils.setServiceNameForActivity(activity,string1);
        sendMessage(ActivityCommand.UPDATE_HAPPINESS_SERVICE);

        // Binding is assigned after super.onViewCreated returns, so bindViews relies on it being
        // set before it runs.
        binding2 = (AbstractUserProfileBinding) DataBindingUtil.bind(view.findViewById(R.id.rootview));
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // With a non-null view, hides the arrow and QR images that this screen does not use.
        if (view != null) {
            ImageView imageView = binding2.imageViewArrow;
            imageView.setVisibility(View.GONE);
            ImageView imageView2 = binding2.imageViewQRC;
            imageView2.setVisibility(View.GONE);
        }
    }

    @Override
    public void clearCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Looks up a child view by id and caches it for later calls
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A cached null is treated as a miss, so ids that were not found are looked up again on
        // each call.
        View view = (View)this.viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            // Before the view exists, returns null without caching anything.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }
}
