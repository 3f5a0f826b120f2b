package ae.gov.telvetro;

/**
 * The DSGThemeView styleable under a second name; every value is the one ThemeStyleable holds.
 */
public final class ThemeStyleables {
    public static final int[] DSGThemeView = ThemeStyleable.DSGThemeView;
    public static final int DSGThemeView_theme_background = ThemeStyleable.DSGThemeView_theme_background;
    public static final int DSGThemeView_theme_extra_flags = ThemeStyleable.DSGThemeView_theme_extra_flags;
    public static final int DSGThemeView_theme_font = ThemeStyleable.DSGThemeView_theme_font;
    public static final int DSGThemeView_theme_foreground = ThemeStyleable.DSGThemeView_theme_foreground;
    public static final int DSGThemeView_theme_locale = ThemeStyleable.DSGThemeView_theme_locale;
}
