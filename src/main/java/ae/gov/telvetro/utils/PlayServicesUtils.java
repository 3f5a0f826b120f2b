package ae.gov.telvetro.utils;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/** Tells whether Google Play services can be used on this device (else the Huawei services are). */
public class PlayServicesUtils {

    public static boolean isPlayServicesAvailable(Context context) {
        if (context == null) {
            return false;
        }
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }
}
