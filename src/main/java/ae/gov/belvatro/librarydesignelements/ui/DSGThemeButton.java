/*
 * AppCompat button that styles itself once, during construction, from the DSGThemeView XML
 * attributes and the colours of the theme returned by ThemeManager. init reads theme_background
 * with theme_extra_flags to set a background tint, theme_foreground to set the text colour, and
 * theme_locale with theme_font to load a typeface asset, then recycles the attribute array.
 * Because setCustomFont is public and overridable, subclasses such as DSGButton receive the font
 * call made here while the object is still being constructed.
 */
package ae.gov.belvatro.librarydesignelements.ui;

import ae.gov.telvetro.ThemeStyleable;
import ae.gov.telvetro.theme.ThemeManager;
import ae.gov.telvetro.theme.model.Theme;
import ae.gov.telvetro.utils.LocaleUtils2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.graphics.drawable.DrawableCompat;

import java.util.ArrayList;
import java.util.List;

public class DSGThemeButton extends AppCompatButton {


    public DSGThemeButton(Context context) {
        super(context);
        init(context, null, 0);
    }

    /**
     * Returns early in the layout editor preview, so no theme lookups or asset loads run there.
     * Attributes are read from the XML attrs alone, so a default style passed as defStyleAttr
     * supplies no theme values here.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (isInEditMode()) {
            return;
        }

        TypedArray themeAttributes = context.obtainStyledAttributes(
                attrs, ThemeStyleable.DSGThemeView);

        Theme activeTheme = ThemeManager.getInstance().getActiveTheme(context);

        if (themeAttributes.hasValue(ThemeStyleable.DSGThemeView_theme_background)) {

            int backgroundStyle = themeAttributes.getInt(ThemeStyleable.DSGThemeView_theme_background, 0);
            // -1 means that no flag has chosen a colour yet.
            int backgroundColor = -1;
            List<ThemeFlag> flags;

            if (themeAttributes.hasValue(ThemeStyleable.DSGThemeView_theme_extra_flags)) {
                flags = ThemeFlag.getFlagsFromAttrValue(themeAttributes.getInt(ThemeStyleable.DSGThemeView_theme_extra_flags, 0));
            } else {
                flags = new ArrayList<>();
            }


            // Each flag overwrites backgroundColor, so when several colour flags are set, the last
            // one in the list decides. BG_DARK and FG_DARK give the same shade, and FG_LIGHT swaps
            // the pair, so a PRIMARY style gets the secondary tint.
            for (int i = 0; i < flags.size(); i++) {
                ThemeFlag themeFlag = flags.get(i);

                switch (themeFlag) {
                    case BG_LIGHT:
                        if (backgroundStyle == ButtonStyle.PRIMARY.getValue()) {
                            backgroundColor = activeTheme.getPrimaryTint();
                        } else {
                            backgroundColor = activeTheme.getSecondaryTint();
                        }
                        break;
                    case BG_DARK:
                    case FG_DARK:
                        if (backgroundStyle == ButtonStyle.PRIMARY.getValue()) {
                            backgroundColor = activeTheme.getPrimaryShade();
                        } else {
                            backgroundColor = activeTheme.getSecondaryShade();
                        }
                        break;
                    case FG_LIGHT:
                        if (backgroundStyle == ButtonStyle.PRIMARY.getValue()) {
                            backgroundColor = activeTheme.getSecondaryTint();
                        } else {
                            backgroundColor = activeTheme.getPrimaryTint();
                        }
                        break;

                }
            }


            // WARNING always gets the accent tint, whatever flags are set. A flag colour is
            // applied only for style values other than PRIMARY and SECONDARY; those two keep the
            // background from the button's own style. For example, another style value with
            // BG_LIGHT gets getSecondaryTint(), because the non-PRIMARY branch was taken.
            if (backgroundStyle == ButtonStyle.WARNING.getValue()) {
                setBackgroundTint(activeTheme.getAccentColor());
            } else if (backgroundColor != -1
                    && backgroundStyle != ButtonStyle.PRIMARY.getValue()
                    && backgroundStyle != ButtonStyle.SECONDARY.getValue()
            ) {
                setBackgroundTint(backgroundColor);

            }

        }

        if (themeAttributes.hasValue(ThemeStyleable.DSGThemeView_theme_foreground)) {
            int foregroundStyle = themeAttributes.getInt(ThemeStyleable.DSGThemeView_theme_foreground, 0);
            // Matched against AlertLevel values; any foreground value other than its PRIMARY and
            // SECONDARY leaves the text colour from XML unchanged.
            if (foregroundStyle == AlertLevel.PRIMARY.getValue()) {
                setTextColor(activeTheme.getPrimaryColor());
            } else if (foregroundStyle == AlertLevel.SECONDARY.getValue()) {
                setTextColor(activeTheme.getSecondaryColor());
            }
        }


        // theme_locale ENGLISH forces the gotham fonts even when the app runs in Arabic; any other
        // language keeps the locale-based choice.
        boolean forceEnglish = false;
        if (themeAttributes.hasValue(ThemeStyleable.DSGThemeView_theme_locale)) {
            int localeStyle = themeAttributes.getInt(ThemeStyleable.DSGThemeView_theme_locale, 0);

            Language language = Language.getEnum(localeStyle);

            switch (language) {

                case ENGLISH:
                    forceEnglish = true;
                    break;
                default:
                    break;
            }

        }

        if (themeAttributes.hasValue(ThemeStyleable.DSGThemeView_theme_font)) {
            int fontStyle = themeAttributes.getInt(ThemeStyleable.DSGThemeView_theme_font, 0);
            FontWeight weight = FontWeight.getEnum(fontStyle);

            String fontPrefix = null;
            // Example: BOLD in an Arabic locale without theme_locale picks ge_ss_two_bold.otf, and
            // with theme_locale ENGLISH it picks gotham_bold.ttf.
            switch (weight) {
                case LIGHT:
                    fontPrefix = LocaleUtils2.isArabic() && !forceEnglish ? "ge_ss_two_light.otf" : "gotham_book.ttf";
                    break;
                case MEDIUM:
                    fontPrefix = LocaleUtils2.isArabic() && !forceEnglish ? "ge_ss_two_medium.otf" : "gotham_medium.ttf";
                    break;
                case BOLD:
                    fontPrefix = LocaleUtils2.isArabic() && !forceEnglish ? "ge_ss_two_bold.otf" : "gotham_bold.ttf";

                    break;
                default:
                    break;
            }

            setCustomFont(context, fontPrefix);
        }

        // Recycling returns the array to the shared pool, so it comes after every read, and the
        // array must not be used afterwards.
        themeAttributes.recycle();
    }

    private ColorStateList createDrawableTint(int color) {
        return ColorStateList.valueOf(color);
    }


    /**
     * On Lollipop and later, the tint is laid over the existing background and keeps its shape. On
     * older versions, the background is replaced by a plain ColorDrawable of the colour, so any
     * shape or state drawable is lost.
     */
    private void setBackgroundTint(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setBackgroundTintList(createDrawableTint(color));
        } else {
            Drawable drawable = new ColorDrawable(color);
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTintList(drawable, ColorStateList.valueOf(color));
            setBackground(drawable);
        }
    }


    public DSGThemeButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);

    }

    public DSGThemeButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);

    }


    /**
     * Loads the named file from the app's assets and always returns true; Typeface.createFromAsset
     * throws if the asset cannot be found.
     */
    public boolean setCustomFont(Context ctx, String customFont) {
        Typeface tf = Typeface.createFromAsset(ctx.getAssets(), customFont);

        setTypeface(tf);
        return true;
    }
}
