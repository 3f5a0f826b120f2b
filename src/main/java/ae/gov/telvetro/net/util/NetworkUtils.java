/*
 * Reports the device's current connection for the usage logs. Both public methods look up the
 * active network through ConnectivityManager and return "None" when there is no context, no
 * manager, no active network, or it is not connected. getNetworkName then asks WifiManager for the
 * network name on Wi-Fi and TelephonyManager for the operator name on any other type.
 */
package ae.gov.telvetro.net.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/** What network the device is on, for the usage logs. */
public class NetworkUtils {

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /** "WIFI", "MOBILE", … or "None" when not connected. */
    public static String getNetworkTypeName(Context context) {
        // A null context skips the service lookup, so the answer is "None" rather than an
        // exception.
        NetworkInfo info = context == null ? null : activeNetwork(context);
        return info == null || !info.isConnected() ? "None" : info.getTypeName();
    }

    /** The Wi-Fi network's name or the mobile operator's name; "None" when unknown. */
    public static String getNetworkName(Context context) {
        NetworkInfo info = context == null ? null : activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "None";
        }
        String name = null;
        try {
            // Every type other than Wi-Fi, Ethernet included, goes to the telephony branch.
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifi == null ? null : wifi.getConnectionInfo();
                name = wifiInfo == null ? null : wifiInfo.getSSID();
            } else {
                TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                name = telephony == null ? null : telephony.getNetworkOperatorName();
            }
        } catch (SecurityException e) {
            name = null;
        }
        // isEmpty trims, so a blank name such as "  " also becomes "None".
        return LogUtils.isEmpty(name) ? "None" : name;
    }
}
