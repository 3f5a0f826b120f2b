/*
 * Reports whether the mobile or Wi-Fi network is connected or still connecting, judged from
 * ConnectivityManager's per-type network states.
 */
package app.net.status

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

class NetworkStatus {

    companion object {
        fun isNetworkConnected(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // A missing NetworkInfo gives a null state, which matches none of these checks. Mobile
            // CONNECTING with Wi-Fi DISCONNECTED returns true. Every other case, including both
            // disconnected, returns false, because both later exits return false.
            if (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)?.state == NetworkInfo.State.CONNECTED || cm.getNetworkInfo(
                ConnectivityManager.TYPE_MOBILE)?.state == NetworkInfo.State.CONNECTING ||
                    cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.state == NetworkInfo.State.CONNECTING || cm.getNetworkInfo(
                ConnectivityManager.TYPE_WIFI)?.state == NetworkInfo.State.CONNECTED) {
                return true
            } else if (cm.getNetworkInfo(
                ConnectivityManager.TYPE_MOBILE)?.state == NetworkInfo.State.DISCONNECTED || cm.getNetworkInfo(
                ConnectivityManager.TYPE_WIFI)?.state == NetworkInfo.State.DISCONNECTED) {
                return false
            }
            return false
        }


    }
}
