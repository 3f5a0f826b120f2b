/*
 * Holds app-wide helpers reached through INSTANCE or statically. They cover date parsing and
 * formatting in a fixed or a language-dependent locale, a fingerprint readiness check, typed reads
 * and writes to the SharedPreferences file named by AppHelper, and the current service and icon
 * names kept in static fields. Setting the service name also reports it to AnalyticsTracker and,
 * through setServiceNameForActivity, to the tab activity. Preference writes use commit, so they
 * are written synchronously before the method returns.
 */
package ae.gov.telvetro.utils;

import ae.gov.telvetro.smartsupplier.SmartSupplierTabActivity;
import ae.gov.telvetro.smartsupplier.appbase.common.AnalyticsConstants;
import ae.gov.telvetro.smartsupplier.appbase.common.AnalyticsTracker;
import ae.gov.telvetro.smartsupplier.helpers.AppHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class AppUtils {

    private static String serviceName;
    private static String iconName;
    public static final AppUtils INSTANCE;

    private AppUtils() {
    }

    public static final Date parseDate(String dateStr, String formatStr) {
        // A null, empty or whitespace-only string returns null without parsing; an unparseable
        // string also returns null, after the catch.
        if (INSTANCE.isBlank(dateStr)) {
            return null;
        } else {
            // Locale.ENGLISH keeps month names, day names and digits independent of the device
            // language.
            SimpleDateFormat df = new SimpleDateFormat(formatStr, Locale.ENGLISH);

            try {
                Date date = df.parse(dateStr);
                return date;
            } catch (ParseException ex) {
                AnalyticsConstants.instance.getAppName();
                ex.getMessage();
            }

            return null;
        }
    }

    public final boolean isFingerprintReady(final Context context) {
        // Fingerprint APIs start at API 23, so older devices get false. Ready means the hardware
        // is detected and at least one fingerprint is enrolled.
        if (Build.VERSION.SDK_INT >= 23) {
            final FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(context);
            if (!fingerprintManager.isHardwareDetected()) {
                return false;
            }

            if (!fingerprintManager.hasEnrolledFingerprints()) {
                return false;
            }

            return true;
        }
        return false;
    }

    public final String formatDate(Date date, String format) {
        if (date == null) {
            return "";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
            String formattedDate = sdf.format(date);
            return formattedDate;
        }
    }

    public final String formatDateLocalized(Date date, String format) {
        if (date == null) {
            return "";
        } else {
            // Arabic is used when LocaleUtils2 reports it and English otherwise, so the same
            // pattern can give Arabic month names.
            Locale locale = LocaleUtils2.isArabic() ? new Locale("ar") : Locale.ENGLISH;
            SimpleDateFormat sdf = new SimpleDateFormat(format, locale);
            String formattedDate = sdf.format(date);
            return formattedDate;
        }
    }

    public final String getIconName() {
        return iconName;
    }

    public final String getServiceName() {
        String name = serviceName;
        // Never returns null: an unset name gives an empty string.
        return name != null ? String.valueOf(name) : "";
    }

    public final String getStringPref(String key, String defaultValue, Context context) {
        String value = getPreferences(context).getString(key, defaultValue);
        // getString returns the default for a missing key, so a null default with a missing key
        // ends in the NullPointerException below.
        if (value != null) {
            return value;
        } else {
            throw new NullPointerException();
        }
    }

    public final SharedPreferences getPreferences(Context currentActivity) {
        // Mode 0 is MODE_PRIVATE, and every preference helper here reads and writes this one file.
        SharedPreferences preferences = currentActivity.getSharedPreferences(AppHelper.INSTANCE.getPREFERENCES_NAME(), 0);
        return preferences;
    }

    public final boolean getBooleanPref(String key, boolean defaultValue, Context context) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    public final boolean isBiometricsEnabled(Context context) {
        return getBooleanPref("BIOMETRICS_SETTINGS_ENABLE", false, context);
    }

    /** True when a user name and password for fingerprint login are stored. */
    public final boolean isFingerprintCredentialSaved(Context context) {
        // Both reads use an empty default, so a missing key counts as not saved.
        return !isBlank(getStringPref("fingerprint_username", "", context))
                && !isBlank(getStringPref("fingerprint_password", "", context));
    }

    public final boolean isBlank(String value) {
        if (value != null) {
            // blank when nothing but characters up to ' ' remain after trimming
            return value.trim().length() == 0;
        }
        return true;
    }

    /**
     * The parameter named defaultValue is the value that gets written.
     */
    public final void putStringPref(String key, String defaultValue, Context currentActivity) {
        SharedPreferences.Editor editor = getPreferences(currentActivity).edit();
        editor.putString(key, defaultValue);
        editor.commit();
    }

    public final void putBooleanPref(String key, boolean defaultValue, Context currentActivity) {
        SharedPreferences.Editor editor = getPreferences(currentActivity).edit();
        editor.putBoolean(key, defaultValue);
        editor.commit();
    }

    public final void setIconName(String icon) {
        iconName = icon;
    }

    public final void setServiceNameForActivity(SmartSupplierTabActivity activity, String serviceName) {
        // Stores the name and reports it to analytics before passing it on; a null activity skips
        // only the last step.
        INSTANCE.setServiceName(serviceName);
        if (activity != null) {
            activity.setServiceInHappiness(serviceName);
        }

    }

    public final void setServiceName(String serviceName) {
        AppUtils.serviceName = serviceName;
        AnalyticsTracker.instance.trackService(serviceName);
    }

    static {
        INSTANCE = new AppUtils();
    }
}
