/*
 * Image view that sets its own background once, during construction, from theme_background,
 * theme_extra_flags and the active theme, using either a theme drawable or a theme colour. The
 * flags are scanned first to collect a candidate drawable and a candidate colour, and then a fixed
 * order of checks decides which of them, if any, is applied.
 */
package ae.gov.belvatro.librarydesignelements.ui;

import ae.gov.telvetro.ThemeStyleable;
import ae.gov.telvetro.theme.ThemeManager;
import ae.gov.telvetro.theme.model.Theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.List;

public class DSGThemeImageView extends AppCompatImageView {


    public DSGThemeImageView(Context context) {
        super(context);
        init(context, null, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {


        TypedArray themeAttributes = context.obtainStyledAttributes(
                attrs, ThemeStyleable.DSGThemeView);

        Theme activeTheme = ThemeManager.getInstance().getActiveTheme(context);


        if (themeAttributes.hasValue(ThemeStyleable.DSGThemeView_theme_background)) {
            int backgroundStyle = themeAttributes.getInt(ThemeStyleable.DSGThemeView_theme_background, 0);

            Drawable bgDrawable = null;

            int backgroundColor = -1;

            if (themeAttributes.hasValue(ThemeStyleable.DSGThemeView_theme_extra_flags)) {

                List<ThemeFlag> flags = ThemeFlag.getFlagsFromAttrValue(themeAttributes.getInt(ThemeStyleable.DSGThemeView_theme_extra_flags, 0));

                // Null entries are skipped. Here the colour flags do not depend on the style: BG
                // flags give the primary tint or shade, and FG flags give the secondary tint or
                // shade. BG_IMAGE gives the banner drawable and LOGO_IMAGE the footer drawable,
                // and later flags overwrite earlier ones.
                for (int i = 0; i < flags.size(); i++) {
                    ThemeFlag themeFlag = flags.get(i);
                    if (themeFlag == null) {
                        continue;
                    }
                    switch (themeFlag) {
                        case BG_IMAGE:
                            bgDrawable = activeTheme.getBannerDrawable(context);
                            break;

                        case BG_LIGHT:
                            backgroundColor = activeTheme.getPrimaryTint();
                            break;
                        case BG_DARK:
                            backgroundColor = activeTheme.getPrimaryShade();
                            break;
                        case FG_LIGHT:
                            backgroundColor = activeTheme.getSecondaryTint();
                            break;

                        case FG_DARK:
                            backgroundColor = activeTheme.getSecondaryShade();
                            break;

                        case LOGO_IMAGE:
                            bgDrawable = activeTheme.getFooterDrawable(context);
                            break;

                    }

                }
            }

            // Only PRIMARY can show a drawable. PRIMARY or SECONDARY without a colour flag gets
            // its base colour, WARNING gets the accent, and everything else gets the flag colour.
            // Example: SECONDARY with only BG_IMAGE ignores the drawable and gets
            // getSecondaryColor(); PRIMARY with BG_DARK reaches the last branch and gets
            // getPrimaryShade().
            if (backgroundStyle == ButtonStyle.PRIMARY.getValue() && bgDrawable != null) {
                setBackgroundDrawable(bgDrawable);

            } else if (backgroundStyle == ButtonStyle.PRIMARY.getValue() && backgroundColor == -1) {
                setBackgroundColor(activeTheme.getPrimaryColor());
            } else if (backgroundStyle == ButtonStyle.SECONDARY.getValue() && backgroundColor == -1) {
                setBackgroundColor(activeTheme.getSecondaryColor());
            } else if (backgroundStyle == ButtonStyle.WARNING.getValue()) {
                setBackgroundColor(activeTheme.getAccentColor());
            } else {
                // When no colour flag was set, this passes -1, which as an ARGB int is opaque
                // white.
                setBackgroundColor(backgroundColor);
            }

        }

        // Recycled after every read; the array must not be used afterwards.
        themeAttributes.recycle();
    }

    public DSGThemeImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);

    }

    public DSGThemeImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);

    }
}
