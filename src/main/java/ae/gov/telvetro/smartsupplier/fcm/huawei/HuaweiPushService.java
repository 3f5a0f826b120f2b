package ae.gov.telvetro.smartsupplier.fcm.huawei;

import android.content.Context;
import android.util.Log;

/**
 * Push token of devices without Google Play services, which get their pushes from Huawei Push Kit.
 * Plain stand-in: Push Kit is not served by any registry and no Huawei push service runs on this
 * host, so no token is fetched and nothing is registered with the server.
 */
public final class HuaweiPushService {

    private static final String TAG = "HuaweiPushService";

    private HuaweiPushService() {
    }

    public static void fetchToken(Context context) {
        Log.i(TAG, "Huawei Push Kit is not available; no push token fetched.");
    }
}
