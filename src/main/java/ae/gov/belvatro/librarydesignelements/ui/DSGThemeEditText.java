/*
 * Edit text that takes its text colour and font from the DSGThemeView XML attributes and the
 * active theme during construction, and can report the back key pressed while the keyboard is
 * open. init resolves theme_foreground with theme_extra_flags to a colour, then theme_locale and
 * theme_font to a typeface asset, and recycles the attribute array last. onKeyPreIme calls the
 * listener stored by setBackButtonListener.
 */
package ae.gov.belvatro.librarydesignelements.ui;

import ae.gov.telvetro.ThemeStyleable;
import ae.gov.telvetro.theme.ThemeManager;
import ae.gov.telvetro.theme.model.Theme;
import ae.gov.telvetro.utils.LocaleUtils2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import java.util.List;

public class DSGThemeEditText extends AppCompatEditText {


    /**
     * Called when the back key is released, before the input method handles it; null means no
     * listener.
     */
    private ActionCallback backButtonListener = null;

    public DSGThemeEditText(Context context) {
        super(context);
        init(context, null, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Skipped in the layout editor preview, so no theme lookups or asset loads run there.
        if (isInEditMode()) {
            return;
        }


        // Here the default style attribute is passed on, so theme values can also come from a
        // style given as defStyleAttr.
        TypedArray themeAttributes = context.obtainStyledAttributes(
                attrs, ThemeStyleable.DSGThemeView, defStyleAttr, 0);

        Theme activeTheme = ThemeManager.getInstance().getActiveTheme(context);

        if (themeAttributes.hasValue(ThemeStyleable.DSGThemeView_theme_foreground)) {
            int foregroundStyle = themeAttributes.getInt(ThemeStyleable.DSGThemeView_theme_foreground, 0);

            // -1 means no colour flag was found. Otherwise it holds the value of the last of the
            // four colour flags in list order, and other flags leave it unchanged.
            int flag = -1;
            if (themeAttributes.hasValue(ThemeStyleable.DSGThemeView_theme_extra_flags)) {

                List<ThemeFlag> flags = ThemeFlag.getFlagsFromAttrValue(themeAttributes.getInt(ThemeStyleable.DSGThemeView_theme_extra_flags, 0));

                for (int i = 0; i < flags.size(); i++) {
                    ThemeFlag themeFlag = flags.get(i);
                    switch (themeFlag) {

                        case BG_LIGHT:
                            flag = ThemeFlag.BG_LIGHT.getValue();
                            break;
                        case BG_DARK:
                            flag = ThemeFlag.BG_DARK.getValue();
                            break;
                        case FG_LIGHT:
                            flag = ThemeFlag.FG_LIGHT.getValue();
                            break;

                        case FG_DARK:
                            flag = ThemeFlag.FG_DARK.getValue();
                            break;
                    }

                }
            }


            // PRIMARY reacts only to the BG flags and SECONDARY only to the FG flags; any other
            // flag falls back to the plain colour. Example: SECONDARY with BG_DARK gives
            // getSecondaryColor(), while SECONDARY with FG_DARK gives getSecondaryShade(). A value
            // other than these three ButtonStyle values keeps the XML text colour.
            if (foregroundStyle == ButtonStyle.PRIMARY.getValue()) {
                if (flag == ThemeFlag.BG_DARK.getValue()) {
                    setTextColor(activeTheme.getPrimaryShade());
                } else if (flag == ThemeFlag.BG_LIGHT.getValue()) {
                    setTextColor(activeTheme.getPrimaryTint());
                } else {
                    setTextColor(activeTheme.getPrimaryColor());
                }
            } else if (foregroundStyle == ButtonStyle.SECONDARY.getValue()) {

                if (flag == ThemeFlag.FG_DARK.getValue()) {
                    setTextColor(activeTheme.getSecondaryShade());
                } else if (flag == ThemeFlag.FG_LIGHT.getValue()) {
                    setTextColor(activeTheme.getSecondaryTint());
                } else {
                    setTextColor(activeTheme.getSecondaryColor());
                }
            } else if (foregroundStyle == ButtonStyle.WARNING.getValue()) {
                setTextColor(activeTheme.getAccentColor());
            }
        }

        // theme_locale ENGLISH makes the font switch below pick the gotham fonts even in an Arabic
        // locale.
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
            // Example: MEDIUM in Arabic without the English override selects ge_ss_two_medium.otf;
            // otherwise it selects gotham_medium.ttf.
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

        themeAttributes.recycle();
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only ACTION_UP fires the listener, so one press (down, then up) calls it once. The event
        // still goes to super, so the listener observes the key without consuming it.
        if (backButtonListener != null
                && keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {
            backButtonListener.run();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * A new listener replaces the previous one; pass null to stop notifications.
     */
    public void setBackButtonListener(ActionCallback backButtonListener) {
        this.backButtonListener = backButtonListener;
    }

    public DSGThemeEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);

    }

    public DSGThemeEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);

    }

    /**
     * Loads the named file from the app's assets and always returns true; createFromAsset throws
     * if the asset is missing.
     */
    public boolean setCustomFont(Context ctx, String customFont) {
        Typeface tf = Typeface.createFromAsset(ctx.getAssets(), customFont);

        setTypeface(tf);
        return true;
    }
}
