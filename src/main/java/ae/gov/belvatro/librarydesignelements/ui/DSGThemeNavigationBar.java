/*
 * Paints a RelativeLayout's background from the active theme once, during construction, based on
 * the theme_background value of the DSGThemeView styleable.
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

public class DSGThemeNavigationBar extends RelativeLayout {

    public DSGThemeNavigationBar(Context context) {
        super(context);
        init(context, null, 0);
    }

    public DSGThemeNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public DSGThemeNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, ThemeStyleables.DSGThemeView);

        Theme activeTheme = ThemeManager.getInstance().getActiveTheme(context);

        if (typedArray.hasValue(ThemeStyleables.DSGThemeView_theme_background)) {
            int foregroundID = typedArray.getInt(ThemeStyleables.DSGThemeView_theme_background, 0);
            // Value 1 uses the theme's icon drawable when getIconPath is non-empty, and the
            // primary colour otherwise. Value 2 always gives the primary colour. Any other value,
            // or a missing attribute, keeps the background from XML.
            if (foregroundID == 1) {
                if (activeTheme.getIconPath().isEmpty()) {
                    setBackgroundColor(activeTheme.getPrimaryColor());
                } else {
                    Drawable navBarBackground = activeTheme.getIconDrawable(context);
                    setBackgroundDrawable(navBarBackground);
                }
            } else if (foregroundID == 2) {
                setBackgroundColor(activeTheme.getPrimaryColor());
            }
        }
        // Returns the array once the branches are done; no attribute is read after this.
        typedArray.recycle();
    }


}
