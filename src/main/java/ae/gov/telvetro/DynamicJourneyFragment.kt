/*
 * Hosts a server-driven journey screen in the supplier app and adapts the shared journey base
 * fragment to this app's login, analytics, navigation and device features. The companion factory
 * builds the argument Bundle that holds the journey request, the auth header parameters and the
 * config with base and sub URLs. After onCreate makes a private Otto bus, the fragment publishes
 * its activity, config, parameters, request and sequence through @Produce methods, and it receives
 * fragment pushes, action triggers, token requests and button outcomes through @Subscribe methods.
 * Screen actions, file downloads and attachment uploads all take their common parameters from
 * createRequestParams. Button outcomes lead to contact import, navigation, login screens or
 * calendar reminders, whose event ids are kept in preferences under TENDER_REMINDER, keyed by RFQ
 * number.
 */
package ae.gov.telvetro

import ae.gov.telvetro.ui2.ActivityCommand
import ae.gov.telvetro.http.result.ApiError
import ae.gov.telvetro.http.result.ApiResult
import ae.gov.telvetro.http.result.ResultCallback
import ae.gov.telvetro.nav.BaseFragment
import ae.gov.telvetro.smartsupplier.SmartSupplierApplication
import ae.gov.telvetro.smartsupplier.bottommenu.BottomMenu
import ae.gov.telvetro.smartsupplier.bottommenu.MenuOption
import ae.gov.telvetro.smartsupplier.appbase.common.AppConfig
import ae.gov.telvetro.smartsupplier.appbase.network.FileUploadRequester
import ae.gov.telvetro.smartsupplier.appbase.network.JourneyRequestClient
import ae.gov.telvetro.smartsupplier.bugreport.BugReportFragment
import ae.gov.telvetro.smartsupplier.helpers.AppHelper
import ae.gov.telvetro.smartsupplier.helpers.ServerEnvironment
import ae.gov.telvetro.smartsupplier.homescreen.HomeCategory
import ae.gov.telvetro.smartsupplier.personalinfo.PersonalInfoFragment
import ae.gov.telvetro.smartsupplier.login.SupplierForgetPasswordActivity
import ae.gov.telvetro.smartsupplier.login.SupplierLoginActivity
import ae.gov.telvetro.smartsupplier.model.RfqReminder
import ae.gov.telvetro.utils.AppPreferences
import ae.gov.telvetro.utils.AppUtils
import ae.gov.telvetro.utils.AppUtils2
import ae.gov.telvetro.utils.BitmapUtils
import ae.gov.telvetro.utils.ContactsHelper
import ae.gov.telvetro.utils.DateUtils
import ae.gov.telvetro.utils.JNIMapperUtil
import ae.gov.telvetro.utils.LocaleUtils
import ae.gov.telvetro.utils.LocaleUtils2
import ae.gov.telvetro.utils.RequestParams2
import ae.gov.telvetro.utils.SessionManager
import ae.gov.telvetro.ui.ViewCapture
import ae.gov.belvatro.journeyflow.business.JourneyConfig
import ae.gov.belvatro.journeyflow.component.actionbuttons.ButtonComponent
import ae.gov.belvatro.journeyflow.model.ActionTrigger
import ae.gov.belvatro.journeyflow.model.JourneyParameters
import ae.gov.belvatro.journeyflow.model.JourneyRequest
import ae.gov.belvatro.journeyflow.model.Outcome
import ae.gov.belvatro.journeyflow.model.Screen
import ae.gov.belvatro.journeyflow.model.Sequence
import ae.gov.belvatro.journeyflow.model.EventType
import ae.gov.belvatro.journeyflow.model.callback.DocumentCallback
import ae.gov.belvatro.journeyflow.model.callback.TokenCallback
import ae.gov.belvatro.journeyflow.model.file.FileCallback
import ae.gov.belvatro.journeyflow.model.file.FileRequest
import ae.gov.belvatro.journeyflow.model.token.TokenCallbackEvent
import ae.gov.belvatro.journeyflow.model.upload.UploadResponse
import ae.gov.belvatro.journeyflow.utils.ActionTags
import ae.gov.belvatro.journeyflow.utils.ComponentFactory
import ae.gov.belvatro.journeyflow.utils.UiUtils
import ae.gov.belvatro.journeyflow.model.Contact2

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.CalendarContract
import android.util.Base64
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import com.facebook.shimmer.Shimmer
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.skydoves.androidveil.VeilLayout
import com.skydoves.androidveil.VeilRecyclerFrameView
import com.squareup.otto.Bus
import com.squareup.otto.Produce
import com.squareup.otto.Subscribe

import cz.msebera.android.httpclient.entity.StringEntity

import app.auth.Auth
import app.profile.SessionUtils
import app.auth.token.ApiToken
import app.ui.journey.JourneyFragment2

import ae.belvatro.smartsupplier.R

import java.io.File
import java.io.UnsupportedEncodingException
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

/** ApiToken's and Auth's static Companion fields; in Kotlin `X.Companion` names the nested class. */
private val apiToken: ApiToken.Companion = ApiToken.Companion
/**
 * loadAuthorizationToken uses this to check the session before it hands out the current access
 * token.
 */
private val auth: Auth.Companion = Auth.Companion

/**
 * Implements BottomMenu.OptionListener so that a pick in the "more" bottom sheet opened from the
 * options menu comes back through onBottomMenuOption.
 */
class DynamicJourneyFragment : JourneyFragment2(), BottomMenu.OptionListener {

    /**
     * Set only when a setReminder button outcome is parsed, and read by addCalendarReminder,
     * cancelTenderReminder and the permission result. While it is null, a calendar permission
     * grant adds nothing.
     */
    private var reminder: RfqReminder? = null
    private val journeyTag = "DynamicJourney"

    /**
     * Turns a ResultCallback into a Handler.Callback message. A response whose value reports
     * success gives what=1 with the UploadResponse in obj. A server-side failure or a transport
     * error gives what=0 with no obj. handleMessage is called directly and is not queued through a
     * Handler.
     */
    class UploadResponseCallback(private val callback: Handler.Callback) :
        ResultCallback<UploadResponse> {

        override fun onSuccess(response: ApiResult<UploadResponse>) {
            val message = Message()
            if (response.value.isSuccess) {
                message.what = 1
                message.obj = response.value
            } else {
                message.what = 0
            }
            callback.handleMessage(message)
        }

        override fun onFailure(error: ApiError) {
            val message = Message()
            message.what = 0
            callback.handleMessage(message)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyLocale()
        bus = Bus()
        bus.register(this)
    }

    /**
     * Deletes the calendar event whose id is stored for the pending reminder's RFQ number and
     * drops that entry from preferences. It returns with no change when the fragment is detached,
     * no reminder is pending or the map is empty. Any exception, including a missing key hitting
     * !!, is caught, so nothing is deleted in that case.
     */
    private fun cancelTenderReminder() {
        activity?:return
        val reminderMapping = AppPreferences.getInstance(activity).getMap("TENDER_REMINDER") as HashMap<String?, Double>

        if (reminder == null || reminderMapping.size <= 0) {
            return
        }
        try {
            // The stored id is read back as a Double, and Math.round turns it into the Long that
            // withAppendedId needs; for example 57.0 gives 57.
            val eventID = Math.round(reminderMapping[reminder!!.getRfqNum()]!!)

            var rows = activity!!.contentResolver.delete(
                ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventID),
                null,
                null
            )
            "Rows deleted: $rows"
            // Only a positive id is removed from the map and written back under the same
            // preference key.
            if (eventID > 0) {
                reminderMapping.remove(reminder!!.getRfqNum())
                AppPreferences.getInstance(activity)
                    .putObject("TENDER_REMINDER", reminderMapping)
            }
        } catch (e: Exception) {
            e.message
        }
    }


    /**
     * Chooses Arabic or English from LocaleUtils2.isArabic and applies it to the host activity. It
     * does nothing until the fragment is attached, which is why onViewCreated calls it again.
     */
    private fun applyLocale() {
        if (activity != null) {
            val locale = Locale(if (LocaleUtils2.isArabic()) Locale("ar").language else Locale.ENGLISH.language)
            LocaleUtils.setLocale(activity, locale)
        }
    }

    /**
     * Logs a SCREEN analytics event only when the current screen has both a log name and a name.
     * It then syncs the back button and the service name, and turns on the options menu so the
     * "more" action is shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyLocale()

        if (sequenceModel != null && sequenceModel.currentScreen.logName != null && sequenceModel.currentScreen.name != null) {
            logEvent(sequenceModel.currentScreen.logName, sequenceModel.currentScreen.name, EventType.SCREEN)
        }

        updateBackButton()
        updateJourneyState()
        setHasOptionsMenu(true)
    }

    /**
     * Re-evaluates the activity's back button each time this journey comes back to the front.
     */
    override fun onResumeFragment() {
        super.onResumeFragment()
        updateBackButton()
    }

    // Shows a skeleton placeholder unless the default loading indicator is requested
    override fun showLoading() {
        // flag is set by newInstance. When it is false, a skeleton inflated without a parent is
        // filled with ten veiled inbox rows and added to mainView if that view exists. Base and
        // highlight share one grey, so the shimmer comes only from the alpha change from 0.6 to
        // 1.0.
        if (flag) {
            showDefaultLoading()
        } else {
            val skeletonView = activity!!.layoutInflater.inflate(R.layout.tab_template, null)
            val shimmerBuilder = Shimmer.ColorHighlightBuilder()
            shimmerBuilder.setHighlightColor(ContextCompat.getColor(context!!, R.color.skeleton_grey))
            shimmerBuilder.setBaseColor(ContextCompat.getColor(context!!, R.color.skeleton_grey))
            val shimmer = shimmerBuilder.setBaseAlpha(0.6f).setHighlightAlpha(1.0f).build()
            skeletonView.findViewById<VeilLayout>(R.id.veilLayout)!!.shimmer = shimmer
            val veilRecyclerView = skeletonView.findViewById<VeilRecyclerFrameView>(R.id.veilRecyclerView)!!
            veilRecyclerView.setVeilLayout(R.layout.inbox_list_item)
            veilRecyclerView.setLayoutManager(LinearLayoutManager(activity))
            veilRecyclerView.addVeiledItems(10)
            view!!.findViewById<ViewGroup>(R.id.mainView)?.addView(skeletonView)
        }
    }

    /**
     * Gives the fixed Arabic title for each known HomeCategory value. ONBOARDING and any unknown
     * value give an empty string, so in Arabic the service name is empty for them.
     */
    private fun getLocalizedTitle(title: String): String {
        return when (title) {
            HomeCategory.TENDERS.value -> "المناقصات"
            HomeCategory.ORDERS.value -> "الطلبات"
            HomeCategory.FAVORITES.value -> "المفضلة"
            HomeCategory.INVOICES.value -> "الايصالات"
            HomeCategory.REGISTER.value -> "تسجيل حساب"
            HomeCategory.HOWTOREGISTER.value -> "كيفية التسجيل"
            HomeCategory.DASHBOARD.value -> "لوحة البيانات"
            HomeCategory.ONBOARDING.value -> ""
            HomeCategory.COMPANYPROFILE.value -> "ملف الشركة"
            else -> ""
        }
    }

    /**
     * The title goes to ITEM_NAME and the name goes to ITEM_ID, and the Firebase event name is
     * type.text. For SCREEN events the current screen is set from sequenceModel's current screen,
     * not from the arguments.
     */
    override fun logEvent(name: String, title: String, type: EventType) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, title)
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, name)

        (appActivity.application as SmartSupplierApplication).getmFirebaseAnalytics().logEvent(type.text, bundle)

        if (type == EventType.SCREEN) {
            (appActivity.application as SmartSupplierApplication)
                .getmFirebaseAnalytics().setCurrentScreen(
                    appActivity, sequenceModel.currentScreen.logName, sequenceModel.currentScreen.name
                )
        }
    }

    /**
     * Clears the component so the request is not tied to a widget, replaces all params with fresh
     * session params plus the screen's backAction as UserAction, and copies the sequence name and
     * process id. A backAction JSON with a "journey" key switches journeys; for example
     * {"journey":"Orders"} sets the journey to Orders before showRoot.
     */
    private fun submitScreenAction(screen: Screen) {
        val params = createRequestParams()
        params.add("UserAction", screen.backAction)

        journeyRequest.component = null
        journeyRequest.params = params.toMap()

        journeyRequest.sequence = (sequenceModel.name)
        journeyRequest.processId = (sequenceModel.processId)

        if (!AppHelper.isBlank(screen.backAction)) {
            val map = Gson().fromJson(
                screen.backAction, MutableMap::class.java
            )
            if (map != null && map.containsKey("journey") && map["journey"] != null) {
                journeyRequest.journey = map["journey"] as String
            }
        }

        // Call showRoot when submitting the screen action
        showRoot(journeyRequest, true)
    }

    /**
     * In Arabic the service name is the localized title of the journey, and otherwise the raw
     * journey value is used. UPDATE_HAPPINESS_SERVICE is sent in every case, even when there is no
     * journey.
     */
    private fun updateJourneyState() {
        if (journeyRequest != null && journeyRequest.journey != null) {
            if (LocaleUtils2.isArabic()) {
                var journeyName = getLocalizedTitle(journeyRequest.journey)
                AppUtils.INSTANCE.setServiceName(journeyName)

            } else {
                AppUtils.INSTANCE.setServiceName(journeyRequest.journey)
            }
        }
        sendCommand(ActivityCommand.UPDATE_HAPPINESS_SERVICE)
    }

    /**
     * Java callers reach these factory methods through the static field below, which refers to
     * this companion object itself.
     */
    companion object Factory {
        @JvmField
        val factory = this

        /**
         * categoryType sets the journey name, and flag makes showLoading use the default
         * indicator. flag is set on the instance and is not stored in the argument Bundle.
         */
        fun newInstance(
            categoryType: HomeCategory,
            context: Context,
            request: JourneyRequest = JourneyRequest(),
            flag: Boolean = false
        ): DynamicJourneyFragment {
            val bundle = buildArguments(categoryType, context, request)
            val fragment = DynamicJourneyFragment()
            fragment.arguments = bundle
            fragment.flag = flag
            return fragment
        }

        /**
         * Gives the same arguments as newInstance but with a fresh request, for callers that
         * create the fragment themselves.
         */
        fun createDefaultArguments(categoryType: HomeCategory, context: Context): Bundle {
            return buildArguments(categoryType, context, JourneyRequest())
        }

        /**
         * Writes the journey name and current language into the request, changing a passed-in
         * request in place. Outside LOCAL the auth value is "Bearer " plus the access token. In
         * LOCAL it is Basic with base64 of username:password; for example "u" and "p" give "Basic
         * dTpw". Guests get the guest sub-URL, and all other users get the user one.
         */
        private fun buildArguments(
            categoryType: HomeCategory,
            context: Context,
            request: JourneyRequest?
        ): Bundle {
            val journeyRequest = request ?: JourneyRequest()
            journeyRequest.journey = categoryType.value
            journeyRequest.lang = LocaleUtils2.getLocale().language

            val parameters = JourneyParameters()
            if (AppConfig.getInstance().environment != ServerEnvironment.LOCAL) {
                parameters.name = ("Bearer " + apiToken.accessToken)
            } else {
                // language here holds the "username:password" pair that is encoded on the next
                // line.
                val language =
                    JNIMapperUtil.getStringForKey(context, "AUTHENTICATION_USERNAME") + ":" + JNIMapperUtil.getStringForKey(
                        context, "AUTHENTICATION_PASSWORD"
                    )
                parameters.name = ("Basic " + Base64.encodeToString(language.toByteArray(), Base64.NO_WRAP))
            }

            val config = JourneyConfig()
            config.baseUrl = (AppConfig.getInstance().smartSupplierApiUrl)
            val bundle = Bundle()
            bundle.putParcelable("journeyRequest", journeyRequest)
            bundle.putParcelable("journeyParameters", parameters)

            if (SessionUtils.Companion.isGuest()) {
                config.subUrl = (AppConfig.getInstance().guestScreen)
            } else {
                config.subUrl = (AppConfig.getInstance().userScreen)
            }

            // Stored under "categoryType" along with "journeyRequest", "journeyParameters" and
            // "config_key".
            bundle.putInt("categoryType", categoryType.categoryId)
            bundle.putParcelable("config_key", config)
            return bundle
        }
    }

    /**
     * Shows an error toast only when name, mobile and query are all blank, so any one filled field
     * is enough for ContactsHelper to import the contact into the host activity.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun saveContact(context: Context?, contact: Contact2) {
        if (AppHelper.isBlank(contact.name) && AppHelper.isBlank(contact.mobile)
            && AppHelper.isBlank(
                contact.query
            )
        ) {
            Toast.makeText(
                appActivity,
                appActivity.getString(R.string.contact_error),
                Toast.LENGTH_SHORT
            ).show()
        } else ContactsHelper.INSTANCE.importContact(appActivity, contact)
    }

    /**
     * Request code 1 is the WRITE_CALENDAR request made in requestCalendarPermission. A grant adds
     * the pending reminder. A denial, or the empty arrays of a cancelled request, only shows a
     * toast.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 1) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (reminder != null) {
                    addCalendarReminder()
                }
            } else {
                Toast.makeText(activity, "Permission denied to calendar", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Throws on a null context. The context must be an Activity for the rationale check. With
     * permission already granted the reminder is added at once. Otherwise the request goes through
     * the fragment, either directly or after a rationale dialog, so the answer comes back to
     * onRequestPermissionsResult with code 1.
     */
    private fun requestCalendarPermission(context: Context?) {
        if (context == null) throw NullPointerException()
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_CALENDAR
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    (context as Activity?)!!,
                    Manifest.permission.WRITE_CALENDAR
                )
            ) {
                // Show an explanation to the user; after the user
                // sees the explanation, try again to request the permission.
                val builder = AlertDialog.Builder(context)
                builder.setCancelable(true)
                builder.setMessage(getString(R.string.permission_message_calendar))
                builder.setPositiveButton(
                    android.R.string.yes
                ) { _, _ ->
                    requestPermissions(arrayOf(Manifest.permission.WRITE_CALENDAR), 1)
                }
                builder.show()
            } else {
                // No explanation needed, we can request the permission.
                requestPermissions(arrayOf(Manifest.permission.WRITE_CALENDAR), 1)
            }
        } else {
            if (reminder != null) {
                addCalendarReminder()
            }
        }
    }



    /**
     * The back button is hidden only for the dashboard journey, matched without regard to case. A
     * missing request or journey shows it.
     */
    private fun updateBackButton() {
        val btnCommand =
            if (journeyRequest != null && journeyRequest.journey != null && journeyRequest.journey.equals(
                    HomeCategory.DASHBOARD.value, true)
            ) ActivityCommand.HIDE_BACK_BUTTON
            else ActivityCommand.SHOW_BACK_BUTTON

        sendCommand(btnCommand)
    }

    /**
     * Clears the menu first, so only the items from menu_more remain.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.menu_more, menu)
    }

    /**
     * Numbers the menuItems from 1 in list order. A blank icon name gives icon id 0. The bottom
     * sheet is shown in the child fragment manager. The click counts as handled even when
     * menuItems is null and no sheet opens.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.more_actions) {
            if (menuItems != null) {
                val options: MutableList<MenuOption> = ArrayList<MenuOption>()
                var index = 1
                for (child in menuItems) {
                    val iconId = if (!AppHelper.isBlank(child.icon)) AppUtils2.getDrawableId(
                        context, child.icon
                    ) else 0
                    options.add(
                        MenuOption(
                            index++,
                            child.title, iconId, child
                        )
                    )
                }

                val frag = BottomMenu.BottomMenuDialog()
                frag.setOptions(options)
                frag.show(childFragmentManager, "HI")
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * "#ReportIssue" takes a PNG of the current view and opens BugReportFragment with it, the
     * title and the journey. "#Cancel" does nothing. Any other URL, or a null component, goes down
     * the button path below.
     */
    override fun onBottomMenuOption(tag: String?, option: MenuOption) {
        when (option.component?.url) {
            "#ReportIssue" -> {
                val fragment = BugReportFragment()
                fragment.arguments = bundleOf(
                    "BYTEARRAY" to BitmapUtils.toPngBytes(ViewCapture.toBitmap(view)),
                    "TITLE" to title,
                    "JOURNEY" to journeyRequest.journey
                )
                parentStack.pushFragment(fragment)
                return
            }
            "#Cancel" -> return
        }
        // Any other option is handled like a click on its button component
        val button = ComponentFactory.createComponent(
            context, mFormUI.view as ViewGroup, option.component, bus
        ) as ButtonComponent
        // A ButtonComponent built on the form view and this bus runs the option through the same
        // action flow as a button on screen.
        button.click()
    }

    /**
     * Confirming the alert logs the user out through SessionManager with the host activity.
     */
    private fun showSessionError() {
        UiUtils.showAlertDialog(
            activity, R.string.lbl_alert, getString(R.string.login_session_error),
            R.string.lbl_ok, { _, _ ->
                appActivity.let { (SessionManager.Companion as SessionManager.Companion).logout(it) }
            }
        )
    }

    override fun readArguments() {
        super.readArguments()
        arguments?.getInt("categoryType")
    }

    /**
     * Document signing and file downloads do nothing here and never call their callbacks.
     */
    override fun signDocument(documentSigning: JsonObject, file: File, callback: DocumentCallback) {
    }

    override fun downloadFiles(params: Array<FileRequest>, callback: FileCallback) {
    }

    @Produce
    override fun getAppActivity(): AppCompatActivity {
        return activity as AppCompatActivity
    }

    @Produce
    override fun getFragment(): JourneyFragment2 {
        return this
    }

    @Produce
    override fun getJourneyConfig(): JourneyConfig {
        return mJourneyConfig
    }

    @Produce
    override fun getJourneyParameters(): JourneyParameters {
        return journeyParameters
    }

    /**
     * Each call copies the latest process id and sequence name from the sequence model. Fresh
     * session params are then merged into any existing params, and putAll overwrites keys that are
     * already there.
     */
    @Produce
    override fun getJourneyRequest(): JourneyRequest {
        // Make sure we're getting the latest sequence model
        journeyRequest.processId = (sequenceModel.processId)
        journeyRequest.sequence = (sequenceModel.name)

        if (createRequestParams() != null) {
            if (journeyRequest.params != null) {
                journeyRequest.params.putAll(createRequestParams().toMap())
            } else {
                journeyRequest.params = createRequestParams().toMap()
            }
        }

        return journeyRequest
    }

    @Produce
    override fun getJourneySequenceModel(): Sequence? {
        return sequenceModel
    }

    @Subscribe
    override fun pushFragment(fragment: BaseFragment) {
        super.pushFragment(fragment)
    }

    @Subscribe
    override fun triggerAction(trigger: ActionTrigger) {
        super.triggerAction(trigger)
    }

    /**
     * Every request carries the session id, login type, a fixed pLang "US" and pDarkMode. The
     * orders journey adds pStatus=OPEN. The dashboard journey adds a whole-number vendor id, so
     * "1234.5" becomes 1235 under HALF_UP. A non-numeric vendor id is skipped. The fragment must
     * be attached.
     */
    override fun createRequestParams(): RequestParams2 {
        val params = RequestParams2()
        params.add("pSessionId", SessionUtils.Companion.sessionId)
        params.add("pLoginType", SessionUtils.Companion.loginType)
        params.add("pLang", "US")

        // Masking keeps only the night bits of uiMode. A system in night mode gives true, which is
        // used only when IS_DARK_MODE has never been stored.
        val uiMode = activity!!.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val defaultUiMode =
            uiMode == Configuration.UI_MODE_NIGHT_YES

        val isDarkMode = AppPreferences.getInstance(activity!!).getBoolean("IS_DARK_MODE", defaultUiMode)
        params.add("pDarkMode", isDarkMode.toString())

        if (journeyRequest.journey.equals(
                HomeCategory.ORDERS.value, true)
        ) {
            params.add("pStatus", "OPEN")
        }

        if (journeyRequest.journey.equals(
                HomeCategory.DASHBOARD.value, true)
        ) {
            if (SessionUtils.Companion.vendorId != null) {
                try {
                    params.add("pVendorId", BigDecimal(SessionUtils.Companion.vendorId).setScale(0, BigDecimal.ROUND_HALF_UP))
                } catch (e: Exception) {
                    e.message
                }
            }
        }

        return params
    }

    /**
     * Refreshes the process id and sequence, adds the signed URL as pFileId and sends the whole
     * request as a JSON body. The auth header follows the same Bearer or Basic rule as
     * buildArguments. If the StringEntity cannot be built, the error is caught and the callback is
     * never called.
     */
    override fun requestFile(
        url: String,
        signedUrl: String,
        fileName: String,
        callback: Handler.Callback
    ) {
        journeyRequest.processId = sequenceModel.processId
        journeyRequest.sequence = (sequenceModel.name)

        val params = createRequestParams()
        params.add("pFileId", signedUrl)
        journeyRequest.addParams(params.toMap())

        // Manually serialize the journeyRequest using Gson
        val gson = Gson()
        val jsonRequest = gson.toJson(journeyRequest, JourneyRequest::class.java)
        val entity: StringEntity
        try {
            entity = StringEntity(jsonRequest)
            val uploadRequester = FileUploadRequester()
            var authHeader: String
            if (AppConfig.getInstance().environment != ServerEnvironment.LOCAL) {
                authHeader = "Bearer " + apiToken.accessToken
            } else {
                authHeader = JNIMapperUtil.getStringForKey(
                    appActivity,
                    "AUTHENTICATION_USERNAME"
                ) +
                        ":" + JNIMapperUtil.getStringForKey(
                    appActivity,
                    "AUTHENTICATION_PASSWORD"
                )
                authHeader =
                    "Basic " + Base64.encodeToString(authHeader.toByteArray(), Base64.NO_WRAP)
            }
            // Strip the leading slash
            var sanitizedUrl = url
            if (url.startsWith("/")) {
                // The first match is the leading slash, so "/files/a" becomes "files/a".
                sanitizedUrl = url.replaceFirst("/".toRegex(), "")
            }
            uploadRequester.uploadFile(
                activity!!,
                sanitizedUrl,
                fileName,
                authHeader,
                entity,
                "application/json",
                callback
            )
        } catch (e: UnsupportedEncodingException) {
            e.message
        }
    }

    /**
     * Ties the request to the attachment component and adds file name, data, user action and
     * fileId as seq. The status is delDoc only when attachmentStatus equals
     * ActionTags.deleteAction, and addDoc otherwise. The result reaches the Handler.Callback as
     * what 1 or 0 through UploadResponseCallback.
     */
    override fun uploadAttachment(
        componentId: String,
        url: String,
        userAction: String,
        fileData: String?,
        fileId: String,
        fileName: String,
        attachmentStatus: String,
        callback: Handler.Callback
    ) {
        journeyRequest.processId = sequenceModel.processId
        journeyRequest.sequence = sequenceModel.name
        journeyRequest.component = componentId

        val params = createRequestParams()
        params.add("fileName", fileName)
        params.add("fileData", fileData)
        params.add("UserAction", userAction)
        params.add("seq", fileId)


        if (attachmentStatus == ActionTags.deleteAction) {
            params.add("attachmentStatus", "delDoc")
        } else {
            params.add("attachmentStatus", "addDoc")
        }
        journeyRequest.addParams(params.toMap())

        // Strip the leading slash before appending to the base URL
        val sanitizedUrl =
            mJourneyConfig.baseUrl + url.replace("^/".toRegex(), "")
        // journeyParameters.name holds the Bearer or Basic header built in buildArguments.
        val client = JourneyRequestClient(
            journeyParameters.name, journeyParameters.id,
            mJourneyConfig.baseUrl
        )
        client.submitJourney(
            sanitizedUrl, journeyRequest,
            UploadResponseCallback(callback)
        )
    }

    /**
     * Checks the session through the callback. An authorized session gets the current access
     * token. Otherwise the callback receives null and the session error dialog leads to logout.
     */
    override fun loadAuthorizationToken(callback: TokenCallback) {
        auth.checkSession { isAuthorized ->
            if (isAuthorized) {
                callback.onResult(apiToken.accessToken)
            } else {
                callback.onResult(null)
                showSessionError()
            }
        }
    }

    /**
     * Bus token requests go to requestAuthorizationToken, not to loadAuthorizationToken.
     */
    @Subscribe
    override fun loadAuthorizationTokenSubscriber(tokenCallback: TokenCallbackEvent) {
        requestAuthorizationToken(tokenCallback.tokenCallback)
    }

    /**
     * Never supplies a token: the callback always receives null, followed by the session error
     * dialog.
     */
    override fun requestAuthorizationToken(callback: TokenCallback) {
        callback.onResult(null)
        showSessionError()
    }

    /**
     * The branches are checked in order, and only the first match runs. The title "#SAVE_CONTACT",
     * matched without regard to case, imports a contact, and "#Profile" opens the profile screen.
     * After that come the known UserAction commands. Only a UserAction that matches no command, or
     * a result without a UserAction, reaches the base handler.
     */
    @Subscribe
    override fun onButtonCallback(componentCallback: Outcome) {

        if (componentCallback.title.equals(
                "#SAVE_CONTACT",
                true)
        ) {
            // The contact JSON is stored under the title key. Every backslash is removed so that
            // escaped JSON such as {\"name\":\"A\"} parses, which also removes backslashes inside
            // values.
            val jsonParams = componentCallback.result.get(componentCallback.title).toString()
                .replace("\\", "")
            val gson = Gson()
            try {
                val contact = gson.fromJson(jsonParams, Contact2::class.java)
                saveContact(context, contact)
            } catch (e: JsonSyntaxException) {
                Toast.makeText(context, "Data is invalid", Toast.LENGTH_SHORT).show()
            }
        } else if (componentCallback.title == "#Profile") {
            // Before the profile screen is shown, the screen at the top of the stack gets its
            // onLeaveScreen call when it is a JourneyFragment2.
            val navigation = parentStack
            val topFragment = navigation.topFragment
            val fragment = topFragment as JourneyFragment2?

            fragment?.onLeaveScreen()

            navigation.showFragment((PersonalInfoFragment::class.java), null)
        } else if (componentCallback.result != null
            && componentCallback.result.containsKey("UserAction")
        ) {
            val userAction = componentCallback.result.get("UserAction")
            val actionString = userAction as String?
            if ("#PREVIOUS_SCREEN" == actionString) {
                parentStack.popFragment()
            } else if ("#FORGOT_PASSWORD" == actionString) {
                val login = Intent(context, SupplierForgetPasswordActivity::class.java)
                startActivity(login)
            } else if ("#LOGIN" == actionString) {
                val login = Intent(context, SupplierLoginActivity::class.java)
                startActivity(login)
                val activity: AppCompatActivity = appActivity
                // The host activity closes only when it was opened with FRAGMENT_MENU set to
                // ONBOARDING, so login replaces it. Otherwise the host stays below the login
                // screen.
                if (activity.intent != null &&
                    activity.intent.hasExtra("FRAGMENT_MENU") &&
                    activity.intent.getStringExtra("FRAGMENT_MENU").equals(
                        "ONBOARDING", true)
                ) {
                    activity.finish()
                }
            } else if ("#EXIT_JOURNEY" == actionString) {
                val activity: AppCompatActivity = appActivity
                // For a REGISTER launch the whole activity closes. Otherwise the journey returns
                // to the root of its stack.
                if (activity.intent != null &&
                    activity.intent.hasExtra("FRAGMENT_MENU") &&
                    activity.intent.getStringExtra("FRAGMENT_MENU").equals(
                        "REGISTER", true)
                ) {
                    activity.finish()
                } else {
                    parentStack.popToRoot()
                }
            } else if (actionString != null && actionString.startsWith("#GOTO:")) {
                // "#GOTO:Orders" splits into ["#GOTO", "Orders"], and the stack pops to Orders
                // only if it holds that fragment. Otherwise nothing changes. Text after a second
                // colon is ignored.
                val parts = actionString.split(":").toTypedArray()
                if (parentStack.containsFragment(parts[1])) {
                    parentStack.popToFragment(parts[1])
                }
            } else {
                if (userAction != null) {
                    try {
                        // A UserAction that is not JSON throws here. The error is caught, and the
                        // action still goes to the base handler below.
                        val actionMap = Gson().fromJson(
                            userAction.toString(),
                            MutableMap::class.java
                        )
                        if (actionMap != null && actionMap.containsKey("action") && actionMap["action"] != null
                            && (actionMap["action"] as String?).equals(
                                "setReminder",
                                true
                            )
                        ) {
                            val jsonString = componentCallback.result.get("UserAction")
                                .toString()
                                .replace("\\", "")

                            // Deserialize the JSON string into an RfqReminder object
                            reminder = Gson().fromJson(
                                jsonString, RfqReminder::class.java
                            )
                            // Add or Update takes the reminder date from the "setReminder" result
                            // entry and asks for calendar permission, which leads to
                            // addCalendarReminder. Deactivate deletes the stored event. Any other
                            // action only leaves the parsed reminder pending.
                            if (reminder!!.getAction() != null
                                && (reminder!!.getAction().equals(
                                    "Add", true)
                                        || reminder!!.getAction().equals(
                                    "Update", true)
                                        )
                            ) {
                                reminder!!.setReminderDate(componentCallback.result.get("setReminder").toString())
                                requestCalendarPermission(context)
                            } else if (reminder!!.getAction() != null
                                && reminder!!.getAction().equals(
                                    "Deactivate", true)
                            ) {
                                cancelTenderReminder()
                            }
                        }
                    } catch (e: Exception) {
                        e.message
                    }
                }
                // The base handler still receives these actions, including reminder ones, after
                // the local handling.
                super.onButtonCallback(componentCallback)
            }
        } else {
            super.onButtonCallback(componentCallback)
        }
    }

    /**
     * Rules are tried in order, and the first match acts. The dashboard ignores back, and so does
     * a disabled back. A missing sequence pops. A screen back action goes to the server. A
     * previous screen pops to it if it is stacked. Back-to-exit goes to the root. A "#GOTO:"
     * target pops to it. Otherwise there are stack-shape checks. The method always returns false.
     */
    override fun onBackPressed(): Boolean {
        if (journeyRequest != null && journeyRequest.journey != null
            && journeyRequest.journey.equals(HomeCategory.DASHBOARD.value, true)
        ) {
            return false
        }
        if (!backEnabled) {
            return false
        }
        if (sequenceModel == null) {
            parentStack.popFragment()
            return false
        }
        if (sequenceModel.currentScreen != null && sequenceModel.currentScreen.hasBackAction()) {
            submitScreenAction(sequenceModel.currentScreen)
            return false
        }
        if (sequenceModel.hasPrevious()) {
            val screen = sequenceModel.previous()
            val navigation = parentStack
            if (navigation.containsFragment(screen.name)) {
                parentStack.popToFragment(screen.name)
            }
            return false
        }
        if (sequenceModel.isBackToExit) {
            parentStack.popToRoot()
            return false
        }
        if (sequenceModel.backToScreen != null && sequenceModel.backToScreen.startsWith("#GOTO:")) {
            val parts = sequenceModel.backToScreen.split(":").toTypedArray()
            if (parentStack.containsFragment(parts[1])) {
                parentStack.popToFragment(parts[1])
            }
            return false
        }
        // With exactly three entries in the back stack, back goes to the root instead of popping
        // one level.
        if (parentStack.backStackCount == 3) {
            parentStack.popToRoot()
            return false
        }
        if (parentStack.containsFragment("Dynamic")) {
            val fragments = parentStack.allFragments
            // The second entry from the top is checked. For [Home, Dynamic, Current] the stack
            // pops to Dynamic and then pops Dynamic too, leaving Home on top.
            if (fragments[fragments.size - 2].screenName.equals("Dynamic")) {
                parentStack.popToFragment("Dynamic")
                parentStack.popFragment()
                return false
            }
        }
        parentStack.popFragment()
        return false
    }

    /**
     * Parses the reminder date with "dd MMM yyyy HH:mm" and creates a one-hour event in calendar 1
     * in the default time zone. It adds an alert one minute before the start and stores the new
     * event id under the RFQ number in TENDER_REMINDER so that cancelTenderReminder can find it.
     * Parse, insert and preference errors are caught, and a null insert result stops early.
     */
    fun addCalendarReminder() {
        val cal = Calendar.getInstance()
        try {
            val date = DateUtils.parseDate(reminder!!.getReminderDate(), "dd MMM yyyy HH:mm")
            cal.time = date
            val startTime = date.time

            // The end time is the start plus one hour, so a 14:30 start ends at 15:30.
            cal.add(Calendar.HOUR, 1) // Event duration 1 hour
            val endTime = cal.timeInMillis

            if (activity == null) {
                return
            }
            val cr = activity!!.contentResolver
            val values = ContentValues()
            values.put("calendar_id", 1)
            values.put("dtstart", startTime)
            values.put("dtend", endTime)
            values.put("title", getString(R.string.mess_tender_reminder))
            values.put(
                "description",
                getString(R.string.mess_tender_reminder_desc, reminder!!.getTenderNumber(), reminder!!.getOrgName())
            )

            val timeZone = TimeZone.getDefault()
            values.put("eventTimezone", timeZone.id)

            val uri = cr.insert(CalendarContract.Events.CONTENT_URI, values)
                ?: return

            try {
                // The last path segment of the URI returned by the insert is the new event id; for
                // example ".../events/57" gives 57.
                val eventID: Long? = uri.lastPathSegment?.toLong()

                val reminderValues = ContentValues()
                reminderValues.put("event_id", eventID)
                reminderValues.put("method", 1)
                reminderValues.put("minutes", 1)

                activity!!.contentResolver
                    .insert(CalendarContract.Reminders.CONTENT_URI, reminderValues)

                var reminderMapping =
                    AppPreferences.getInstance(activity)
                        .getMap("TENDER_REMINDER") as HashMap<String?, Long?>
                // Without a stored map a new one is made, so the first reminder still gets saved.
                if (reminderMapping == null) {
                    reminderMapping = HashMap()
                }

                // Saving a second reminder for the same RFQ number replaces the earlier event id.
                reminderMapping[reminder!!.getRfqNum()] = eventID

                AppPreferences.getInstance(activity)
                    .putObject("TENDER_REMINDER", reminderMapping)
            } catch (e: Exception) {
                e.message
            }
        } catch (e: Exception) {
            e.message
        }
    }
}
