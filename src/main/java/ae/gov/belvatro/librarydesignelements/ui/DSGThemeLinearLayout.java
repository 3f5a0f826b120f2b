/*
 * Linear layout that themes its background once, during construction, from theme_background,
 * theme_extra_flags and the active theme. init scans the flags for a candidate drawable and a
 * candidate colour, then applies the same order of checks as DSGThemeImageView. Here, though, the
 * colour flags depend on the style, and SHADOW_IMAGE supplies the logo drawable. The layout editor
 * preview skips theming.
 */
package ae.gov.belvatro.librarydesignelements.ui;

import ae.gov.telvetro.ThemeStyleable;
import ae.gov.telvetro.theme.ThemeManager;
import ae.gov.telvetro.theme.model.Theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.List;

public class DSGThemeLinearLayout extends LinearLayout {


    public DSGThemeLinearLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (isInEditMode()) {
            return;
        }

        TypedArray themeAttributes = context.obtainStyledAttributes(
                attrs, ThemeStyleable.DSGThemeView);

        Theme activeTheme = ThemeManager.getInstance().getActiveTheme(context);

        if (themeAttributes.hasValue(ThemeStyleable.DSGThemeView_theme_background)) {
            int backgroundStyle = themeAttributes.getInt(ThemeStyleable.DSGThemeView_theme_background, 0);

            Drawable bgDrawable = null;

            // -1 marks that no colour flag was found; the final branch below passes it straight to
            // setBackgroundColor, where it means opaque white.
            int backgroundColor = -1;

            if (themeAttributes.hasValue(ThemeStyleable.DSGThemeView_theme_extra_flags)) {

                List<ThemeFlag> flags = ThemeFlag.getFlagsFromAttrValue(themeAttributes.getInt(ThemeStyleable.DSGThemeView_theme_extra_flags, 0));

                // Each flag overwrites the previous candidate, so the last drawable flag and the
                // last colour flag in list order win. BG_DARK and FG_DARK give the same shade, and
                // FG_LIGHT inverts the choice, so a PRIMARY layout gets the secondary tint and any
                // other style gets the primary tint.
                for (int i = 0; i < flags.size(); i++) {
                    ThemeFlag themeFlag = flags.get(i);
                    switch (themeFlag) {
                        case BG_IMAGE:
                            bgDrawable = activeTheme.getBannerDrawable(context);
                            break;
                        case BG_LIGHT:
                            if (backgroundStyle == ButtonStyle.PRIMARY.getValue()) {
                                backgroundColor = activeTheme.getPrimaryTint();
                            } else {
                                backgroundColor = activeTheme.getSecondaryTint();
                            }
                            break;
                        case SHADOW_IMAGE:
                            bgDrawable = activeTheme.getLogoDrawable(context);
                            break;

                        case BG_DARK:
                            if (backgroundStyle == ButtonStyle.PRIMARY.getValue()) {
                                backgroundColor = activeTheme.getPrimaryShade();
                            } else {
                                backgroundColor = activeTheme.getSecondaryShade();
                            }
                            break;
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
            }

            // Only PRIMARY can show a drawable. Example: PRIMARY with SHADOW_IMAGE and BG_DARK
            // shows the logo drawable and ignores the shade. SECONDARY with FG_LIGHT skips the
            // SECONDARY branch, because a colour was found, and falls to the last branch, which
            // applies getPrimaryTint().
            if (backgroundStyle == ButtonStyle.PRIMARY.getValue() && bgDrawable != null) {
                setBackgroundDrawable(bgDrawable);

            } else if (backgroundStyle == ButtonStyle.PRIMARY.getValue() && backgroundColor == -1) {
                setBackgroundColor(activeTheme.getPrimaryColor());
            } else if (backgroundStyle == ButtonStyle.SECONDARY.getValue() && backgroundColor == -1) {
                setBackgroundColor(activeTheme.getSecondaryColor());
            } else if (backgroundStyle == ButtonStyle.WARNING.getValue()) {
                // WARNING ignores all flags, since every branch above requires PRIMARY or
                // SECONDARY.
                setBackgroundColor(activeTheme.getAccentColor());
            } else {
                setBackgroundColor(backgroundColor);
            }

        }

        // Recycled only after every attribute above has been read; the array must not be used
        // afterwards.
        themeAttributes.recycle();
    }


    public DSGThemeLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);

    }

    public DSGThemeLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);

    }
}
