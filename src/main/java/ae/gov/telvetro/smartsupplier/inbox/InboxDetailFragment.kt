/*
 * Shows an inbox item's summary as HTML in a WebView, with a shimmer skeleton while loading, and
 * offers a "more details" link that opens a journey screen. onViewCreated configures the WebView's
 * dark mode, JavaScript, wide viewport and link blocking. It then observes two InboxViewModel
 * requests built from the item's type, key, process name and notification id. The summary observer
 * loads the HTML and unveils the skeleton. The action-history observer copies one key/value pair
 * and its parameter into the string fields and reveals the link. Those fields are read only by the
 * link's click handler, which builds a JourneyRequest and pushes a DynamicJourneyFragment onto the
 * parent fragment's stack.
 */
package ae.gov.telvetro.smartsupplier.inbox

import ae.gov.telvetro.DynamicJourneyFragment
import ae.gov.telvetro.smartsupplier.ViewIds
import ae.gov.telvetro.smartsupplier.appbase.BaseFragment
import ae.gov.telvetro.smartsupplier.homescreen.HomeCategory
import ae.gov.telvetro.smartsupplier.model.InboxNotifTranParams
import ae.gov.telvetro.smartsupplier.model.InboxItem
import ae.gov.telvetro.smartsupplier.model.InboxNotificationBody
import ae.gov.telvetro.utils.AppPreferences
import ae.gov.telvetro.utils.LocaleUtils2
import ae.gov.telvetro.utils.RequestParams2
import ae.gov.belvatro.journeyflow.model.JourneyRequest
import ae.belvatro.smartsupplier.R
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.facebook.shimmer.Shimmer
import com.skydoves.androidveil.VeilLayout

class InboxDetailFragment : BaseFragment() {


    /**
     * Set from the "ITEM" argument; the later non-null assertions require that argument to be
     * present.
     */
    private var inboxItem: InboxItem? = null
    /**
     * These four fields start empty and are written only by the action-history observer. A click
     * before that observer fills them sends an empty key, value and sequence, and falls back to
     * the Tenders category.
     */
    private var extraKey: String = ""
    private var reference: String = ""
    private var extraValue: String = ""
    private var docType: String = ""

    /**
     * Releases the WebView when the fragment's view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (requireView().findViewById<WebView>(ViewIds.webView)!=null) {
            requireView().findViewById<WebView>(ViewIds.webView).destroy()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(false)
        inboxItem = arguments!!.getParcelable("ITEM")
        // The locale is applied here and applied again after every page load in onPageFinished.
        applyLocale()
        if (requireView().findViewById<WebView>(ViewIds.webView) != null) {

            val appContext = context!!
            val resources = appContext.getResources()
            // Masking uiMode keeps only the night bits. The stored "IS_DARK_MODE" preference
            // decides dark mode, and the system's night setting is used only as its default.
            val currentNightMode = resources.getConfiguration().uiMode and Configuration.UI_MODE_NIGHT_MASK
            if (AppPreferences.getInstance(context).getBoolean("IS_DARK_MODE", currentNightMode == Configuration.UI_MODE_NIGHT_YES)) {
                // Forced dark rendering is set only where the WebView supports it, while the
                // app-wide night mode is switched on in either case.
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                    WebSettingsCompat.setForceDark(requireView().findViewById<WebView>(ViewIds.webView).getSettings(), WebSettingsCompat.FORCE_DARK_ON)
                }
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
            // The tiny initial scale together with the wide viewport makes the page first appear
            // zoomed out to its full width.
            requireView().findViewById<WebView>(ViewIds.webView).setInitialScale(1)
            val webSettings = requireView().findViewById<WebView>(ViewIds.webView).getSettings()
            webSettings.setJavaScriptEnabled(true)
            webSettings.setBuiltInZoomControls(false)
            webSettings.setDisplayZoomControls(false)
            webSettings.setUseWideViewPort(true)
            requireView().findViewById<WebView>(ViewIds.webView).setWebViewClient(
                    object : WebViewClient() {

                        // Returning true stops the WebView from loading the URL itself.
                        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                            // links inside the loaded content are never followed
                            return true
                        }

                        // Each finished load re-applies the locale and the same dark-mode rule
                        // used above.
                        override fun onPageFinished(viewx: WebView?, url: String?) {
                            super.onPageFinished(viewx, url)
                            applyLocale()
                            val appContext = getContext()!!
                            val resources = appContext.getResources()
                            val currentNightMode = (resources.getConfiguration().uiMode and Configuration.UI_MODE_NIGHT_MASK)
                            if (AppPreferences.getInstance(context).getBoolean("IS_DARK_MODE", currentNightMode == Configuration.UI_MODE_NIGHT_YES)) {
                                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                                    WebSettingsCompat.setForceDark(requireView().findViewById<WebView>(ViewIds.webView).getSettings(), WebSettingsCompat.FORCE_DARK_ON)
                                }
                                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                            }
                            if (requireView().findViewById<WebView>(ViewIds.webView) != null) {
                                // A blank page is not scrolled. For real content, the 10 ms delay
                                // lets layout settle before the content height is read and the
                                // view scrolls to the bottom.
                                if (!url.equals("about:blank")) {
                                    viewx!!.postDelayed(Runnable {
                                        val contentHeight = requireView().findViewById<WebView>(ViewIds.webView).getContentHeight()
                                        requireView().findViewById<WebView>(ViewIds.webView).scrollTo(0, contentHeight)
                                    }, 10)
                                }
                            }
                        }
                    }
            )
        }
        // Base and highlight share one grey, so the shimmer effect comes only from the alpha
        // difference, 0.6 against 1.
        val shimmerBuilder: Shimmer.ColorHighlightBuilder = Shimmer.ColorHighlightBuilder()
                .setHighlightColor(ContextCompat.getColor(context!!, R.color.skeleton_grey))
                .setBaseColor(ContextCompat.getColor(context!!, R.color.skeleton_grey))
        val shimmer: Shimmer = shimmerBuilder.setBaseAlpha(0.6f)
                .setHighlightAlpha(1f)
                .build()

        requireView().findViewById<VeilLayout>(ViewIds.veilLayout).shimmer = shimmer
        // In Arabic the skeleton is laid out left-to-right while loading, and switches to
        // right-to-left once the summary arrives.
        if (LocaleUtils2.isArabic()) {
            requireView().findViewById<VeilLayout>(ViewIds.veilLayout).setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
        }
        val viewModel = ViewModelProviders.of(this).get(InboxViewModel::class.java)
        requireView().findViewById<VeilLayout>(ViewIds.veilLayout).veil()
        viewModel.getItemSummary(inboxItem!!.itemType, inboxItem!!.itemKey,inboxItem!!.processName,inboxItem!!.notificationId)
                .observe(viewLifecycleOwner, object: Observer<InboxNotificationBody> {

            override fun onChanged(it: InboxNotificationBody?) {
                if (it != null) {
                    val webViewobj: WebView = requireView().findViewById<WebView>(ViewIds.webView)
                    val encodedHtml: String? = it.htmlFile
                    // The HTML string is loaded as UTF-8 text with an empty base URL and an empty
                    // history URL.
                    webViewobj.loadDataWithBaseURL("", encodedHtml, "text/html", "UTF-8", "")
                    if (LocaleUtils2.isArabic()) {
                        val veilLayout: VeilLayout = requireView().findViewById<VeilLayout>(ViewIds.veilLayout)
                        veilLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
                    }
                    requireView().findViewById<VeilLayout>(ViewIds.veilLayout).unVeil()
                    // The link text is set here, but the link is made visible only by the
                    // action-history observer.
                    requireView().findViewById<TextView>(ViewIds.dummyText).setText(getString(R.string.more_details));

                }
            }
        })
        viewModel.getActionHistory(inboxItem!!.itemType, inboxItem!!.itemKey,inboxItem!!.processName,inboxItem!!.notificationId)
                .observe(viewLifecycleOwner, object: Observer<ArrayList<InboxNotifTranParams>> {

            override fun onChanged(it: ArrayList<InboxNotifTranParams>?) {
                if (it != null) {
                    if (it.size > 0) {
                        // Only the first entry is read, and only its first extra11 pair in the
                        // map's iteration order, because the loop breaks after one pass. For
                        // example, pairs A→1 then B→2 give extraKey "A" and extraValue "1". The
                        // entry's paramValue becomes the journey sequence and its paramName
                        // becomes the document type.
                        if (!it[0].extra11.isEmpty()) {
                            loop@ for ((key, value) in it[0].extra11) {
                                extraKey = key
                                extraValue = value
                                reference = it[0].paramValue
                                docType = it[0].paramName

                                break@loop // breaks the outside for loop
                            }

                            requireView().findViewById<TextView>(ViewIds.dummyText).setText(getString(R.string.more_details));
                            requireView().findViewById<TextView>(ViewIds.dummyText).setVisibility(View.VISIBLE)
                        }
                    }
                }
            }
        })
        // Builds a one-parameter journey request from the fields filled by the history observer.
        requireView().findViewById<TextView>(ViewIds.dummyText).setOnClickListener(object: View.OnClickListener {

            override fun onClick(v: View?) {


                    val request1 = JourneyRequest()
                    val requestParams1 = RequestParams2()
                    requestParams1.add(extraKey, extraValue)
                    request1.setSequence(reference)
                    request1.setParams(requestParams1.toMap())
                    // The document type chooses the category: "Tender" gives Tenders, "Order"
                    // gives Orders, "Invoice" gives Invoices, and any other value, including
                    // empty, stays Tenders.
                    var category = HomeCategory.TENDERS
                    if (docType == "Tender") {
                        category = HomeCategory.TENDERS
                    } else if (docType == "Order") {
                        category = HomeCategory.ORDERS
                    } else if (docType == "Invoice") {
                        category = HomeCategory.INVOICES
                    }
                    val fragment = DynamicJourneyFragment.newInstance(category,
                            context!!, request1)
                    fragment.setTag("Dynamic")


                    // The hosting parent must be a BaseFragment, because its stack is where the
                    // journey screen is pushed.
                    val parentFragment = parentFragment

                    (parentFragment as BaseFragment).getParentStack().pushFragment(fragment)

            }
        })
    }



    override fun getLayoutResId(): Int {
        return R.layout.inbox_detail_webview
    }


}
