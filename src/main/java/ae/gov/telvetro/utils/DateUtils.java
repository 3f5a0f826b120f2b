package ae.gov.telvetro.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Date parsing, formatting and time zone conversion with English patterns. */
public class DateUtils {

    /** Null when the text is null or doesn't match the pattern. */
    public static Date parseDate(String date, String pattern) {
        if (date == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String formatDate(Date date, String pattern) {
        return CommonUtils.formatDate(date, pattern);
    }

    /**
     * Reads the value as a time in one zone and writes the same instant, in the same pattern, as
     * seen in the other zone. An empty string when the value doesn't match the pattern.
     */
    public static String convertTimeZone(String value, String pattern, TimeZone fromTimeZone, TimeZone toTimeZone) {
        if (value == null) {
            return "";
        }
        SimpleDateFormat parser = new SimpleDateFormat(pattern, Locale.ENGLISH);
        parser.setTimeZone(fromTimeZone);
        Date date;
        try {
            date = parser.parse(value);
        } catch (ParseException e) {
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.ENGLISH);
        formatter.setTimeZone(toTimeZone);
        return formatter.format(date);
    }

    /** Whether the two times (epoch millis) fall on the same calendar day in the device's zone. */
    public static boolean isSameDay(long first, long second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
