/*
 * Settings screen with a single entry. Tapping the push-notifications text logs an analytics event
 * and then opens PushNotificationsFragment on the parent fragment stack. onViewCreated binds the
 * layout and wires the tap; if the bind yields null, it throws instead of leaving the entry
 * without a handler.
 */
package ae.gov.telvetro.smartsupplier.personalinfo;

import ae.gov.telvetro.logging.LogApi;
import ae.gov.telvetro.smartsupplier.appbase.BaseFragment;
import ae.gov.telvetro.smartsupplier.appbase.common.AnalyticsConstants;
import ae.gov.telvetro.smartsupplier.databinding.PushNotificationsTextBaseBinding;
import ae.gov.telvetro.utils.MoreEventType;
import ae.belvatro.smartsupplier.R;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import java.util.HashMap;

public final class SettingsFragment extends BaseFragment {
    private PushNotificationsTextBaseBinding settingsVcBinding;
    private HashMap viewCache;
    /**
     * A fixed English label passed to the analytics log, separate from the localized title that
     * setTitle shows.
     */
    private static final String TITLE = "Settings";

    /**
     * On each tap, logs first and then shows cls on the parent stack with null arguments, so the
     * opened fragment receives no bundle.
     */
    private final void bindNavigation(View view, final Class<? extends BaseFragment> cls, MoreEventType moreEventType) {
        com.appdynamics.eumagent.runtime.c_2.w(view, new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View clickedView) {
                AnalyticsConstants instance = AnalyticsConstants.instance;
                // The event name and the none label both come from the shared AnalyticsConstants
                // instance; the last argument is an empty string.
                LogApi.logFullEvent(instance.getMoreTabOptionEvent(), SettingsFragment.TITLE, AnalyticsConstants.instance.getNoneLabel(), "");
                SettingsFragment.this.getParentStack().showFragment(cls, null);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String string = getString(R.string.settings);
        setTitle(string);
        // Binds the child with id mainlayout; a null result reaches the throw below and stops
        // onViewCreated.
        this.settingsVcBinding = (PushNotificationsTextBaseBinding) DataBindingUtil.bind(view.findViewById(R.id.mainlayout));
        PushNotificationsTextBaseBinding pushNotificationsTextBaseBinding = this.settingsVcBinding;
        if (pushNotificationsTextBaseBinding != null) {
            AppCompatTextView appCompatTextView = pushNotificationsTextBaseBinding.textViewPushNotifications;
            bindNavigation(appCompatTextView, PushNotificationsFragment.class, MoreEventType.EVENT_MORE_SETTINGS);
            return;
        }
        throw null;
    }

    @Override // ae.gov.telvetro.smartsupplier.appbase.BaseFragment
    public void clearCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // ae.gov.telvetro.smartsupplier.appbase.BaseFragment
    public int getLayoutResId() {
        return R.layout.settings_vc;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache after the base class has destroyed the view.
        clearCache();
    }
}
