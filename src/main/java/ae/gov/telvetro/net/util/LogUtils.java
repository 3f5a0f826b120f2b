package ae.gov.telvetro.net.util;

import android.os.Environment;
import android.os.StatFs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Small helpers for the usage logs. */
public class LogUtils {

    public static boolean isEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }

    /** The current time as "yyyy-MM-dd HH:mm:ss". */
    public static String getCreatedDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    /** Free bytes on the device's data partition. */
    public static long getFreeSpace() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getAvailableBytes();
    }
}
