/*
 * Gives a plain View a solid background colour from the active theme at construction, combining
 * theme_background with tone flags from theme_extra_flags. Image flags fall to default and are
 * ignored, so only setBackgroundColor is ever used. In the layout editor init returns before any
 * theme lookup.
 */
package ae.gov.belvatro.librarydesignelements.ui;

import ae.gov.telvetro.ThemeStyleables;
import ae.gov.telvetro.theme.ThemeManager;
import ae.gov.telvetro.theme.model.Theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

public class DSGThemeView extends View {
    public DSGThemeView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public DSGThemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public DSGThemeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (isInEditMode())
            return;

        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, ThemeStyleables.DSGThemeView);

        Theme activeTheme = ThemeManager.getInstance().getActiveTheme(context);

        if (typedArray.hasValue(ThemeStyleables.DSGThemeView_theme_background)) {
            int foregroundID = typedArray.getInt(ThemeStyleables.DSGThemeView_theme_background, 0);

            // null means no tone flag, so no theme colour can be mistaken for its absence.
            Integer bgStyle = null;
            if (typedArray.hasValue(ThemeStyleables.DSGThemeView_theme_extra_flags)) {

                List<ThemeFlag> bgFlags = ThemeFlag.getFlagsFromAttrValue(
                        typedArray.getInt(ThemeStyleables.DSGThemeView_theme_extra_flags, 0));

                // The last tone flag in the list wins; for example, BG_LIGHT then FG_DARK leaves
                // the secondary shade.
                for (int i = 0; i < bgFlags.size(); i++) {

                    ThemeFlag themeFlag = bgFlags.get(i);

                    switch (themeFlag) {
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
                        default:
                            break;
                    }

                }

            }

            // PRIMARY and SECONDARY draw their base colour only when no tone flag was seen. With a
            // tone they fall to the last branch and draw that tone, so PRIMARY with BG_DARK draws
            // the primary shade. WARNING ignores tones.
            if (foregroundID == ButtonStyle.PRIMARY.getValue() && bgStyle == null) {
                setBackgroundColor(activeTheme.getPrimaryColor());
            } else if (foregroundID == ButtonStyle.SECONDARY.getValue() && bgStyle == null) {
                setBackgroundColor(activeTheme.getSecondaryColor());
            } else if (foregroundID == ButtonStyle.WARNING.getValue()) {
                setBackgroundColor(activeTheme.getAccentColor());
            } else {
                // Without a tone this branch is reached only for a style value outside the three
                // styles. It then draws -1, which is opaque white as ARGB 0xFFFFFFFF.
                setBackgroundColor(bgStyle == null ? -1 : bgStyle);
            }

        }
        typedArray.recycle();

    }

}
