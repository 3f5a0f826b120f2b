/*
 * Runs the app's bottom-navigation shell. Each tab owns a BackStackFragment stored in a
 * SparseArray keyed by tab position, and showTab hides the current tab's container and shows or
 * adds the chosen one, so every tab keeps its own screen stack. onCreate sets up the binding,
 * toolbar, status bar and push token, then initNavigationBar builds the containers and picks the
 * starting tab from preferences and intent extras; the dashboard and inbox containers exist only
 * for non-guests. Child fragments drive the toolbar, bottom bar and happiness meter through
 * ActivityMessenger messages, and push or pop screens on the current tab's container. Back presses
 * go to that container's stack, and at the root of the services tab they lead to the logout
 * confirmation.
 */
package ae.gov.telvetro.smartsupplier

import ae.gov.telvetro.DynamicJourneyFragment
import ae.gov.telvetro.http.result.ApiError
import ae.gov.telvetro.http.result.ApiResult
import ae.gov.telvetro.http.result.ResultCallback
import ae.gov.telvetro.logging.LogApi
import ae.gov.telvetro.nav.BackStackFragment
import ae.gov.telvetro.nav.BaseFragment
import ae.gov.telvetro.smartsupplier.appbase.common.AnalyticsConstants
import ae.gov.telvetro.smartsupplier.appbase.imagecache.ImageCache
import ae.gov.telvetro.smartsupplier.appbase.network.InboxRepository
import ae.gov.telvetro.smartsupplier.appbase.network.UserApi
import ae.gov.telvetro.smartsupplier.customviews.DialogHelper
import ae.gov.telvetro.smartsupplier.databinding.AbstractMainBinding
import ae.gov.telvetro.smartsupplier.fcm.NotificationReceiverService
import ae.gov.telvetro.smartsupplier.fcm.huawei.HuaweiPushService
import ae.gov.telvetro.smartsupplier.homescreen.BusinessCardFragment
import ae.gov.telvetro.smartsupplier.homescreen.HomeCategory
import ae.gov.telvetro.smartsupplier.homescreen.HomeScreenFragment
import ae.gov.telvetro.smartsupplier.inbox.InboxFragment
import ae.gov.telvetro.smartsupplier.marketing.MarketCampaignInfo
import ae.gov.telvetro.smartsupplier.marketing.MarketCampaignModel
import ae.gov.telvetro.smartsupplier.marketing.MarketingDialog
import ae.gov.telvetro.smartsupplier.model.InboxNotificationCount
import ae.gov.telvetro.smartsupplier.personalinfo.MoreFragment
import ae.gov.telvetro.ui2.ActivityCommand
import ae.gov.telvetro.ui2.ActivityCommand.*
import ae.gov.telvetro.ui2.ActivityMessenger
import ae.gov.telvetro.utils.AppPreferences
import ae.gov.telvetro.utils.AppRater
import ae.gov.telvetro.utils.AppUtils
import ae.gov.telvetro.utils.CommonUtils
import ae.gov.telvetro.utils.DateUtils
import ae.gov.telvetro.utils.LoadingUtils
import ae.gov.telvetro.utils.LocaleUtils
import ae.gov.telvetro.utils.LocaleUtils2
import ae.gov.telvetro.utils.PlayServicesUtils
import ae.gov.telvetro.utils.SessionManager
import ae.gov.telvetro.utils.UiHelper
import ae.belvatro.smartsupplier.R
import app.profile.SessionUtils
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import com.appdynamics.eumagent.runtime.c_2
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.FirebaseApp
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SmartSupplierTabActivity : AppCompatActivity(), ActivityMessenger {

    /**
     * Tab whose container is currently shown. It is null until the first showTab call, and showTab
     * uses it to hide the previous container and to detect a reselection.
     */
    private var currentTab: TabType? = null
    /**
     * Set once in onCreate by setContentView. Every member dereferences it with !!, so none of
     * them may run before that point.
     */
    private var dataBinding: AbstractMainBinding? = null
    /**
     * Keyed by TabType.tabPosition, not by menu index. For guests, positions 1 and 2 have no
     * entry.
     */
    private val tabs = SparseArray<BackStackFragment>()
    /**
     * Maps the tapped menu id to a TabType and hands it to showTab. Returning true lets the view
     * mark the item as checked.
     */
    private val mOnNavigationItemSelectedListener: (MenuItem) -> Boolean = { item ->
        var selectedTab: TabType? = null
        when (item.itemId) {
            R.id.navigation_home -> selectedTab = TabType.ALL_SERVICES
            R.id.navigation_social -> selectedTab = TabType.SOCIAL
            R.id.navigation_more -> selectedTab = TabType.MORE
            R.id.navigation_dashboard -> {
                // Only the dashboard tab sets the happiness meter's service icon, and it does so
                // before the tab switch.
                setServiceIconInHappiness("ic_bottomnavbar_dashboard")
                selectedTab = TabType.DASHBOARD
            }
            R.id.navigation_inbox -> selectedTab = TabType.INBOX
        }
        showTab(selectedTab!!)
        true
    }

    private fun askToSaveFingerprint(username: String, password: String) {
        // The confirm action stores the credentials and turns biometrics on. The other action only
        // stores the flag as false.
        DialogHelper.showConfirmationDialog(this, { dialog, withButton ->
            AppUtils.INSTANCE.putStringPref(
                "fingerprint_username",
                username,
                this@SmartSupplierTabActivity
            )
            AppUtils.INSTANCE.putStringPref(
                "fingerprint_password",
                password,
                this@SmartSupplierTabActivity
            )
            AppUtils.INSTANCE.putBooleanPref(
                "BIOMETRICS_SETTINGS_ENABLE",
                true,
                this@SmartSupplierTabActivity
            )
        }, { dialog, withButton ->
            AppUtils.INSTANCE.putBooleanPref(
                "BIOMETRICS_SETTINGS_ENABLE",
                false,
                this@SmartSupplierTabActivity
            )
        }, getString(R.string.msg_scan_finger))
        // The flag is set as soon as the dialog is shown, not when it is answered. Because
        // showSaveFingerPrintDialog checks this flag, a dismissed dialog is not offered again.
        AppUtils.INSTANCE.putBooleanPref("IS_BIOMETRICS_ALERT_SHOWN", true, this)
    }


    /**
     * Shows the loading indicator and requests the current marketing campaign. A dialog is
     * displayed only when the response holds campaign info, both converted dates parse, the
     * current time lies inside the window, and no "MARKETING"+campaignId preference is set.
     */
    private fun checkMarketCampaign() {
        LoadingUtils.showLoading(this)
        val userApi = UserApi()
        userApi.getMarketCampaign(object : ResultCallback<MarketCampaignModel> {
            override fun onSuccess(response: ApiResult<MarketCampaignModel>) {
                val newApiResponse = response.value ?: return
                LoadingUtils.hideLoading(this@SmartSupplierTabActivity)
                val campaignResponse = newApiResponse.marketCampaignResponse ?: return
                val campaignInfo = campaignResponse.marketCampaignInfo
                if (campaignInfo != null) {
                    // The pattern carries a numeric zone offset (Z). It must match the pattern
                    // passed to DateUtils.convertTimeZone, or parse throws and the campaign is
                    // skipped.
                    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                    val now = Date()
                    try {
                        var fromDate = campaignInfo.startDate
                        var toDate = campaignInfo.endDate
                        // The dates are treated as Asia/Dubai times and converted to the device's
                        // default zone before being compared with the current time.
                        val fromTimeZone = TimeZone.getTimeZone("Asia/Dubai")
                        val toTimeZone = Calendar.getInstance().timeZone
                        fromDate =
                            DateUtils.convertTimeZone(fromDate, "yyyy-MM-dd'T'HH:mm:ss.SSSZ", fromTimeZone, toTimeZone)
                        toDate =
                            DateUtils.convertTimeZone(toDate, "yyyy-MM-dd'T'HH:mm:ss.SSSZ", fromTimeZone, toTimeZone)
                        // A blank result after conversion ends the check quietly, with no dialog.
                        if (CommonUtils.isBlank(fromDate) || CommonUtils.isBlank(toDate)) return
                        val startDate = sdf.parse(fromDate)
                        val endDate = sdf.parse(toDate)
                        // Both comparisons are strict. At exactly the start or end instant no
                        // dialog appears.
                        if (now.after(startDate) && now.before(endDate)) {
                            val preferenceManager =
                                AppPreferences.getInstance(applicationContext)
                            // each campaign is shown only once
                            if (!preferenceManager
                                    .getBoolean("MARKETING" + campaignInfo.campaignId!!)
                            ) displayMarketCampaignDialog(
                                campaignInfo
                            )
                        }
                    } catch (e: ParseException) {
                        // campaign dates that cannot be parsed are ignored
                    }
                }
            }

            override fun onFailure(error: ApiError) {
            }
        })
    }

    private fun checkPlayServices(): Boolean {
        val resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GoogleApiAvailability.getInstance().isUserResolvableError(resultCode)) {
                GoogleApiAvailability.getInstance().getErrorDialog(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST)!!.show()
            }
            return false
        }
        return true
    }

    /**
     * Pops synchronously until the activity's fragment back stack is empty. It runs in onCreate
     * before initNavigationBar adds the tab containers, so they start on an empty stack.
     */
    private fun clearBackStack() {
        val fms = supportFragmentManager
        while (fms.backStackEntryCount != 0) {
            fms.popBackStackImmediate()
        }
    }

    private fun displayMarketCampaignDialog(campaignInfo: MarketCampaignInfo?) {
        // The caller must pass non-null info; a null argument throws here.
        val dialog =
            MarketingDialog(this, campaignInfo!!)
        dialog.show()
    }

    /**
     * Enables or disables every item currently in the menu. Disabled items ignore taps, which
     * locks the user on the More tab until an ENABLE_TAB message arrives.
     */
    private fun enableBottomBar(isCheck: Boolean) {
        val length = dataBinding!!.navigation.menu.size()
        for (i in 0 until length) {
            dataBinding!!.navigation.menu.getItem(i).isEnabled = isCheck
        }
    }

    private fun fixLocaleInActivity() {
        // Any language other than Arabic falls back to "en".
        val locale = Locale(if (LocaleUtils2.isArabic()) "ar" else "en")
        LocaleUtils.setLocale(this, locale)
    }

    private val lastFragment: BaseFragment?
        get() {
            val fragmentContainer = navigationFragment
            return fragmentContainer?.topFragment
        }

    private val navigationFragment: BackStackFragment?
        get() = tabs.get(selectedItem)

    private val selectedItem: Int
        get() {
            val menu = dataBinding!!.navigation.menu
            var selectedItem = 0
            val size = dataBinding!!.navigation.menu.size()
            for (i in 0 until size) {
                val item = menu.getItem(i)
                if (item.isChecked) {
                    selectedItem = i
                    // without the dashboard and inbox items, More sits two places before its tab position
                    if (SessionUtils.Companion.isGuest() && item.itemId == R.id.navigation_more) selectedItem = i + 2
                    return selectedItem
                }
            }
            return selectedItem
        }


    private fun initHappinessMeter() {
        // Tapping the reveal view calls showTab(SOCIAL), which toggles the meter. The meter starts
        // hidden.
        val happinessRevealView = findViewById<View>(R.id.happinessRevealView)
        c_2.w(happinessRevealView, View.OnClickListener { showTab(TabType.SOCIAL) })
        dataBinding!!.happinessMeterView.happinessMeterView.setRevealView(happinessRevealView)
        dataBinding!!.happinessMeterView.happinessMeterView.hide()
    }

    private fun initNavigationBar() {

        val inboxFragment: BackStackFragment
        val moreFragment: BackStackFragment
        val args = Bundle()
        // Passed to every container except the dashboard, which gets the same flag on its own
        // bundle below.
        args.putBoolean("showRoot", false)
        val fragmentToBeLaunched = intent.getStringExtra("FRAGMENT_MENU")
        if (fragmentToBeLaunched != null)
            args.putString("FRAGMENT_MENU", fragmentToBeLaunched)
        if (intent.hasExtra("UserAction"))
            args.putString("UserAction", intent.getStringExtra("UserAction"))

        if (intent.hasExtra("journey"))
            args.putString("journey", intent.getStringExtra("journey"))
        if (intent.hasExtra("sequence"))
            args.putString("sequence", intent.getStringExtra("sequence"))
        if (intent.hasExtra("UserActionValue"))
            args.putString("UserActionValue", intent.getStringExtra("UserActionValue"))

        val servicesFragment = BackStackFragment.newInstance(HomeScreenFragment::class.java, args)
        tabs.put(TabType.ALL_SERVICES.tabPosition, servicesFragment)
        // These extras are added only after the services container was created with the same
        // bundle.
        args.putString("fingerprint_username", intent.getStringExtra("fingerprint_username"))
        args.putString("fingerprint_password", intent.getStringExtra("fingerprint_password"))
        if (SessionUtils.Companion.isGuest()) {
            // Removing these two items shifts More's menu index down by two. selectedItem and
            // selectItem compensate for that shift.
            dataBinding!!.navigation.menu.removeItem(R.id.navigation_dashboard)
            dataBinding!!.navigation.menu.removeItem(R.id.navigation_inbox)
        } else {
            inboxFragment = BackStackFragment.newInstance(InboxFragment::class.java, args)
            tabs.put(TabType.INBOX.tabPosition, inboxFragment)
            // The dashboard takes its own default arguments from the factory, not the shared
            // bundle, so it never receives the intent extras.
            val dashboardArgs = DynamicJourneyFragment.factory.createDefaultArguments(
                HomeCategory.DASHBOARD,
                applicationContext
            )
            dashboardArgs.putBoolean("showRoot", false)
            val dashboardFragment =
                BackStackFragment.newInstance(
                    DynamicJourneyFragment::class.java,
                    dashboardArgs
                )
            tabs.put(TabType.DASHBOARD.tabPosition, dashboardFragment)
        }

        moreFragment = BackStackFragment.newInstance(MoreFragment::class.java, args)
        tabs.put(TabType.MORE.tabPosition, moreFragment)

        val preferenceManager =
            AppPreferences.getInstance(this@SmartSupplierTabActivity)
        // SHOW_MORE opens More with the bottom bar disabled. performClick checks the menu item so
        // selectedItem resolves to this tab, and it also fires the listener, which re-enters
        // showTab on the already current tab.
        if (preferenceManager.getBoolean("SHOW_MORE")) {
            showTab(TabType.MORE)
            dataBinding!!.navigation.findViewById<View>(R.id.navigation_more).performClick()
            enableBottomBar(false)
        } else if (fragmentToBeLaunched != null && fragmentToBeLaunched == "FRAGMENT_INBOX") {
            showTab(TabType.INBOX)
            dataBinding!!.navigation.findViewById<View>(R.id.navigation_inbox).performClick()
        } else {
            showTab(TabType.ALL_SERVICES)
            // The fingerprint offer only appears when the activity starts on the services tab.
            showSaveFingerPrintDialog()
        }

        dataBinding!!.navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
        // The badge is skipped for guests because their menu has no inbox item.
        if (!SessionUtils.Companion.isGuest()) loadInboxNotificationCount()
    }

    /**
     * Clears the first-launch flag and records the installed version code whenever it differs from
     * the stored one. Nothing in this class reads these values afterwards.
     */
    private fun initializeBundles() {
        val preferenceManager =
            AppPreferences.getInstance(this)
        if (preferenceManager.getBoolean("isFirstTime", true)) {
            preferenceManager.putBoolean("isFirstTime", false)
        }
        val preferenceManager1 =
            AppPreferences.getInstance(this)
        val versionCode = preferenceManager1.getInt("VersionCode")
        if (CommonUtils.getVersionCode(this) != versionCode) preferenceManager1.putInt(
            "VersionCode",
            CommonUtils.getVersionCode(this)
        )
    }

    private val isLastFragment: Boolean
        get() = navigationFragment!!.backStackCount == 1

    private fun loadTenderOrgLogos() {
        // Asks the shared ImageCache instance to refresh its contents.
        val imageCache = ImageCache.getInstance()
        imageCache.refresh(this)
    }

    /**
     * Inverse of selectedItem: turns a tab position into a menu index and checks that item.
     * Example: a guest's MORE position 4 becomes index 2. Any exception, such as an index outside
     * the menu, is swallowed.
     */
    private fun selectItem(currentItem: Int) {
        val menu = dataBinding!!.navigation.menu
        try {
            // without the dashboard and inbox items, More sits two places before its tab position
            val index = if (SessionUtils.Companion.isGuest() && currentItem == TabType.MORE.tabPosition) currentItem - 2 else currentItem
            menu.getItem(index).isChecked = true
        } catch (e: Exception) {
            e.toString()
        }

    }

    private fun setClickListeners() {
        // The profile picture opens BusinessCardFragment on the current tab's stack.
        c_2.w(dataBinding!!.imgUser, View.OnClickListener { profilePictureClicked() })
    }

    private fun setStatusBarColor() {
        // Paints the toolbar, status bar and window background with the nav_bar color.
        val statusColor = resources.getColor(R.color.nav_bar)
        val colorDrawable = ColorDrawable(statusColor)
        dataBinding!!.toolbar.background = colorDrawable
        val currentApiVersion = Build.VERSION.SDK_INT
        if (currentApiVersion >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // dark status bar icons on M+
            if (Build.VERSION.SDK_INT >= 23) {
                // This assignment replaces any other system UI visibility flags with the light
                // status bar flag alone.
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            window.statusBarColor = statusColor
            window.setBackgroundDrawable(colorDrawable)
        } else if (currentApiVersion == Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = resources.getColor(R.color.nav_bar)
        }
    }

    private fun showSaveFingerPrintDialog() {
        // The offer needs all four conditions: a logged-in session, fingerprint readiness,
        // biometrics not yet enabled, and no earlier offer. The credentials come from the
        // launching intent's extras.
        if (SessionUtils.Companion.isLoggedIn() && AppUtils.INSTANCE.isFingerprintReady(this) && !AppUtils.INSTANCE.isBiometricsEnabled(
                this
            ) &&
            !AppUtils.INSTANCE.getBooleanPref("IS_BIOMETRICS_ALERT_SHOWN", false, this)
        ) {
            val username = intent.getStringExtra("fingerprint_username")
            val password = intent.getStringExtra("fingerprint_password")
            askToSaveFingerprint(username, password)
        }
    }

    private fun showTab(tab: TabType) {
        // Central tab switch. Social only toggles the happiness meter; tapping the current tab
        // again pops its stack to the root; any other tab hides the old container and shows or
        // adds the new one.
        var tab = tab
        hideKeyBoard()
        // Despite its name, this call only logs an analytics event for the tab.
        shouldSelectTab(tab.tabKey)
        ViewCompat.setElevation(dataBinding!!.appBar, resources.getDimension(R.dimen.spacing_1x))

        when (tab) {
            TabType.ALL_SERVICES -> LoadingUtils.hideLoading(this)
            TabType.DASHBOARD -> LoadingUtils.hideLoading(this)
            TabType.INBOX -> LoadingUtils.hideLoading(this)
            TabType.SOCIAL -> {
                LoadingUtils.hideLoading(this)
                val happinessMeterView = dataBinding!!.happinessMeterView.happinessMeterView
                // The first Social tap shows the meter and returns without changing the current
                // tab.
                if (!happinessMeterView.isShown) {
                    dataBinding!!.happinessMeterView.happinessMeterView.show()
                    return
                }
                // When the meter is already shown, the request is redirected to the current tab,
                // so currentTab must already be set. The current tab's menu item is re-checked 300
                // ms later so the bar does not stay on Social.
                tab = currentTab!!
                dataBinding!!.happinessMeterView.happinessMeterView.hide()
                Handler().postDelayed(
                    {
                        selectItem(
                            currentTab!!.tabPosition
                        )
                    }, 300
                )
            }
            TabType.MORE -> LoadingUtils.hideLoading(this)
        }
        // Switching to any tab closes an open meter.
        if (dataBinding!!.happinessMeterView.happinessMeterView.isShown) dataBinding!!.happinessMeterView.happinessMeterView.hide()

        // A new tab refreshes the status bar. The same tab instead closes a shown meter, or pops
        // its container to the root and returns without any fragment transaction.
        if (tab !== currentTab) {
            setStatusBarColor()
        } else {
            if (dataBinding!!.happinessMeterView.happinessMeterView.isShown) {
                dataBinding!!.happinessMeterView.happinessMeterView.hide()

            } else {
                val navigationFragment = navigationFragment
                if (navigationFragment != null)
                    if (navigationFragment.isAdded) navigationFragment.popToRoot()
                return
            }
        }

        invalidateOptionsMenu()
        // Only the previous container is hidden, not removed, so its stack and state survive until
        // the tab is shown again.
        if (currentTab != null) {
            val currentFragment = tabs.get(currentTab!!.tabPosition)
            val ft = supportFragmentManager.beginTransaction()
            ft.hide(currentFragment)
            ft.commit()
        }

        val newFragment = tabs.get(tab.tabPosition)
        // A container is added only the first time its tab opens; later visits just show it.
        // Example: going from services to inbox hides position 0 and adds position 2, then shows
        // it on later visits.
        if (newFragment.isAdded) {
            val ft = supportFragmentManager.beginTransaction()
            ft.show(newFragment)
            ft.commit()
        } else {
            val ft = supportFragmentManager.beginTransaction()
            ft.add(R.id.realtabcontent, tabs.get(tab.tabPosition))
            // The add is recorded on the activity's back stack, which clearBackStack empties at
            // startup.
            ft.addToBackStack(null)
            ft.commit()
        }

        currentTab = tab

    }

    override fun finish() {
        clearCaches()
        super.finish()
    }

    /**
     * Answers only HIDE_BACK_BUTTON, with a fresh Message carrying the same what value. A null
     * message, or any other command, throws RuntimeException.
     */
    override fun getDataFromActivity(message: Message?): Message {
        if (message == null) {
            throw RuntimeException("Message cannot be empty")
        } else {
            val commandValue = ActivityCommand.getMessageByValue(message.what)
                ?: throw RuntimeException("Unknown Message. Not handled. " + message.what)
            val outgoing = Message()
            outgoing.what = message.what
            return when (commandValue) {
                HIDE_BACK_BUTTON -> outgoing
                else -> throw RuntimeException("Unknown Message. Not handled. " + message.what)
            }
        }
    }

    fun hideBackButton() {
        // Turns off both the up arrow and the home icon of the action bar.
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(false)
            supportActionBar!!.setDisplayShowHomeEnabled(false)
        }
    }

    fun hideKeyBoard() {
        UiHelper.hideKeyboard(this)
    }

    fun hideProfileButton() {
        // GONE removes the picture from the toolbar layout, not just from view.
        dataBinding!!.imgUser.visibility = View.GONE
    }

    // shows the inbox count as a badge on the inbox tab
    fun loadInboxNotificationCount() {
        // Sets the inbox tab badge to the count, in red with white text. A zero or missing count
        // leaves any existing badge as it is, and failures are ignored.
        val inboxRepository = InboxRepository()
        inboxRepository.getInboxNofificationCount(object : ResultCallback<InboxNotificationCount> {
            override fun onSuccess(result: ApiResult<InboxNotificationCount>?) {
                val inboxNotificationCount = result?.value
                if (inboxNotificationCount != null && inboxNotificationCount.fyaCnt != 0) {
                    val badge = dataBinding!!.navigation.getOrCreateBadge(R.id.navigation_inbox)
                    badge.backgroundColor = resources.getColor(R.color.msg_background_red)
                    badge.badgeTextColor = resources.getColor(R.color.white)
                    badge.number = inboxNotificationCount.fyaCnt
                    // Allows up to 10 characters before the badge shortens the number.
                    badge.maxCharacterCount = 10
                }
            }

            override fun onFailure(error: ApiError) {}
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to the top fragment of the current tab after 100 ms. A fragment must
        // be on that stack by then, because of the !! on it.
        Handler().postDelayed({
            val baseFragment = lastFragment
            baseFragment!!.onActivityResult(requestCode, resultCode, data)
        }, 100)

    }

    override fun onBackPressed() {
        // Checked in order: an open meter is closed via showTab(SOCIAL); the REGISTER flow at
        // stack depth 3 finishes the activity; otherwise the top fragment's isBackEnabled decides,
        // and an empty tab allows back.
        val happinessMeterView = dataBinding!!.happinessMeterView.happinessMeterView
        if (happinessMeterView.isShown) {
            showTab(TabType.SOCIAL)
            return
        }
        val lastFragment = lastFragment
        val fragmentContainer = navigationFragment
        var canGo: Boolean
        if (lastFragment != null) {
            if (fragmentContainer!!.backStackCount == 3 && intent != null && intent.hasExtra("FRAGMENT_MENU") && intent.getStringExtra(
                    "FRAGMENT_MENU"
                ).equals("REGISTER", ignoreCase = true)
            ) {
                finish()
                return
            } else canGo = lastFragment.isBackEnabled
        } else canGo = true
        if (canGo) {
            if (fragmentContainer == null) return
            if (!fragmentContainer.isAdded) return
            val count = fragmentContainer.backStackCount
            // At the services root (count 1), back asks to log out. Deeper stacks pop one screen.
            // Other tabs at their root do nothing, for example the inbox with count 1.
            if (currentTab === TabType.ALL_SERVICES && count == 1) {
                (SessionManager.Companion as SessionManager.Companion).confirmLogout(this)
            } else if (count > 1) {
                fragmentContainer.popFragment()
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must run before any content is set, so both calls come before
        // super.onCreate and setContentView. The theme is likewise applied before the layout is
        // inflated.
        LoadingUtils.showLoading(this)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        requestWindowFeature(Window.FEATURE_ACTION_BAR)
        super.onCreate(savedInstanceState)
        FirebaseApp.initializeApp(this)

        // The push token is refreshed through the Play services path when it is available, and
        // through the other push service otherwise.
        if(PlayServicesUtils.isPlayServicesAvailable(this)){
            NotificationReceiverService.refreshToken(this)
        } else {
            HuaweiPushService.fetchToken(this)
        }

        setTheme(R.style.newDubaiNowTheme)
        dataBinding = DataBindingUtil.setContentView<AbstractMainBinding>(
            this,
            R.layout.activity_main
        ) as AbstractMainBinding
        setClickListeners()
        checkMarketCampaign()
        initHappinessMeter()
        setSupportActionBar(dataBinding!!.toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        // Empties any fragment back stack before initNavigationBar adds the tab containers.
        clearBackStack()

        setStatusBarColor()
        disableShiftMode(dataBinding!!.navigation)
        dataBinding!!.navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)

        // The toolbar's navigation icon hides the keyboard and then behaves like the system back
        // button.
        dataBinding!!.toolbar.setNavigationOnClickListener {
            val imm =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            if (imm.isActive && currentFocus != null) {

                imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)

            }

            onBackPressed()
        }

        // Must run after the binding, toolbar and listener are set, because it shows the first tab
        // and may click menu items.
        initNavigationBar()
        initializeBundles()
        // a guest has no session to fetch the logos with
        if (!SessionUtils.Companion.isGuest()) loadTenderOrgLogos()
        AppRater.INSTANCE.onAppLaunched(this)
        fixLocaleInActivity()
    }


    private fun clearCaches() {
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        invalidateOptionsMenu()
        setStatusBarColor()

    }

    override fun onSaveInstanceState(stateBundle: Bundle) {
        // super is called only below API 24. From API 24 on, the activity and its fragments add
        // nothing to the saved bundle.
        if (Build.VERSION.SDK_INT < 24) {
            super.onSaveInstanceState(stateBundle)
        }
    }

    public override fun onStart() {
        // isAppActive is true between onStart and onStop. It is a companion field, so it is shared
        // across all instances.
        isAppActive = true
        super.onStart()
    }

    public override fun onStop() {
        isAppActive = false
        super.onStop()
    }

    fun popToViewController(tag: Int, animated: Boolean?) {
        // Delegates to popFragments on the current tab's container, which must exist.
        navigationFragment!!.popFragments(tag)
    }

    fun profilePictureClicked() {
        pushFragment(BusinessCardFragment::class.java, null)
    }

    fun pushFragment(fragment: BaseFragment, animated: Boolean?) {
        // A null animation flag defaults to animating.
        navigationFragment!!.pushFragment(fragment, animated ?: true)
    }

    /**
     * Dispatches a command decoded from message.what. SET_TITLE_TEXT expects obj to be a String
     * and SET_IMAGE_IN_TITLE expects a drawable resource Int; any other type throws
     * ClassCastException. A null message or an unlisted command throws RuntimeException.
     */
    override fun sendMessageToActivity(message: Message?) {
        if (message == null) {
            throw RuntimeException("Message cannot be empty")
        } else {
            val commandValue = ActivityCommand.getMessageByValue(message.what)
                ?: throw RuntimeException("Unknown Message. Not handled. " + message.what)
            when (commandValue) {
                SET_TITLE_TEXT -> {
                    val titleText = message.obj as String
                    val txtToolbarTitle = dataBinding!!.txtToolbarTitle
                    txtToolbarTitle.text = titleText
                    // Clears the drawables so a previous image title does not stay beside the new
                    // text.
                    txtToolbarTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                    txtToolbarTitle.visibility = View.VISIBLE
                }
                SET_IMAGE_IN_TITLE -> {
                    val imageResourceId = message.obj as Int
                    val txtToolbarTitle = dataBinding!!.txtToolbarTitle
                    // Clears the text so only the start drawable is shown.
                    txtToolbarTitle.text = ""
                    txtToolbarTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        imageResourceId,
                        0,
                        0,
                        0
                    )
                    txtToolbarTitle.visibility = View.VISIBLE
                }
                HIDE_BACK_BUTTON -> hideBackButton()
                SHOW_BACK_BUTTON -> showBackButton()
                HIDE_PROFILE_PIC -> hideProfileButton()
                SHOW_PROFILE_PIC -> showProfileButton()
                SET_APP_BAR_COLOR -> {
                }
                HIDE_APP_BAR -> {
                    val actionBar = supportActionBar
                    actionBar!!.hide()
                    dataBinding!!.appBar.visibility = View.GONE
                    // The status bar is repainted after each app bar visibility change.
                    setStatusBarColor()
                }
                SHOW_APP_BAR -> {
                    val actionBar1 = supportActionBar
                    actionBar1!!.show()
                    dataBinding!!.appBar.visibility = View.VISIBLE
                    setStatusBarColor()
                }
                // The service name and icon are read from AppUtils, not from the message.
                UPDATE_HAPPINESS_SERVICE -> setServiceInHappiness(AppUtils.INSTANCE.getServiceName())
                UPDATE_HAPPINESS_SERVICE_ICON -> setServiceIconInHappiness(AppUtils.INSTANCE.getIconName())
                DISABLE_TAB -> enableBottomBar(false)
                HIDE_BOTTOM_TAB -> dataBinding!!.navigation.visibility = View.GONE
                SHOW_BOTTOMTAB -> dataBinding!!.navigation.visibility = View.VISIBLE
                // Undoes the SHOW_MORE lock. It re-enables every item, shows services, and clicks
                // Home so the checked item matches that tab.
                ENABLE_TAB -> {
                    enableBottomBar(true)
                    showTab(TabType.ALL_SERVICES)
                    dataBinding!!.navigation.findViewById<View>(R.id.navigation_home)
                        .performClick()
                }
                else -> throw RuntimeException("Unknown Message. Not handled. " + message.what)
            }
            return
        }
    }

    fun setServiceIconInHappiness(serviceIcon: String?) {
        val happinessMeterView = dataBinding!!.happinessMeterView.happinessMeterView
        // Forwards the icon name to the meter; a null name throws at the !!.
        if (happinessMeterView != null) happinessMeterView.setServiceIcon(serviceIcon!!)
    }

    fun setServiceInHappiness(serviceName: String) {
        val happinessMeterView = dataBinding!!.happinessMeterView.happinessMeterView
        if (happinessMeterView != null) happinessMeterView.setService(serviceName)
    }

    /**
     * Only logs a tab click event with a readable name. DASHBOARD and INBOX keys give a null name.
     */
    fun shouldSelectTab(tabId: String) {
        var name: String? = null
        if (TabType.ALL_SERVICES.tabKey
                .equals(tabId, ignoreCase = true)
        ) {
            name = "All Services"
        } else if (TabType.SOCIAL.tabKey
                .equals(tabId, ignoreCase = true)
        ) {
            name = "Happiness"
        } else if (TabType.MORE.tabKey
                .equals(tabId, ignoreCase = true)
        ) {
            name = "More"
        }
        LogApi.logFullEvent(
            AnalyticsConstants.instance.clickTabEvent, name,
            AnalyticsConstants.instance.noneLabel, name
        )
    }

    fun showBackButton() {
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
    }

    fun showProfileButton() {
        dataBinding!!.imgUser.visibility = View.VISIBLE
    }

    /**
     * Shows the fragment class on the current tab's container, passing the shared-element pairs
     * through. It does nothing when no container exists for the selected item.
     */
    fun pushFragment(
        fragmentClass: Class<out BaseFragment>, bundle: Bundle?, vararg views:
        Pair<View, String>?
    ) {
        val fragmentContainer = navigationFragment
        fragmentContainer?.showFragment(fragmentClass, bundle, true, *views)
    }

    /**
     * tabPosition keys the tabs array and matches the full, non-guest menu order. tabKey names the
     * tab for analytics.
     */
    internal enum class TabType(val tabPosition: Int, val tabKey: String) {
        ALL_SERVICES(0, "Tab0"), DASHBOARD(
            1,
            "Tab1"
        ),
        INBOX(2, "Tab2"), SOCIAL(3, "Tab3"), MORE(4, "Tab4")

    }

    companion object {
        private val TAG = SmartSupplierTabActivity::class.java.simpleName

        var isAppActive = false
            private set

        /**
         * Runs once when the class is loaded, before any instance inflates vector drawables.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        /**
         * Request code used for the Play services error dialog.
         */
        private var PLAY_SERVICES_RESOLUTION_REQUEST = 9000
        /**
         * Uses reflection on the first child's private mShiftingMode field and then removes
         * padding from every item. If the field is missing, NoSuchFieldException skips the padding
         * loop as well, and the view keeps its default look.
         */
        fun disableShiftMode(view: BottomNavigationView) {
            val menuView = view.getChildAt(0) as BottomNavigationMenuView
            try {
                val shiftingMode = menuView.javaClass.getDeclaredField("mShiftingMode")
                shiftingMode.isAccessible = true
                shiftingMode.setBoolean(menuView, false)
                shiftingMode.isAccessible = false
                val size = menuView.childCount
                for (i in 0 until size) {
                    val item = menuView.getChildAt(i) as BottomNavigationItemView
                    item.setPadding(0, 0, 0, 0)
                }
            } catch (e: NoSuchFieldException) {
            } catch (e: IllegalAccessException) {
            }
        }
    }
}
