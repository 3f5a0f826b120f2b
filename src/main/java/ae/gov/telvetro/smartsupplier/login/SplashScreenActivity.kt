/*
 * Runs the launch sequence. onCreate applies the saved or system night mode, inflates the splash
 * layout and plays a one-shot logo animation. When the animation ends, a version check decides
 * whether the language buttons are shown. A stored language, or a tap on one of those buttons,
 * leads to checkEnvironment, which picks a server environment (through a dialog on non-production
 * builds) and schedules the maintenance service. checkMaintenanceTime then either blocks with a
 * maintenance notice or calls forwardToStartup, which opens onboarding or login and finishes this
 * activity; isFirst is set at animation end, before forwardToStartup reads it.
 */
package ae.gov.telvetro.smartsupplier.login

import ae.gov.telvetro.smartsupplier.BuildConfig
import ae.gov.telvetro.smartsupplier.SmartSupplierTabActivity
import ae.gov.telvetro.smartsupplier.appbase.config.AppConfigManager
import ae.gov.telvetro.smartsupplier.appbase.common.AnalyticsConstants
import ae.gov.telvetro.smartsupplier.appbase.common.AppConfig
import ae.gov.telvetro.smartsupplier.customviews.DialogHelper
import ae.gov.telvetro.smartsupplier.databinding.AbstractSplashBinding
import ae.gov.telvetro.smartsupplier.helpers.AppHelper
import ae.gov.telvetro.smartsupplier.helpers.ServerEnvironment
import ae.gov.telvetro.smartsupplier.maintenance.MaintenanceService
import ae.gov.telvetro.smartsupplier.onboarding.OnboardingActivity
import ae.gov.telvetro.logging.LogApi
import ae.gov.telvetro.utils.AppPreferences
import ae.gov.telvetro.utils.DateUtils
import ae.gov.telvetro.utils.LocaleUtils2
import ae.gov.telvetro.utils.UiHelper
import ae.belvatro.smartsupplier.R

import android.animation.Animator
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil

import com.appdynamics.eumagent.runtime.c_2

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

@Suppress("DEPRECATION")
class SplashScreenActivity : AppCompatActivity() {

    companion object {
        /**
         * Runs once when the class is loaded, before onCreate inflates any layout, so AppCompat
         * views in the splash layout can use vector drawables referenced from resources.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    /**
     * Set in startMaintenanceService together with pendingIntent; the alarm is cancelled and then
     * scheduled with that stored PendingIntent.
     */
    private var alarmManager: AlarmManager? = null

    /**
     * Stays false until the logo animation ends and AppHelper.isVersionChanged is asked;
     * forwardToStartup reads it to choose onboarding over login.
     */
    private var isFirst = false
    private var pendingIntent: PendingIntent? = null
    /**
     * Pattern of the stored maintenance start and end strings and of their time-zone-converted
     * values: day/month/year with 24-hour time.
     */
    private var dateFormat = "dd/MM/yyyy HH:mm"

    /**
     * Null until setContentView in onCreate; every !! use below relies on onCreate having run
     * first.
     */
    internal var binding: AbstractSplashBinding? = null

    /**
     * The listener built here only calls initializeApp with the given flag; onCreate passes true
     * for btnSignin and false for btnSignup, so the two buttons choose Arabic and English
     * respectively.
     */
    private fun addLangListener(view: Button, arabic: Boolean) {
        c_2.w(view, View.OnClickListener { initializeApp(arabic) })
    }

    /**
     * Non-production builds first configure a default from BuildConfig.PRIORITY_HIGH (1 DEV, 2
     * QA_1, 3 PROD_1, anything else PROD), then let the tester override it in a dialog. Production
     * builds use PROD, or PROD_1 when BuildConfig.PRIORITY_LOW is 1. Both branches end the same
     * way: the maintenance alarm is set up and the maintenance window checked.
     */
    private fun checkEnvironment(arabic: Boolean) {
        if (!BuildConfig.production) {
            var serverEnv = ServerEnvironment.PROD
            when (BuildConfig.PRIORITY_HIGH) {
                1 -> serverEnv = ServerEnvironment.DEV
                2 -> serverEnv = ServerEnvironment.QA_1
                3 -> serverEnv = ServerEnvironment.PROD_1
            }
            AppConfig.getInstance().configure(this as Context, serverEnv)

            val environmentOptions = arrayOf<CharSequence>(
                "PRODUCTION 2.0",
                "QA 2.0",
                "DEV",
                "PRODUCTION 1.0",
                "QA 1.0",
                "LOCAL MACHINE"
            )
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Select Environment")
            builder.setCancelable(false)

            // Indices must match the order of environmentOptions: picking "QA 1.0" (index 4)
            // configures QA_1, while "QA 2.0" (index 1) configures QA. The dialog is not
            // cancelable, so the flow continues only after a choice.
            builder.setItems(environmentOptions) { dialog: DialogInterface?, which: Int ->
                when (which) {
                    0 -> AppConfig.getInstance()
                        .configure(this as Context, ServerEnvironment.PROD)
                    1 -> AppConfig.getInstance()
                        .configure(this as Context, ServerEnvironment.QA)
                    2 -> AppConfig.getInstance()
                        .configure(this as Context, ServerEnvironment.DEV)
                    3 -> AppConfig.getInstance()
                        .configure(this as Context, ServerEnvironment.PROD_1)
                    4 -> AppConfig.getInstance()
                        .configure(this as Context, ServerEnvironment.QA_1)
                    5 -> AppConfig.getInstance()
                        .configure(this as Context, ServerEnvironment.LOCAL)
                }

                startMaintenanceService()
                checkMaintenanceTime(arabic)
            }
            // If the activity is already destroyed, no dialog is shown and the launch flow stops
            // here.
            if (!this.isDestroyed) {
                builder.show()
            }
        } else {
            var serverEnv = ServerEnvironment.PROD
            if(BuildConfig.PRIORITY_LOW == 1){
                serverEnv = ServerEnvironment.PROD_1
            }
            AppConfig.getInstance().configure(this as Context, serverEnv)

            startMaintenanceService()
            checkMaintenanceTime(arabic)
        }

    }

    /**
     * A saved "arabic" preference means the language is already chosen, so the flow moves on with
     * it. Without it, the button row, earlier pushed down by its own height, is made fully opaque
     * and slid back up by that height over 400 ms, and the logo rises by the same amount. The flow
     * then waits for a button tap.
     */
    private fun checkLanguage() {
        val sharedPreferences = AppHelper.getPreferences(this)

        if (sharedPreferences.contains("arabic")) {
            val arabic = sharedPreferences.getBoolean(
                "arabic",
                false
            )
            checkEnvironment(arabic)
        } else {
            binding!!.linearLayoutSigninUp.alpha = 1f
            binding!!.linearLayoutSigninUp.animate()
                .translationYBy((binding!!.linearLayoutSigninUp.height * -1).toFloat())
                .setDuration(400).start()
            binding!!.logo.animate()
                .translationYBy((binding!!.linearLayoutSigninUp.height * -1).toFloat())
                .setDuration(400).start()
        }
    }

    /**
     * Applies the language, starts the maintenance service, then tests whether now lies inside a
     * maintenance window stored as Dubai-time strings. Both ends are first converted to the device
     * zone: on a device at UTC, a 22:00 to 23:00 Dubai window becomes 18:00 to 19:00. Inside the
     * window (both ends excluded), a non-cancelable alert shows the end time and its OK button
     * finishes the activity, so startup never proceeds. A blank converted value, an unparsable
     * value or any time outside the window goes to forwardToStartup.
     */
    private fun checkMaintenanceTime(arabic: Boolean) {
        UiHelper.setLanguage(arabic, this)
        LocaleUtils2.setArabic(arabic)

        try {
            startService(Intent(this, MaintenanceService::class.java))
        } catch (e: Exception) {
            e.message
        }

        val formatter = SimpleDateFormat(dateFormat)
        val now = Date()
        try {
            val startDate =
                AppPreferences.getInstance(this).getString("maintenanceStart")
            val endDate =
                AppPreferences.getInstance(this).getString("maintenanceEnd")

            val timeZone = TimeZone.getTimeZone("Asia/Dubai")
            val cal = Calendar.getInstance()
            val localTimeZone = cal.timeZone

            val newStartDate = DateUtils.convertTimeZone(startDate, dateFormat, timeZone, localTimeZone)
            val newEndDate = DateUtils.convertTimeZone(endDate, dateFormat, timeZone, localTimeZone)

            if (AppHelper.isBlank(newStartDate) || AppHelper.isBlank(newEndDate)) {
                forwardToStartup(arabic)
            } else {
                val startDateParse: Date = formatter.parse(newStartDate)
                val endDateParse: Date = formatter.parse(newEndDate)

                // Display form of the end time in the alert, with a 12-hour clock, so an 18:30 end
                // shows as 06:30 PM.
                val format = SimpleDateFormat("dd MMM yyyy hh:mm a")
                val endDisplay = format.format(endDateParse)

                if (now.after(startDateParse) && now.before(endDateParse)) {
                    DialogHelper.showAlertDialog(
                        this,
                        this.getString(R.string.msg_services_under_maintenance, endDisplay),
                        this.getString(R.string.lbl_ok),
                        false, DialogInterface.OnClickListener { _, _ ->
                            finish()
                        },
                        this.resources.getString(R.string.lbl_under_maintenance)
                    )
                } else {
                    forwardToStartup(arabic)
                }
            }
        } catch (e: ParseException) {
            e.message
            forwardToStartup(arabic)
        }
    }

    /**
     * Reapplies the same language settings as checkMaintenanceTime, loads the app configuration,
     * then leaves the splash screen; isFirst, set from the version check, selects onboarding
     * instead of login.
     */
    private fun forwardToStartup(arabic: Boolean) {
        UiHelper.setLanguage(arabic, this)
        LocaleUtils2.setArabic(arabic)

        // Load App Configurations

        AppConfigManager.instance.loadConfig(this)

        if (isFirst) {
            goToOnBoarding()
        } else {
            goToLogin()
        }

    }

    /**
     * Copies any extras this activity was launched with onto the login intent, so they reach
     * SupplierLoginActivity. FLAG_ACTIVITY_NO_ANIMATION together with overridePendingTransition(0,
     * 0) removes the transition, and finish takes the splash off the back stack.
     */
    private fun goToLogin() {
        val intent = Intent(
            this, SupplierLoginActivity::class.java
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

        if (this.intent.extras != null) {
            intent.putExtras(this.intent.extras!!)
        }

        startActivity(intent)
        overridePendingTransition(
            0, 0
        )
        finish()


    }

    /**
     * Passes FRAGMENT_MENU set to ONBOARDING; unlike goToLogin, extras this activity received are
     * not forwarded.
     */
    private fun goToOnBoarding() {
        val i = Intent(this, OnboardingActivity::class.java)
        i.putExtra("FRAGMENT_MENU", "ONBOARDING")
        startActivity(i)
        finish()
    }

    /**
     * Runs on a language button tap: stores isFirstTime as false, logs the language-selected
     * analytics event with the Arabic or English label, then joins the same path a saved language
     * takes.
     */
    private fun initializeApp(arabic: Boolean) {
        AppPreferences.getInstance(this)
            .putBoolean("isFirstTime", false)

        if (arabic) {
            LogApi.logEvent(
                AnalyticsConstants.instance.languageSelectedEvent,
                AnalyticsConstants.instance.arabicLabel
            )
        } else {
            LogApi.logEvent(
                AnalyticsConstants.instance.languageSelectedEvent,
                AnalyticsConstants.instance.englishLabel
            )
        }

        checkEnvironment(arabic)
    }

    /**
     * After 100 ms, shifts the button row down by its own height within 1 ms, so the move is
     * effectively instant. Running before layout would read a height of 0 and move nothing.
     */
    private fun moveLanguageButtonsDown() {
        Handler().postDelayed( {
            binding!!.linearLayoutSigninUp.animate()
                .translationYBy(binding!!.linearLayoutSigninUp.height.toFloat()).setDuration(1).start()
        }, 100)
    }

    /**
     * Despite the name, this only schedules startInitiativeTextAnimation after 1000 ms; the upward
     * move itself happens later, in checkLanguage.
     */
    private fun moveLanguageButtonsUp() {
        Handler().postDelayed( {
            startInitiativeTextAnimation()
        }, 1000)

    }

    /**
     * Adds a further 10 ms, so checkLanguage starts about 1010 ms after the button sequence
     * begins, well after the 100 ms downward shift.
     */
    private fun startInitiativeTextAnimation() {
        Handler().postDelayed({
            checkLanguage()
        },10)

    }

    /**
     * Both calls post to the current thread's looper with independent delays, so the delays (100
     * ms down, about 1010 ms to checkLanguage) set the order, not the call order.
     */
    private fun startLanguageButtonsAnimation() {
        moveLanguageButtonsDown()
        moveLanguageButtonsUp()
    }

    /**
     * Uses the dark animation when the IS_DARK_MODE preference is true; if that preference was
     * never set, the current system night mode is the default, the same rule onCreate uses for the
     * theme.
     */
    private fun startLogoAnimation() {
        val animationView = binding!!.animationView

        val nightMode = this.applicationContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (AppPreferences.getInstance(this.applicationContext)
                .getBoolean("IS_DARK_MODE", nightMode == Configuration.UI_MODE_NIGHT_YES)
        ) {
            animationView.setAnimation("splash_anim_dark.json");
        } else {
            animationView.setAnimation("splash_anim.json");
        }
        animationView.loop(false)
        animationView.playAnimation()
        animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) { }

            // The flow continues only after the one-shot animation ends. A version change sets
            // isFirst and runs the hide-then-reveal button sequence; otherwise checkLanguage runs
            // at once.
            override fun onAnimationEnd(animation: Animator) {
                isFirst = AppHelper.isVersionChanged(applicationContext)
                if (isFirst) {
                    startLanguageButtonsAnimation()
                } else {
                    checkLanguage()
                }
            }

            override fun onAnimationCancel(animation: Animator) { }

            override fun onAnimationRepeat(animation: Animator) { }
        }
        )
    }

    /**
     * Builds a trigger for 10:00 today in the device time zone; seconds and milliseconds keep
     * their current values. MaintenanceService is also started right away. If 10:00 has already
     * passed today, AlarmManager fires the first alarm immediately, then repeats every
     * INTERVAL_DAY.
     */
    private fun startMaintenanceService() {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        calendar[Calendar.HOUR_OF_DAY] = 10
        calendar[Calendar.MINUTE] = 0

        val intent = Intent(this, MaintenanceService::class.java)
        pendingIntent = PendingIntent.getService(
            this,
            1,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT
        )

        try {
            startService(intent)
        } catch (e: Exception) {
            e.message
        }
        // Cancel previous alarm
        alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
        alarmManager!!.cancel(pendingIntent!!)
        alarmManager!!.setRepeating(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            AlarmManager.INTERVAL_DAY,
            pendingIntent!!
        )
    }

    /**
     * A result code of 1 opens SmartSupplierTabActivity as a fresh task, clearing the existing
     * task including this splash; other codes do nothing here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1) {
            val intent1 = Intent(this, SmartSupplierTabActivity::class.java)
            intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent1)
        }
    }

    /**
     * Night mode is set before setContentView so the splash layout inflates with the matching
     * theme. The stored IS_DARK_MODE choice wins; the system setting is only its default.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val nightMode = this.applicationContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (AppPreferences.getInstance(this.applicationContext)
                .getBoolean("IS_DARK_MODE", nightMode == Configuration.UI_MODE_NIGHT_YES)
        ) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_splashscreen)
        addLangListener(binding!!.btnSignup, false)
        addLangListener(binding!!.btnSignin, true)

        // Everything after this is driven by the animation's end callback.
        startLogoAnimation()
    }

}
