/*
 * Process-wide singleton holding the theme map and the shared yyyy-MM-dd date format. Theme uses
 * the format to parse its start and end dates, and getActiveTheme uses those dates to decide
 * whether theme id 1 is within its validity period.
 */
package ae.gov.telvetro.theme;

import ae.gov.telvetro.theme.model.Theme;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class ThemeManager {
    /**
     * Static TreeMap keyed by theme id; getThemes returns this live map, so callers fill and
     * change it directly.
     */
    private static Map<Integer, Theme> themes = new TreeMap<Integer, Theme>();
    private static final String className = ThemeManager.class.getName();

    private static ThemeManager instance = new ThemeManager();


    private ThemeManager() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    }

    public static ThemeManager getInstance() {
        return instance;
    }

    /**
     * Today is formatted and parsed back to drop the time of day, so the comparison is by date
     * only and both ends are inclusive. A theme whose start and end dates are both today counts as
     * valid.
     */
    private boolean isWithinValidity(Theme aTheme) {
        Date today = Calendar.getInstance().getTime();
        Date startDate = aTheme.getStartDate();
        Date endDate = aTheme.getEndDate();

        try {
            String todayString = ThemeManager.getInstance().getDateFormat().format(today);
            today = ThemeManager.getInstance().getDateFormat().parse(todayString);

        } catch (ParseException e) {
            e.getMessage();
        }


        int x = startDate.compareTo(today);
        int y = endDate.compareTo(today);

        return (y >= 0 && x <= 0) ? true : false;
    }

    public Map<Integer, Theme> getThemes() {
        return themes;
    }

    /**
     * The context argument is not read. The method returns theme 1 when it is present and in date;
     * otherwise it returns the map entry for getDefaultThemeId, which is null when the map has
     * none.
     */
    public Theme getActiveTheme(Context context) {

        Map<Integer, Theme> allThemes = getThemes();
        Theme activeTheme = allThemes.get(1);

        if (activeTheme != null && isWithinValidity(activeTheme)) {
            return activeTheme;
        } else
            return allThemes.get(getDefaultThemeId());

    }

    public int getDefaultThemeId() {
        return 1;
    }

    /**
     * Java runs this initializer before the constructor body, so the format assigned in the
     * constructor is the value that stays.
     */
    private SimpleDateFormat dateFormat = null;

    public SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

}
