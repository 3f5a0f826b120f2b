/*
 * Shows web content in a WebView, loading the model's url when present and otherwise rendering the
 * model's value as HTML against the app's asset folder. A WebViewClient shows and hides the loader
 * around page loads, sizes the view from the model's height property and watches every resource
 * request. When a request matches the model's value url, the view is hidden and an Outcome is
 * posted on the bus from the UI thread. The activity and the JourneyRequest arrive as bus events,
 * and are needed before that match and before dark mode can be applied.
 */
package ae.gov.belvatro.journeyflow.component.html;

import app.resources.LayoutIds;
import app.ui.binding.WebViewBinding;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.LocaleUtils;
import ae.gov.telvetro.utils.LocaleUtils2;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.JourneyRequest;
import ae.gov.belvatro.journeyflow.model.Outcome;
import ae.gov.belvatro.journeyflow.utils.UiUtils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.appdynamics.eumagent.runtime.c_2;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;
import java.util.Objects;

/**
 * Component that displays a webpage from the url field in a webview,
 * or the html held in the value field when no url is given.
 * When the page navigates to the url in the value field, an outcome is posted.
 */
public class HtmlComponent extends BaseComponent implements Viewable {
    /**
     * headerOffset is the pixel height subtracted from the screen for full-page mode; pageId -1 is
     * the height value that selects that mode.
     */
    int headerOffset = 250, pageId = -1;
    private final WebViewBinding binding;
    /**
     * Set by getAppCompatActivity; the request interceptor uses it to reach the UI thread, so that
     * event must arrive before a matching request.
     */
    private WeakReference<AppCompatActivity> activityRef;
    /**
     * Null until a JourneyRequest is posted; loadContent only applies dark mode once it is set.
     */
    private JourneyRequest journeyRequest;
    /**
     * The parent passed at construction; onPageFinished scrolls its first child back to the top.
     */
    private ViewGroup container;

    public HtmlComponent(Context context, ViewGroup parent, Component component, Bus actionListener) {
        super(context, parent, component, actionListener);
        this.container = parent;
        binding = (WebViewBinding) bindView();
        // Content is loaded before the initial visibility is applied, so the page starts loading
        // even if the rule later hides the view.
        loadContent();
        receiveDependencyFromComponents(null);
    }

    @Override
    public void refresh() {
        super.refresh();
        // Reloads from the model, which also reapplies settings and replaces both the WebView and
        // Chrome clients.
        loadContent();
    }

    @Subscribe
    public void getAppCompatActivity(AppCompatActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Subscribe
    public void getJourneyRequest(JourneyRequest request) {
        this.journeyRequest = request;
    }

    /**
     * Resets the context locale to Arabic or English by the app's language setting; it runs after
     * each page finishes.
     */
    protected void applyLocale() {
        Locale locale;
        if (LocaleUtils2.isArabic()) {
            locale = new Locale("ar");
        } else {
            locale = new Locale("en");
        }
        LocaleUtils.setLocale(getContext(), locale);
    }


    @SuppressLint("ClickableViewAccessibility")
    public void loadContent() {

        if (journeyRequest != null && journeyRequest.getParams() != null) {
            // Dark mode is forced only when the request parameters hold pDarkMode set to the
            // string true and the WebView supports forcing; requireNonNull throws if the key maps
            // to null.
            if (journeyRequest.getParams().containsKey("pDarkMode") && Objects.requireNonNull(journeyRequest.getParams().get("pDarkMode")).equals("true")) {
                if (androidx.webkit.WebViewFeature.isFeatureSupported(androidx.webkit.WebViewFeature.FORCE_DARK)) {
                    androidx.webkit.WebSettingsCompat.setForceDark(binding.webView.getSettings(), 2);
                }
            }
        }


        // JavaScript and DOM storage are on, file-URL cross access and zoom controls are off, and
        // caching is disabled so each load hits the network.
        final WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setAppCacheEnabled(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A non-empty url wins; otherwise value is treated as HTML in UTF-8, and the asset base
        // lets relative references in it resolve to bundled files.
        if (!TextUtils.isEmpty(getModel().getUrl())) {
            c_2.d(binding.webView);
            binding.webView.loadUrl(getModel().getUrl());
        } else {
            c_2.d(binding.webView);
            binding.webView.loadDataWithBaseURL("file:///android_asset/",
                    getModel().getValue(),
                    "text/html", "utf-8", null);
        }

        // In full-page mode the WebView stops its parent from intercepting touches so it scrolls
        // itself; returning false still lets the WebView handle the event.
        if (getModel().getProperties() != null && getModel().getProperties().getHeight() != null && getModel().getProperties().getHeight().equals(pageId)) {
            binding.webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            });
        }

        binding.webView.setWebChromeClient(new WebChromeClient());

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                c_2.i(this, view, url);
                super.onPageFinished(view, url);
                // The loader is shown on start and hidden on finish only while the WebView is
                // visible, so a page hidden after the outcome match does not toggle it.
                if (view.getVisibility() == View.VISIBLE) {
                    hideLoader();
                }

                container.getChildAt(0).scrollTo(0, 0);

                // A height equal to pageId fills the screen minus headerOffset, for example 2000
                // minus 250 gives 1750 px; any other height is converted by toPixels and applied
                // to the whole component view.
                if (getModel().getProperties() != null && getModel().getProperties().getHeight() != null) {
                    if (getModel().getProperties().getHeight().equals(pageId)) {
                        view.getLayoutParams().height = UiUtils.getDisplayMetrics2(getContext()).heightPixels - headerOffset;
                    } else {
                        getView().getLayoutParams().height = toPixels(getModel().getProperties().getHeight());
                    }
                }

                applyLocale();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (view.getVisibility() == View.VISIBLE) {
                    showLoader();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {

                final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                AlertDialog dialog = builder.setMessage(error.getUrl()).create();
                dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        handler.cancel();
                    }
                });
                dialog.show();
            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            //When a request goes to the url in the value field, the webview is hidden and an outcome is posted
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // With a non-empty value every request returns null, letting the WebView load it
                // normally; only an empty value defers to the superclass.
                if(!TextUtils.isEmpty(getModel().getValue())) {
                    // Only the part before ReturnURL= is compared, so a page that merely carries
                    // the expected address as its return parameter does not count as a match.
                    String[] redirectCheck = url.split("ReturnURL=");
                    try {
                        // Parsing rejects urls without a known protocol; the exception skips the
                        // match but the request still loads.
                        new URL(url);
                        // The query string of the value is dropped, so a value P?a=1 matches any
                        // request containing P before a ReturnURL= marker.
                        String expectedUrl = getModel().getValue().split("\\?")[0];
                        if (redirectCheck[0].contains(expectedUrl)) {
                            // This callback is not on the UI thread, so view changes and the bus
                            // post are handed to the activity's UI thread.
                            activityRef.get().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    binding.webView.setVisibility(View.GONE);
                                    RequestParams2 params = new RequestParams2();
                                    params.add(getModel().getName(), getModel().getValue());
                                    Outcome outcome = new Outcome();
                                    outcome.setTitle(getModel().getName());
                                    outcome.setResult(params);
                                    getEventBus().post(outcome);
                                }
                            });

                        }
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    return null;
                }
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //Opens the url in an external app when the model asks for a browser
                if (getModel().isLaunchBrowser()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    getContext().startActivity(intent);
                    return true;
                }
                return false;
            }
        });
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {
        // Visibility is resolved and applied only while the rule holds, starting with a null event
        // at construction.
        if (isRuleSatisfied()) {
            super.applyVisibilityState(resolveVisibilityState(eventData));
        }
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.html_component;
    }

}
