/*
 * Checks whether a newer app version is published and keeps the result in AppPreferences so
 * screens can prompt the user later. loadConfig updates the stored config-version bookkeeping. It
 * then calls fetchConfig, which asks AppVersionRequester for the latest AppVersionInfo; on
 * success, checkAppUpdate compares that version with the installed one, segment by segment. The
 * three KEY_UPDATE_* preferences are the shared state: checkAppUpdate writes or clears them,
 * isUpdateAvailable reads the flag, and showUpdateDialog displays the prompt and clears them again
 * for a forced update. A failed request leaves the stored values as they were.
 */
package ae.gov.telvetro.smartsupplier.appbase.config

import ae.gov.telvetro.http.result.ApiError
import ae.gov.telvetro.http.result.ApiResult
import ae.gov.telvetro.http.result.ResultCallback
import ae.gov.telvetro.smartsupplier.appbase.network.AppVersionRequester
import ae.gov.telvetro.smartsupplier.customviews.DialogHelper
import ae.gov.telvetro.smartsupplier.model.AppVersionInfo
import ae.gov.telvetro.utils.AppPreferences
import ae.gov.telvetro.utils.AppUtils2
import ae.gov.telvetro.utils.UiHelper
import ae.belvatro.smartsupplier.R

import android.app.Activity
import android.content.Context
import android.content.DialogInterface

class AppConfigManager {

    fun loadConfig(context: Context) {
        // Defaults to true, so an install without this preference takes the refresh branch below.
        var loadConfigFromFile = AppPreferences.getInstance(context).getBoolean("load_config_from_file", true)
        // FORCE_UPDATE_1 reads true only until this block stores false, so this forces the refresh
        // branch once per install.
        if (AppPreferences.getInstance(context).getBoolean("FORCE_UPDATE_1", true)) {
            AppPreferences.getInstance(context).putBoolean("FORCE_UPDATE_1", false)
            loadConfigFromFile = true
        }
        val appVersion = AppUtils2.getAppVersion(context)
        // The stored config version is rewritten when the app version changed since it was last
        // recorded or a reload is pending, and the reload flag is then cleared so a later launch
        // with the same version skips this.
        if (appVersion != AppPreferences.getInstance(context).getString(configVersionKey, "") || loadConfigFromFile) {
            AppPreferences.getInstance(context).putString(configVersionKey, appVersion)
            AppPreferences.getInstance(context).putBoolean("load_config_from_file", false)
        }
        // Runs on every call, whether or not the branch above ran.
        fetchConfig(context)
    }



    /**
     * Each access builds a new AppVersionRequester.
     */
    private val appVersionRequester: AppVersionRequester
        get() = AppVersionRequester()

    private fun fetchConfig(context: Context) {
        var currentVersion = "SUPPLIER_ANDROID"
        currentVersion += AppUtils2.getAppVersion(context)
        appVersionRequester.fetchAppVersion(object : ResultCallback<AppVersionInfo> {
            override fun onSuccess(result: ApiResult<AppVersionInfo>) {
                // A null value is ignored, so the stored update keys stay unchanged.
                if (result.value != null   ) {
                    checkAppUpdate(context, result.value)
                }
            }

            override fun onFailure(error: ApiError) {

            }
        })
    }


    /**
     * Compares dotted versions numerically from the left, and the first differing segment decides.
     * Example: installed "1.9.3", published "1.10": 1 equals 1, then 10 > 9 sets the flag and the
     * loop stops. With installed "2.0" and published "1.5", 1 < 2 stops the loop with no flag.
     */
    private fun checkAppUpdate(context: Context, appVersionInfo: AppVersionInfo) {
        val currentVersion = AppUtils2.getAppVersion(context)
        val newVersion = appVersionInfo.appVersion
        val forceDownload = appVersionInfo.isDownloadRequested
        if (currentVersion != newVersion) {
            // Trailing empty segments are dropped, e.g. "1.2." becomes ["1","2"]. A non-numeric
            // segment throws NumberFormatException, which ends the comparison.
            val current = currentVersion.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            var hasCriticalUpdate = false
            val update = newVersion!!.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Runs to the longer length so that an extra trailing segment reaches the
            // IndexOutOfBoundsException handler.
            val max = if (current.size > update.size) current.size else update.size
            for (i in 0 until max) {
                try {
                    val uv = update[i].toInt()
                    val cv = current[i].toInt()
                    if (uv > cv) {
                        hasCriticalUpdate = true
                    }
                    if (uv != cv) {
                        break
                    }
                } catch (e: NumberFormatException) {
                    break
                } catch (e: IndexOutOfBoundsException) {
                    // Reached only after all shared segments matched. Example: installed "1.2",
                    // published "1.2.1": at index 2 the published array is longer, so it counts as
                    // newer. Installed "1.2.1" against published "1.2" sets nothing.
                    if (update.size > current.size) {
                        hasCriticalUpdate = true
                    }
                }

            }

            // The keys are stored only when the published version is newer and the server requests
            // the download; every other outcome clears them.
            if (hasCriticalUpdate && forceDownload) {
                AppPreferences.getInstance(context).putBoolean(KEY_UPDATE_AVAILABLE, true)
                AppPreferences.getInstance(context).putString(KEY_UPDATE_AVAILABLE_VERSION, newVersion)
                AppPreferences.getInstance(context).putBoolean(KEY_UPDATE_AVAILABLE_FORCE, forceDownload)
            } else {
                AppPreferences.getInstance(context).remove(KEY_UPDATE_AVAILABLE)
                AppPreferences.getInstance(context).remove(KEY_UPDATE_AVAILABLE_VERSION)
                AppPreferences.getInstance(context).remove(KEY_UPDATE_AVAILABLE_FORCE)
            }
        } else {
            // The versions are identical strings, so any earlier update notice is dropped.
            AppPreferences.getInstance(context).remove(KEY_UPDATE_AVAILABLE)
            AppPreferences.getInstance(context).remove(KEY_UPDATE_AVAILABLE_VERSION)
            AppPreferences.getInstance(context).remove(KEY_UPDATE_AVAILABLE_FORCE)

        }
    }

    companion object {

        /**
         * Preference keys written by checkAppUpdate and read by the companion functions below.
         */
        const val KEY_UPDATE_AVAILABLE = "UPDATE_APP"
        const val KEY_UPDATE_AVAILABLE_VERSION = "UPDATE_APP_VERSION"
        const val KEY_UPDATE_AVAILABLE_FORCE = "UPDATE_APP_FORCE"
        /**
         * Preference key for the app version last recorded by loadConfig.
         */
        private var configVersionKey = "current_config_version"

        /**
         * SINGLETON
         */
        val instance = AppConfigManager()

        /**
         * Reads only the flag, because checkAppUpdate writes the version and force keys together
         * with it.
         */
        fun isUpdateAvailable(context: Context): Boolean {
            return AppPreferences.getInstance(context).getFlag(KEY_UPDATE_AVAILABLE)
        }

        /**
         * The message is built from the stored version. When the stored force flag is set, the
         * button calls UiHelper.rateApp before dismissing.
         */
        fun showUpdateDialog(activity: Activity) {
            val version = AppPreferences.getInstance(activity).getStringValue(KEY_UPDATE_AVAILABLE_VERSION)
            val isForce = AppPreferences.getInstance(activity).getFlag(KEY_UPDATE_AVAILABLE_FORCE)
            DialogHelper.showDialog(activity,
                    activity.getString(R.string.update_alert, version),
                    activity.getString(R.string.update), false,
                    DialogInterface.OnClickListener { dialog, _ ->
                        if (isForce) {
                            UiHelper.rateApp(activity)
                        }
                        dialog.dismiss()
                    }, null)
            // A forced notice is cleared as soon as it is shown, so isUpdateAvailable returns
            // false until checkAppUpdate stores it again.
            if (isForce) {
                AppPreferences.getInstance(activity).remove(KEY_UPDATE_AVAILABLE_FORCE)
                AppPreferences.getInstance(activity).remove(KEY_UPDATE_AVAILABLE)
                AppPreferences.getInstance(activity).remove(KEY_UPDATE_AVAILABLE_VERSION)
            }

        }
    }

}
