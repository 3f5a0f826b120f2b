/*
 * Loads the native library once, when the class is first initialised. getSecretKey asks the native
 * lookup for the SECRET_KEY entry of a context.
 */
package ae.gov.telvetro.utils;

import android.content.Context;

public class JNIMapperUtil {
    static {
        System.loadLibrary("mdubai");

    }
    public static native void setEnvironment(String env);
    public static native String getStringForKey(Object context, String key);

    public static String getSecretKey(Context context) {
        return getStringForKey(context, "SECRET_KEY");

    }
}
