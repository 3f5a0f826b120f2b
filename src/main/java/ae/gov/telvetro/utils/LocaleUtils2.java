package ae.gov.telvetro.utils;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/**
 * The language the user chose (Arabic or English), as the app's screens and requests read it.
 * The choice is set at start and when the user switches language.
 */
public class LocaleUtils2 {

    private static boolean arabic = "ar".equals(Locale.getDefault().getLanguage());

    public static boolean isArabic() {
        return arabic;
    }

    public static void setArabic(boolean isArabic) {
        arabic = isArabic;
    }

    /** "ar" or "en". */
    public static String getLanguage() {
        return arabic ? "ar" : "en";
    }

    public static Locale getLocale() {
        return new Locale(getLanguage());
    }

    /** The language code the server takes: "AR" for Arabic, "US" for English. */
    public static String getCountryCode() {
        return arabic ? "AR" : "US";
    }

    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(getLocale()) == View.LAYOUT_DIRECTION_RTL;
    }
}
