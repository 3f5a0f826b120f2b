/*
 * Styles a text view from the active theme at construction. theme_foreground plus optional tone
 * flags picks the text colour, theme_locale can pin the view to English, and theme_font picks a
 * weight whose font file is loaded from the app's assets. The locale step must run before the font
 * step, because usingEnglish decides which font family is loaded. Nothing is styled in the layout
 * editor.
 */
package ae.gov.belvatro.librarydesignelements.ui;

import ae.gov.telvetro.ThemeStyleables;
import ae.gov.telvetro.theme.ThemeManager;
import ae.gov.telvetro.theme.model.Theme;
import ae.gov.telvetro.utils.LocaleUtils2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

public class DSGThemeTextView extends AppCompatTextView {

    public DSGThemeTextView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public DSGThemeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public DSGThemeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        if (isInEditMode())
            return;

        // Here defStyleAttr is passed through, so a default style from the theme can supply these
        // attributes.
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, ThemeStyleables.DSGThemeView, defStyleAttr, 0);

        Theme activeTheme = ThemeManager.getInstance().getActiveTheme(context);

        if (typedArray.hasValue(ThemeStyleables.DSGThemeView_theme_foreground)) {

            int foregroundID = typedArray.getInt(ThemeStyleables.DSGThemeView_theme_foreground, 0);

            // Holds the ThemeFlag value of the last tone flag in the list, or -1 when there is
            // none. Image flags fall to default and are ignored for text.
            int textStyle = -1;
            if (typedArray.hasValue(ThemeStyleables.DSGThemeView_theme_extra_flags)) {

                List<ThemeFlag> fgFlags = ThemeFlag.getFlagsFromAttrValue(
                        typedArray.getInt(ThemeStyleables.DSGThemeView_theme_extra_flags, 0));

                for (int i = 0; i < fgFlags.size(); i++) {

                    ThemeFlag themeFlag = fgFlags.get(i);

                    switch (themeFlag) {
                        case BG_DARK:
                            textStyle = ThemeFlag.BG_DARK.getValue();
                            break;
                        case BG_LIGHT:
                            textStyle = ThemeFlag.BG_LIGHT.getValue();
                            break;
                        case FG_DARK:
                            textStyle = ThemeFlag.FG_DARK.getValue();
                            break;
                        case FG_LIGHT:
                            textStyle = ThemeFlag.FG_LIGHT.getValue();
                            break;
                        default:
                            break;
                    }

                }

            }

            // A PRIMARY view reacts only to BG_DARK and BG_LIGHT, and a SECONDARY view only to
            // FG_DARK and FG_LIGHT; any other tone keeps the base colour. For example, SECONDARY
            // with BG_DARK keeps the secondary colour. A foreground value outside the three styles
            // leaves the text colour as XML set it.
            if (foregroundID == ButtonStyle.PRIMARY.getValue()) {
                if (textStyle == ThemeFlag.BG_DARK.getValue()) {
                    setTextColor(activeTheme.getPrimaryShade());
                } else if (textStyle == ThemeFlag.BG_LIGHT.getValue()) {
                    setTextColor(activeTheme.getPrimaryTint());
                } else {
                    setTextColor(activeTheme.getPrimaryColor());
                }
            } else if (foregroundID == ButtonStyle.SECONDARY.getValue()) {
                if (textStyle == ThemeFlag.FG_DARK.getValue()) {
                    setTextColor(activeTheme.getSecondaryShade());
                } else if (textStyle == ThemeFlag.FG_LIGHT.getValue()) {
                    setTextColor(activeTheme.getSecondaryTint());
                } else {
                    setTextColor(activeTheme.getSecondaryColor());
                }
            } else if (foregroundID == ButtonStyle.WARNING.getValue()) {
                setTextColor(activeTheme.getAccentColor());
            }
        }

        // Only an ENGLISH theme_locale changes anything. It forces the non-Arabic font files below
        // even when LocaleUtils2.isArabic() is true.
        boolean usingEnglish = false;
        if (typedArray.hasValue(ThemeStyleables.DSGThemeView_theme_locale)) {
            int languageStyle = typedArray.getInt(ThemeStyleables.DSGThemeView_theme_locale, 0);
            Language language = Language.getEnum(languageStyle);

            switch (language) {
                case ENGLISH:
                    usingEnglish = true;
                    break;
                default:
                    break;
            }

        }

        if (typedArray.hasValue(ThemeStyleables.DSGThemeView_theme_font)) {
            int fontID = typedArray.getInt(ThemeStyleables.DSGThemeView_theme_font, 0);

            FontWeight fontWeight = FontWeight.getEnum(fontID);

            String fontPath = null;

            // Each weight maps to an Arabic-script file when the app locale is Arabic and the view
            // is not pinned to English, and to the other family otherwise. LIGHT uses the book
            // file of that other family.
            switch (fontWeight) {
                case LIGHT:
                    fontPath = LocaleUtils2.isArabic() && !usingEnglish ? "ge_ss_two_light.otf" : "gotham_book.ttf";
                    break;
                case MEDIUM:
                    fontPath = LocaleUtils2.isArabic() && !usingEnglish ? "ge_ss_two_medium.otf" : "gotham_medium.ttf";
                    break;
                case BOLD:
                    fontPath = LocaleUtils2.isArabic() && !usingEnglish ? "ge_ss_two_bold.otf" : "gotham_bold.ttf";
                    break;
                default:
                    break;
            }

            setCustomFont(context, fontPath);
        }

        typedArray.recycle();

    }


    /**
     * Loads the typeface from the assets folder on every call and always returns true.
     * Typeface.createFromAsset throws a RuntimeException when the asset cannot be found.
     */
    public boolean setCustomFont(Context ctx, String asset) {
        setTypeface(Typeface.createFromAsset(ctx.getAssets(), asset));

        return true;
    }


}
