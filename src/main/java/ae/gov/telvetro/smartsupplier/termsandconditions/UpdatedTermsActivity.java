/*
 * Shows the summary of changed terms and conditions and records the user's agreement or refusal
 * with the server. onCreate shows the layout and loader and starts the terms fetch. A successful
 * fetch stores the terms version in the static field, renders the HTML summary in the WebView and,
 * one second later, wires up the buttons. updateTerms sends the choice together with that stored
 * version. Agreement finishes the activity once the server answers "Y", and refusal leads to a
 * logout confirmation. Back presses are ignored, so the user must decide.
 */
package ae.gov.telvetro.smartsupplier.termsandconditions;

import ae.gov.telvetro.smartsupplier.ViewIds;
import ae.gov.telvetro.smartsupplier.appbase.errors.ErrorHandler;
import ae.gov.telvetro.smartsupplier.appbase.network.UserApi;
import ae.gov.telvetro.smartsupplier.customviews.DialogHelper;
import ae.gov.telvetro.smartsupplier.helpers.AppHelper;
import ae.gov.telvetro.http.result.ApiError;
import ae.gov.telvetro.http.result.ApiResult;
import ae.gov.telvetro.http.result.ResultCallback;
import ae.gov.telvetro.utils.LocaleUtils;
import ae.gov.telvetro.utils.LocaleUtils2;
import ae.gov.telvetro.utils.SessionManager;
import ae.gov.telvetro.utils.UiHelper;
import ae.belvatro.smartsupplier.R;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UpdatedTermsActivity extends AppCompatActivity {
    /**
     * Shared through the Companion setter. getTermsText's success path writes it before the
     * buttons exist, and updateTerms reads it, throwing an uninitialized-property exception if it
     * is still null.
     */
    public static String version;

    public static final Companion Companion = new Companion(null);

    /**
     * The constant names "Y" and "N" are sent to the server as the choice, and "Y" is also
     * compared with the server's result.
     */
    public enum TermsChoice {
        Y,
        N
    }

    public static final class Companion {

        private Companion() {

        }

        public final void setVersion(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            UpdatedTermsActivity.version = str;
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the private one and
         * is used for the static Companion instance.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }


    /**
     * Called only from the delayed runnable after a successful fetch. Until then the link and
     * buttons have no click handling.
     */
    private final void createListeners() {
        com.appdynamics.eumagent.runtime.c_2.w((TextView) findViewById(ViewIds.terms_and_cond_link), new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The message shows without a network. The full terms screen
                // opens in both cases.
                if (!AppHelper.INSTANCE.isNetworkAvailable(UpdatedTermsActivity.this)) {
                    UpdatedTermsActivity updatedTermsActivity = UpdatedTermsActivity.this;
                    String string = updatedTermsActivity.getString(R.string.msg_internet_connection);
                    DialogHelper.showMessage(updatedTermsActivity, string);
                }
                UpdatedTermsActivity.this.startActivity(new Intent(UpdatedTermsActivity.this, TermsConditionActivity.class));
            }
        });

        com.appdynamics.eumagent.runtime.c_2.w((AppCompatButton) findViewById(ViewIds.btnAgree), new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The activity finishes once the server confirms the agreement.
                UpdatedTermsActivity.this.updateTerms(TermsChoice.Y.name());
            }
        });

        // updateTerms("N") is sent before the confirmation appears, so the refusal reaches the
        // server whether or not the user confirms. Only the confirming button logs out; finishing
        // is left to the logout.
        com.appdynamics.eumagent.runtime.c_2.w((AppCompatButton) findViewById(ViewIds.btnDisagree), new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                UpdatedTermsActivity.this.updateTerms(TermsChoice.N.name());

                DialogHelper.showConfirmation(UpdatedTermsActivity.this, true, (new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        SessionManager.Companion.logout(UpdatedTermsActivity.this);
                    }
                }), UpdatedTermsActivity.this.getString(R.string.mess_tc_disagree_logout));


            }
        });
    }

    /**
     * Arabic when LocaleUtils2 reports it, English otherwise. It is applied from onCreate and
     * again after each page the WebView finishes.
     */
    private final void fixLocaleInActivity() {
        Locale locale = new Locale(LocaleUtils2.isArabic() ? "ar" : "en");
        LocaleUtils.setLocale(this, locale);
    }


    /**
     * The loader is shown again here, although onCreate already showed it. The request's success
     * path configures and fills the WebView, and the WebViewClient is attached in the same call.
     */
    private final void getTermsText() {
        showLoader();
        (new UserApi()).getTerms((ResultCallback) (new ResultCallback<TCVersionModel>() {
            @Override
            public void onSuccess(ApiResult<TCVersionModel> response) {
                Intrinsics.checkParameterIsNotNull(response, "response");
                hideLoader();
                // A null response or version info ends in a NullPointerException via Intrinsics
                // rather than a user message. The same chain is read again below for the summary.
                TCVersionResponse tcVersionResponse = (response.getValue()).getResponse();
                if (tcVersionResponse == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                TCVersionInfo tcVersionInfo = tcVersionResponse.getVersionInfo();
                if (tcVersionInfo == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // A version number of 3, for example, is stored as "3" and later sent unchanged
                // with the choice.
                UpdatedTermsActivity.Companion.setVersion(String.valueOf(tcVersionInfo.getVersionNumber()));
                tcVersionResponse = response.getValue().getResponse();
                if (tcVersionResponse == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                tcVersionInfo = tcVersionResponse.getVersionInfo();
                if (tcVersionInfo == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The summary is loaded as HTML with a null base URL, so its content has no origin
                // URL to resolve relative links against.
                String htmlText = tcVersionInfo.getVersionSummary();
                ((WebView) findViewById(ViewIds.updatedtc_webview)).getSettings().setJavaScriptEnabled(true);
                ((WebView) findViewById(ViewIds.updatedtc_webview)).getSettings().setBuiltInZoomControls(false);
                ((WebView) findViewById(ViewIds.updatedtc_webview)).getSettings().setDisplayZoomControls(false);
                ((WebView) findViewById(ViewIds.updatedtc_webview)).getSettings().setUseWideViewPort(true);
                ((WebView) findViewById(ViewIds.updatedtc_webview)).loadDataWithBaseURL(null, htmlText, "text/html; charset=utf-8", "UTF-8", null);
                // Buttons become active only after the terms have had time to render
                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        // The loader was already hidden at the start of onSuccess, so this hide
                        // has no visible effect.
                        UpdatedTermsActivity.this.createListeners();
                        UpdatedTermsActivity.this.hideLoader();
                    }
                }, 1000L);
            }

            @Override
            public void onFailure(ApiError errors) {
                Intrinsics.checkParameterIsNotNull(errors, "error");
                hideLoader();
                errors.getCode();
                (new ErrorHandler()).handleError(UpdatedTermsActivity.this, errors);
            }
        }));
        ((WebView) findViewById(ViewIds.updatedtc_webview)).setWebViewClient((WebViewClient) (new WebViewClient() {
            // The superclass call comes first, and then the locale is reapplied after each page
            // completes.
            @Override
            public void onPageFinished(WebView view, String url) {
                com.appdynamics.eumagent.runtime.c_2.i(this, view, url);
                super.onPageFinished(view, url);
                fixLocaleInActivity();
            }
        }));
    }

    /**
     * Tolerates a missing loader view, and INVISIBLE keeps its layout space.
     */
    private final void hideLoader() {
        View loader = findViewById(ViewIds.loaderview);
        if (loader != null) {
            loader.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Brought to front so it draws above the WebView. Unlike hideLoader, this throws if the loader
     * view is missing.
     */
    private final void showLoader() {
        findViewById(ViewIds.loaderview).bringToFront();

        View loader = findViewById(ViewIds.loaderview);
        Intrinsics.checkExpressionValueIsNotNull(loader, "loaderview");
        loader.setVisibility(View.VISIBLE);
    }


    /**
     * Without a network only a message appears and nothing is sent.
     */
    private final void updateTerms(String choice) {
        if (!AppHelper.INSTANCE.isNetworkAvailable(this)) {
            String string = getString(R.string.msg_internet_connection);
            DialogHelper.showMessage(this, string);
        } else {
            String version = UpdatedTermsActivity.version;
            if (version == null) {
                Intrinsics.throwUninitializedPropertyAccessException("version");
                throw null;
            }

            (new UserApi()).updateTerms(choice, version, (ResultCallback) (new ResultCallback<UpdateTermsModel>() {
                @Override
                public void onSuccess(ApiResult<UpdateTermsModel> response) {
                    Intrinsics.checkParameterIsNotNull(response, "response");

                    UpdateTermsResponse updateTermsResponse = response.getValue().getResponse();
                    if (updateTermsResponse == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Intrinsics.areEqual accepts a null result, which counts as a mismatch and
                    // shows the server-error message. A "Y" result for an "N" choice does nothing
                    // here, because the logout dialog handles that path.
                    if (Intrinsics.areEqual(updateTermsResponse.getResult(), TermsChoice.Y.name())) {
                        if (TermsChoice.Y.name().equals(choice)) {
                            UpdatedTermsActivity.this.finish();
                        }
                    } else {
                        String string = getString(R.string.server_error);
                        DialogHelper.showMessage(UpdatedTermsActivity.this, string);

                    }
                }

                @Override
                public void onFailure(ApiError errors) {
                    Intrinsics.checkParameterIsNotNull(errors, "error");

                    (new ErrorHandler()).handleError(UpdatedTermsActivity.this, errors);
                }
            }));

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle((CharSequence) this.getString(R.string.lbl_terms_conditions));
        UiHelper.INSTANCE.doNothing(this);
        // The layout must be set before showLoader and getTermsText, since both look up views in
        // it.
        setContentView(R.layout.activity_updated_terms);
        showLoader();
        getTermsText();


        fixLocaleInActivity();

    }


    // Back navigation is disabled; the user has to agree or disagree.
    @Override
    public void onBackPressed() {
    }


}
