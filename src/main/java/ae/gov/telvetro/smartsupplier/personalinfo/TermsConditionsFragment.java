/*
 * Shows the current terms and conditions. onViewCreated binds the layout, hides its app bar,
 * starts a progress indicator and asks the user service for the terms; progress is hidden in both
 * outcomes. On success, the version text is loaded into a WebView as HTML, and the header gets the
 * version number and a reformatted update date; on failure, the shared error handler takes over.
 * The WebView client, set right after the request is sent, applies dark mode when it is active and
 * reapplies the locale every time a page finishes loading.
 */
package ae.gov.telvetro.smartsupplier.personalinfo;

import ae.gov.telvetro.http.result.ApiError;
import ae.gov.telvetro.http.result.ApiResult;
import ae.gov.telvetro.http.result.ResultCallback;
import ae.gov.telvetro.smartsupplier.appbase.BaseFragment;
import ae.gov.telvetro.smartsupplier.appbase.common.AnalyticsConstants;
import ae.gov.telvetro.smartsupplier.appbase.network.UserApi;
import ae.gov.telvetro.smartsupplier.appbase.errors.ErrorHandler;
import ae.gov.telvetro.smartsupplier.databinding.TermsConditionBaseBinding;
import ae.gov.telvetro.smartsupplier.termsandconditions.TCVersionModel;
import ae.gov.telvetro.utils.AppPreferences;
import ae.gov.telvetro.utils.AppUtils;
import ae.belvatro.smartsupplier.R;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import java.util.Date;
import java.util.HashMap;

public final class TermsConditionsFragment extends BaseFragment {
    private TermsConditionBaseBinding privacyPolicyBinding;
    private HashMap viewCache;

    /**
     * Reparses a day/month/year string and writes it back as day, short month name and year
     * through the app's localized formatter; the caller catches anything thrown here.
     */
    private final String formatDate(String date) {
        Date inputDate = AppUtils.parseDate(date, "dd/MM/yyyy");
        return AppUtils.INSTANCE.formatDateLocalized(inputDate, "dd MMM yyyy");
    }

    private final void loadPrivacyPolicy(View view) {
        // The WebView taken from the binding is shared by the terms callback and the page client
        // set below.
        UserApi userApi = new UserApi();
        TermsConditionBaseBinding termsConditionBaseBinding = this.privacyPolicyBinding;
        if (termsConditionBaseBinding != null) {
            WebView webView = termsConditionBaseBinding.tcWebview;
            userApi.getTerms(new ResultCallback<TCVersionModel>() {
                @Override // ae.gov.telvetro.http.result.ResultCallback
                public void onSuccess(ApiResult<TCVersionModel> response) {
                    TermsConditionsFragment.this.hideProgress();
                    // Text, date and version all come from one nested versionInfo object; a null
                    // anywhere along that chain throws before any view is updated.
                    String tcmsg = response.getValue().getResponse().getVersionInfo().getVersionText();
                    String updateDate = response.getValue().getResponse().getVersionInfo().getLastUpdateDate();
                    // The version goes through floatValue, so a whole number shows with a trailing
                    // .0; for example, 3 is shown as "3.0".
                    String version = String.valueOf(response.getValue().getResponse().getVersionInfo().getVersionNumber().floatValue());
                    try {
                        // A null date jumps straight to the catch block, skipping the formatting
                        // and the header update.
                        if (updateDate == null) {
                            throw null;
                        }
                        updateDate = TermsConditionsFragment.this.formatDate(updateDate);
                        TermsConditionBaseBinding dateBinding = TermsConditionsFragment.this.privacyPolicyBinding;
                        if (dateBinding != null) {
                            TextView textView = dateBinding.header.textViewUpdateDateDesc;
                            textView.setText(updateDate);
                        } else {
                            throw null;
                        }
                    } catch (Exception e) {
                        // A missing or unparsable date leaves the field as it is.
                        AnalyticsConstants.instance.getAppName();
                        e.getMessage();
                    }
                    // This runs after the date try block, so a missing or bad date never stops the
                    // version and terms from showing.
                    TermsConditionBaseBinding versionBinding = TermsConditionsFragment.this.privacyPolicyBinding;
                    if (versionBinding == null) {
                        throw null;
                    }
                    TextView textView2 = versionBinding.header.textViewVersionDesc;
                    textView2.setText(version);
                    WebView webView2 = webView;
                    // Loads the terms as an HTML string with null base and history URLs and an
                    // explicit UTF-8 encoding.
                    webView2.loadDataWithBaseURL(null, tcmsg, "text/html; charset=utf-8", "UTF-8", null);
                }

                @Override // ae.gov.telvetro.http.result.ResultCallback
                public void onFailure(ApiError error) {
                    TermsConditionsFragment.this.hideProgress();
                    new ErrorHandler().handleError(TermsConditionsFragment.this.getActivity(), error);
                }
            });
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view2, String url) {
                    com.appdynamics.eumagent.runtime.c_2.i(this, view2, url);
                    super.onPageFinished(view2, url);
                    // The fragment may already be detached when a page finishes, so the context is
                    // checked before resources or preferences are read.
                    if (TermsConditionsFragment.this.getContext() != null) {
                        Context context = TermsConditionsFragment.this.getContext();
                        if (context != null) {
                            Resources resources = context.getResources();
                            // Night-mode bits of the system UI mode
                            int modeNightMask = resources.getConfiguration().uiMode & 48;
                            Context context2 = TermsConditionsFragment.this.getContext();
                            // A stored IS_DARK_MODE preference takes priority; only when none is
                            // stored does the system value decide, and masked bits equal to 32
                            // make the default true.
                            boolean isDarkModeActive = AppPreferences.getInstance(context2).getBoolean("IS_DARK_MODE", modeNightMask == 32);
                            if (isDarkModeActive) {
                                // Forced dark is set on the WebView only where FORCE_DARK is
                                // reported as supported, while the app-wide night mode is set
                                // whenever dark mode is active.
                                if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                                    WebSettingsCompat.setForceDark(webView.getSettings(), 2);
                                }
                                AppCompatDelegate.setDefaultNightMode(2);
                            }
                        } else {
                            throw null;
                        }
                    }
                    // The locale is reapplied after every finished page, whether or not a context
                    // was present.
                    TermsConditionsFragment.this.applyLocale();
                }
            });
        } else {
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.privacyPolicyBinding = (TermsConditionBaseBinding) DataBindingUtil.bind(view.findViewById(R.id.rootView));
        // applyLocale runs here, before the title is looked up, and again after each page load.
        applyLocale();
        String string = getString(R.string.lbl_terms_conditions);
        setTitle(string);
        // Progress is hidden only by the terms callback, in either of its outcomes.
        showProgress();
        TermsConditionBaseBinding termsConditionBaseBinding = this.privacyPolicyBinding;
        if (termsConditionBaseBinding != null) {
            View view2 = termsConditionBaseBinding.appBar;
            // The layout's own app bar is hidden on this screen before the terms are requested.
            view2.setVisibility(View.GONE);
            loadPrivacyPolicy(view);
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
        return R.layout.activity_terms_conditions;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the cache once the view, including its WebView, has been destroyed.
        clearCache();
    }
}
