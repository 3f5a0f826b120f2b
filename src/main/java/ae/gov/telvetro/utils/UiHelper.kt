/*
 * UI-facing utilities for activities: a confirmed phone call, date display formatting with Arabic
 * support, keyboard hiding, boolean preference storage, store rating, night mode and app language.
 * Preferences go to the same file AppHelper names, and setLanguage both applies the locale and
 * records the choice under "arabic" through saveBoolean.
 */
package ae.gov.telvetro.utils

import ae.gov.telvetro.smartsupplier.customviews.DialogHelper
import ae.gov.telvetro.smartsupplier.helpers.AppHelper
import ae.gov.belvatro.journeyflow.utils.UiUtils
import ae.belvatro.smartsupplier.R
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.net.Uri
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale

object UiHelper {


    fun callPhone(activity: Activity, phone: String) {
        // An empty number shows no dialog; otherwise confirming the dialog triggers
        // CallClickListener, which places the call.
        if (phone.length <= 0) return
        DialogHelper.showConfirmDialog(
            activity,
            true,
            CallClickListener(activity, phone),
            activity.getString(R.string.msg_call, phone)
        )
    }

    /**
     * Parses a timestamp with milliseconds and a numeric zone offset, then formats it as day,
     * short month name and year. In Arabic the month is localized, but the digits are converted
     * back to Western ones.
     */
    fun formatDate(date: String): String {
        val parsedDate = AppUtils.parseDate(date, "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        val formatted = AppUtils.INSTANCE.formatDate(parsedDate, "dd MMM yyyy")
        if (LocaleUtils2.isArabic()) {
            val formattedLocalized =
                AppUtils.INSTANCE.formatDateLocalized(parsedDate, "dd MMM yyyy")
            return UiUtils.toWesternDigits(formattedLocalized)
        }
        return formatted
    }

    fun getPreferences(currentActivity: Context): SharedPreferences {
        return currentActivity.getSharedPreferences(AppHelper.PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus
        if (view != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    fun doNothing(activity: Activity) {
        //Do nothing
    }

    fun saveBoolean(key: String, value: Boolean, currentActivity: Context) {
        val prefs = getPreferences(currentActivity)
        val editor = prefs.edit()
        editor.putBoolean(key, value)
        // commit writes synchronously on the calling thread, so the value is on disk when this
        // returns.
        editor.commit()
    }

    fun rateApp(activity: Activity) {
        val appPackageName =
            activity.packageName // getPackageName() from Context or Activity object
        var intent: Intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=$appPackageName")
        )
        // CLEAR_TASK together with NEW_TASK starts the store in a fresh task.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            activity.startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            // No store app installed: open the store page in a browser instead
            intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            )
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        }
        // Runs after either intent has started, closing this activity and those below it with the
        // same affinity. If the browser fallback also finds no handler, its exception escapes and
        // this line is not reached.
        activity.finishAffinity()
    }

    fun setNightMode(night: Boolean) {
        if (night) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    fun setLanguage(arabic: Boolean, context: Context) {
        val locale = Locale(if (arabic) "ar" else "en")
        Locale.setDefault(locale)
        val configuration = Configuration()
        // A new Configuration carrying only this locale replaces the resources' configuration
        // before the choice is persisted.
        configuration.locale = locale
        val resources = context.resources
        resources.updateConfiguration(configuration, resources.displayMetrics)
        saveBoolean("arabic", arabic, context)
    }
}
