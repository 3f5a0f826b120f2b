/*
 * Sets a RelativeLayout's background from the active theme during construction, combining the
 * theme_background style value with optional theme_extra_flags. The flag pass collects at most one
 * drawable and one tone colour. A single decision after the loop then picks the drawable, a base
 * colour, the accent colour or the tone.
 */
package ae.gov.belvatro.librarydesignelements.ui;

import ae.gov.telvetro.ThemeStyleables;
import ae.gov.telvetro.theme.ThemeManager;
import ae.gov.telvetro.theme.model.Theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.List;

public class DSGThemeRelativeLayout extends RelativeLayout {


    public DSGThemeRelativeLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public DSGThemeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public DSGThemeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // In the layout editor init stops before ThemeManager is asked for a theme, so the preview
        // keeps the XML background.
        if (isInEditMode())
            return;

        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, ThemeStyleables.DSGThemeView);

        Theme activeTheme = ThemeManager.getInstance().getActiveTheme(context);

        if (typedArray.hasValue(ThemeStyleables.DSGThemeView_theme_background)) {
            int backgroundId = typedArray.getInt(ThemeStyleables.DSGThemeView_theme_background, 0);

            Drawable backgroundDrawable = null;

            // -1 means no tone flag was seen. If it survives to the final else branch it is drawn
            // as opaque white, since -1 is ARGB 0xFFFFFFFF.
            int bgStyle = -1;
            if (typedArray.hasValue(ThemeStyleables.DSGThemeView_theme_extra_flags)) {

                List<ThemeFlag> bgFlags = ThemeFlag.getFlagsFromAttrValue(
                        typedArray.getInt(ThemeStyleables.DSGThemeView_theme_extra_flags, 0));

                // Flags are only collected here. When several set the same variable, the last one
                // in the list wins; for example, BG_DARK then FG_LIGHT leaves the secondary tint.
                for (int i = 0; i < bgFlags.size(); i++) {

                    ThemeFlag themeFlag = bgFlags.get(i);

                    // Every entry must be non-null, because a switch on a null enum throws
                    // NullPointerException.
                    switch (themeFlag) {
                        case BG_IMAGE:
                            backgroundDrawable = activeTheme.getBannerDrawable(context);
                            break;
                        case BG_DARK:
                            bgStyle = activeTheme.getPrimaryShade();
                            break;
                        case BG_LIGHT:
                            bgStyle = activeTheme.getPrimaryTint();
                            break;
                        case FG_DARK:
                            bgStyle = activeTheme.getSecondaryShade();
                            break;
                        case FG_LIGHT:
                            bgStyle = activeTheme.getSecondaryTint();
                            break;
                        case SHADOW_IMAGE:
                            backgroundDrawable = activeTheme.getLogoDrawable(context);
                            break;
                        case TOOL_BAR:
                            // TOOL_BAR supplies the theme's icon drawable and is handled like the
                            // other image flags.
                            backgroundDrawable = activeTheme.getIconDrawable(context);
                            break;
                        default:
                            break;
                    }

                }

            }
            // Only PRIMARY uses a collected drawable, and it wins over any tone. PRIMARY or
            // SECONDARY with a tone fall to the last branch and draw that tone. WARNING ignores
            // flags and draws the accent colour.
            if (backgroundId == ButtonStyle.PRIMARY.getValue() && backgroundDrawable != null) {
                setBackgroundDrawable(backgroundDrawable);
            } else if (backgroundId == ButtonStyle.PRIMARY.getValue() && bgStyle == -1) {
                setBackgroundColor(activeTheme.getPrimaryColor());
            } else if (backgroundId == ButtonStyle.SECONDARY.getValue() && bgStyle == -1) {
                setBackgroundColor(activeTheme.getSecondaryColor());
            } else if (backgroundId == ButtonStyle.WARNING.getValue()) {
                setBackgroundColor(activeTheme.getAccentColor());
            } else {
                setBackgroundColor(bgStyle);
            }
        }
        typedArray.recycle();
    }


}
