/*
 * Shared static helpers for color filters and drawable tinting, dp-to-pixel conversion,
 * null-or-empty checks, date formatting and parsing, network state and the app's version code.
 * Each method works only on its arguments and Android system services, with no fields, and none of
 * them calls another one apart from the three Bitmap and Drawable helpers each creating their own
 * objects.
 */
package ae.gov.telvetro.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

public class CommonUtils {

    public static ColorFilter createColorFilter(final int color) {
        // Subtracting from 0xFFFFFFFF never borrows, so each channel multiplies by 255 - c and
        // adds c: a black pixel becomes the color and a white pixel stays white; alpha is ignored
        // by this filter.
        ColorFilter cf = new LightingColorFilter(0xFFFFFFFF - color, color);
        return cf;
    }

    /**
     * The drawable must report positive intrinsic width and height, since Bitmap.createBitmap
     * rejects non-positive sizes; the filter is set on the passed drawable itself before it is
     * drawn.
     */
    public static Drawable tintDrawable(Context ctx, ColorFilter colorFilter, Drawable drawable) {
        drawable.setColorFilter(colorFilter);
        Bitmap mBitmpa = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mBitmpa);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        // The returned drawable holds a fixed raster, so later filter changes on the source do not
        // reach it.
        Drawable newDraw = new BitmapDrawable(ctx.getResources(), mBitmpa);
        return newDraw;
    }

    public static int dpToPixels (double dp) {
        // System resources are used, so no Context is needed; the cast truncates, e.g. 16 dp at
        // density 2.75 gives 44.
        double density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    /**
     * Checks if a collection is null or empty.
     *
     * @param collection a collection
     * @see Collection#isEmpty()
     */
    public static boolean isEmptyCollection(final Collection collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Returns the given date as a correctly formatted string.
     *
     * @param date date
     * @param format format
     * @return string
     */
    public static String formatDate(final Date date, final String format) {
        if (date == null) {
            return "";
        } else {
            // Locale.ENGLISH keeps month names and digits in English whatever the device locale
            // is.
            return new SimpleDateFormat(format, Locale.ENGLISH).format(date);
        }
    }

    /**
     * Checks if a string is null or has no text.
     *
     * @param string string to check
     * @return boolean
     */
    public static boolean isBlank(final String string) {
        return string == null || string.trim().length() == 0;
    }

    public static boolean isNetworkAvailable(Context context) {
        Boolean result = false;
        if (context != null) {
            ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Returns true when the mobile network is connected or connecting, otherwise when
            // Wi-Fi is; other network types are not checked and a null context yields false.
            if ((conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED)
                    || (conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING)) {
                result = true;
            } else if ((conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING)
                    || (conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)) {
                result = true;
            } else if ((conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.DISCONNECTED) ||
                    (conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED)) {
                result = false;
            }
        }
        return result;
    }

    public static Date parseDate(String date, String pattern){
        // Uses the device's default locale, unlike formatDate, and parse reads from the start of
        // the string, ignoring any text after a match.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        try {
            Date d= formatter.parse(date);
            return d;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int getVersionCode(Context context) {
        int versionCode =0;
        try {
            // Stays 0 when the package lookup throws.
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }
}
