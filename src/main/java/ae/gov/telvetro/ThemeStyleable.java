package ae.gov.telvetro;

/**
 * Styleable attribute arrays: each int[] holds attribute ids in ascending order, and each
 * Name_attr constant is the position of that attribute in the array, as TypedArray indexes it.
 */
public final class ThemeStyleable {
    public static final int[] DSGThemeView = { 2130968588, 2130968589, 2130968590, 2130968591, 2130968592 };
    public static final int DSGThemeView_theme_background = 0;
    public static final int DSGThemeView_theme_extra_flags = 1;
    public static final int DSGThemeView_theme_font = 2;
    public static final int DSGThemeView_theme_foreground = 3;
    public static final int DSGThemeView_theme_locale = 4;
}
