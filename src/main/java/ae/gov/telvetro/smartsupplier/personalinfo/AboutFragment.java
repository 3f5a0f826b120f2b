package ae.gov.telvetro.smartsupplier.personalinfo;

import ae.gov.telvetro.smartsupplier.appbase.BaseFragment;
import ae.gov.telvetro.smartsupplier.customviews.DialogHelper;
import ae.gov.telvetro.smartsupplier.databinding.AbstractAboutBinding;
import ae.gov.telvetro.utils.AppPreferences;
import ae.gov.telvetro.utils.FileReader;
import ae.gov.telvetro.utils.LocaleUtils2;
import ae.belvatro.smartsupplier.R;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;

import com.appdynamics.eumagent.runtime.c_2;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;

public final class AboutFragment extends BaseFragment {
    private AbstractAboutBinding binding;
    private HashMap viewCache;

    @Override
    public int getLayoutResId() {
        return R.layout.about_ss_vc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (AbstractAboutBinding) DataBindingUtil.bind(view.findViewById(R.id.main_layout));

        applyLocale();

        String title = getString(R.string.txt_about_ss_title);
        setTitle(title);

        WebView webView = binding.webView;

        String savingsFileName = "";
        // In AppCompatDelegate, mode 2 is night-yes and mode 1 is night-no. Only these two modes
        // pick one of the four HTML assets; any other mode, such as following the system, picks
        // none of them.
        if (AppCompatDelegate.getDefaultNightMode() == 2)
            savingsFileName = LocaleUtils2.isArabic() ? "ss_about_ar_dark.html" : "ss_about_en_dark.html";
        else if (AppCompatDelegate.getDefaultNightMode() == 1)
            savingsFileName = LocaleUtils2.isArabic() ? "ss_about_ar.html" : "ss_about_en.html";

        // requireNonNull throws if the fragment is no longer attached to an activity.
        String htmlPage = FileReader.loadTextFileFromAssets(savingsFileName, Objects.requireNonNull(getActivity()));

        WebSettings webSetting = webView.getSettings();
        webSetting.setDefaultTextEncodingName("utf-8");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                c_2.i(this, view, url);
                hideWaitingDialog();
                applyLocale();
                webView.setVisibility(View.VISIBLE);
                setVersionInfo();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                hideWaitingDialog();
                // A load error is shown in a dialog using the WebView's description, and the page
                // is not retried.
                DialogHelper.showError(AboutFragment.this.getActivity(), description);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // both arguments take their default values
                showWaitingDialog(false, 0);
            }
        });

        c_2.d(webView);
        // The HTML is passed in as a string with no base URL, so the page is rendered from the
        // asset text instead of being navigated to.
        webView.loadDataWithBaseURL(null, htmlPage, "text/html", "utf-8", null);
    }

    private final void setVersionInfo() {
        String versionName = "";
        int versionCode = 0;
        TextView versionTxtView = binding.txtviewVersion;
        TextView copyRightTxtView = binding.txtviewCopyright;

        try {
            Activity activity = getActivity();
            if (activity == null) {
                // This is not caught below, since only NameNotFoundException is handled, so a
                // detached fragment makes this method throw.
                throw new NullPointerException();
            }

            PackageManager pm = activity.getPackageManager();
            Activity activity2 = getActivity();
            if (activity2 == null) {
                throw new NullPointerException();
            }

            // versionName comes from the installed package's info, while the code shown next to it
            // is set in this method rather than read from the package.
            versionName = pm.getPackageInfo(activity2.getPackageName(), 0).versionName;
            // version code of this build
            versionCode = 18;
        } catch (PackageManager.NameNotFoundException e) {
            // Fallback when the package can't be found: the name is read from stored preferences
            // and versionCode stays 0, so the version reads as name(0).
            versionName = AppPreferences.getInstance(getActivity()).getString("UPDATE_APP_VERSION");
        }

        String copyright = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        versionTxtView.setText(this.getResources().getString(R.string.txt_about_mdubai_version, versionName + "(" + versionCode + ")"));
        copyRightTxtView.setText(this.getResources().getString(R.string.txt_about_mdubai_copy_right, copyright));
    }

    @Override
    public void clearCache() {
        // viewCache is emptied only when it exists. onDestroyView calls this after the superclass
        // has handled the view teardown.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCache();
    }

}
