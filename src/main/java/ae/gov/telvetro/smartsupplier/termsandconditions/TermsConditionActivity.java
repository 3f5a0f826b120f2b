/*
 * Shows the terms and conditions screen. onCreate sets up the toolbar, shows a loader and, if the
 * device is online, requests the terms; offline it hides the loader and shows a connection message
 * instead. On success the callback fills the update-date and version labels and loads the returned
 * HTML into a WebView, turning on dark rendering when the preference or the system night mode asks
 * for it. On failure it hides the loader and passes the error to ErrorHandler. After each page
 * load the WebView client repeats the dark-mode check and reapplies the Arabic or English locale.
 */
package ae.gov.telvetro.smartsupplier.termsandconditions;

import app.net.status.NetworkStatus;

import ae.gov.telvetro.http.result.ApiError;
import ae.gov.telvetro.http.result.ApiResult;
import ae.gov.telvetro.http.result.ResultCallback;
import ae.gov.telvetro.smartsupplier.BaseActionbarActivity;
import ae.gov.telvetro.smartsupplier.ViewIds;
import ae.gov.telvetro.smartsupplier.appbase.network.UserApi;
import ae.gov.telvetro.smartsupplier.appbase.errors.ErrorHandler;
import ae.gov.telvetro.ui.MessageDialog;
import ae.gov.telvetro.utils.AppPreferences;
import ae.gov.telvetro.utils.AppUtils;
import ae.gov.telvetro.utils.LocaleUtils;
import ae.gov.telvetro.utils.LocaleUtils2;
import ae.belvatro.smartsupplier.R;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.appdynamics.eumagent.runtime.c_2;

import org.jetbrains.annotations.NotNull;

import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public final class TermsConditionActivity extends BaseActionbarActivity {



	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setTitle(this.getString(R.string.lbl_terms_conditions));
		this.setContentView(R.layout.activity_terms_conditions);
		this.setSupportActionBar((Toolbar) this.findViewById(ViewIds.toolbar));
		ActionBar supportActionBar = this.getSupportActionBar();
		// Assumes setSupportActionBar has just installed an action bar, since the result is not
		// null-checked.
		supportActionBar.setDisplayShowTitleEnabled(false);

		this.setStatusBarColor();
		this.showBackButton(true);
		// The loader is shown before the connectivity check, and every path hides it again: the
		// success callback, the failure callback, or straight away when offline.
		this.showLoader();
		if (NetworkStatus.Companion.isNetworkConnected(this)) {
			this.getTermsText();
		} else {
			this.hideLoader();
			MessageDialog.Builder dialog = new MessageDialog.Builder(this);
			dialog.setMessage(this.getString(R.string.msg_internet_connection));
			dialog.show();
		}

		this.fixLocaleInActivity();
	}

	private final void getTermsText() {
		(new UserApi()).getTerms(new ResultCallback<TCVersionModel>() {
			@Override
			public void onSuccess(@NotNull ApiResult<TCVersionModel> response) {
				TermsConditionActivity.this.hideLoader();
				// Each step of the chain (value, response, version info) is dereferenced without a
				// check, so a missing level throws inside this callback after the loader has
				// already been hidden.
				TCVersionResponse versionResponse = response.getValue().getResponse();
				TCVersionInfo info = versionResponse.getVersionInfo();
				String str = info.getLastUpdateDate();
				versionResponse = response.getValue().getResponse();
				info = versionResponse.getVersionInfo();
				// String.valueOf on a boxed Float gives its decimal text, for example 2.0f becomes
				// "2.0", and gives "null" when the number is missing.
				String strVerid = String.valueOf(info.getVersionNumber());
				versionResponse = response.getValue().getResponse();
				info = versionResponse.getVersionInfo();
				String htmlData = info.getVersionText();
				// Throws if the reply has no last update date. Otherwise the day/month/year text
				// is turned into a localized form with an abbreviated month name.
				str = TermsConditionActivity.this.formatDate(Objects.requireNonNull(str));

				TextView textView = (TextView) TermsConditionActivity.this.findViewById(ViewIds.textView_update_date_desc);
				textView.setText(str);
				textView = (TextView) TermsConditionActivity.this.findViewById(ViewIds.textView_version_desc);
				textView.setText(strVerid);
				Context context = TermsConditionActivity.this.getApplicationContext();
				Resources resources = context.getResources();
				// night mode bits of the system UI mode
				int currentNightMode = resources.getConfiguration().uiMode & 48;
				WebView webView = (WebView) TermsConditionActivity.this.findViewById(ViewIds.tc_webview);
				// The HTML is loaded with no base URL and no history URL.
				webView.loadDataWithBaseURL(null, htmlData, "text/html; charset=utf-8", "UTF-8", null);
				// The IS_DARK_MODE preference decides when it has been stored. Otherwise the
				// default is whether the masked night bits equal 32.
				if (AppPreferences.getInstance(TermsConditionActivity.this.getApplicationContext())
						.getBoolean("IS_DARK_MODE", currentNightMode == 32)) {
					// Force-dark is set only when the WebView supports the feature, but the
					// app-wide night mode on the next line is set in either case.
					if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
						WebSettingsCompat.setForceDark(((WebView) TermsConditionActivity.this.findViewById(ViewIds.tc_webview)).getSettings(), 2);
					}

					// AppCompatDelegate.setDefaultNightMode changes the default for every
					// AppCompat activity in the process, not just this one.
					AppCompatDelegate.setDefaultNightMode(2);
				}
			}

			@Override
			public void onFailure(@NotNull ApiError error) {
				TermsConditionActivity.this.hideLoader();
				(new ErrorHandler()).handleError(TermsConditionActivity.this, error);
			}
		});
		WebView webView = (WebView) this.findViewById(ViewIds.tc_webview);
		// The client runs the same dark-mode check after every page load and then reapplies the
		// locale.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(@NotNull final WebView view, @Nullable String url) {
				c_2.i(this, view, url);
				super.onPageFinished(view, url);
				Context context = TermsConditionActivity.this.getApplicationContext();
				Resources resources = context.getResources();
				int currentNightMode = resources.getConfiguration().uiMode & 48;
				if (AppPreferences.getInstance(TermsConditionActivity.this.getApplicationContext())
						.getBoolean("IS_DARK_MODE", currentNightMode == 32)) {
					if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
						WebSettingsCompat.setForceDark(((WebView) TermsConditionActivity.this.findViewById(ViewIds.tc_webview)).getSettings(), 2);
					}

					AppCompatDelegate.setDefaultNightMode(2);
				}

				TermsConditionActivity.this.fixLocaleInActivity();
			}
		});
	}

	private final void fixLocaleInActivity() {
		// Only two locales are possible here: Arabic when LocaleUtils2 reports Arabic, English
		// otherwise.
		Locale mytemplocale = new Locale(LocaleUtils2.isArabic() ? "ar" : "en");
		LocaleUtils.setLocale(this, mytemplocale);
	}

	private final String formatDate(String date) {
		// The input must match day/month/year with slashes; the result uses a two-digit day, an
		// abbreviated localized month and a four-digit year.
		Date parseDate = AppUtils.parseDate(date, "dd/MM/yyyy");
		return AppUtils.INSTANCE.formatDateLocalized(parseDate, "dd MMM yyyy");
	}
}
