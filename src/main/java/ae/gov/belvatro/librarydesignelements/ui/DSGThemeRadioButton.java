/*
 * Colours a radio button's label text from the active theme with one ColorStateList, built in
 * init, which every constructor calls after the superclass is set up.
 */
package ae.gov.belvatro.librarydesignelements.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import ae.gov.telvetro.theme.ThemeManager;
import ae.gov.telvetro.theme.model.Theme;

public class DSGThemeRadioButton extends AppCompatRadioButton {
    public DSGThemeRadioButton(Context context) {
        super(context);
        init(context);
    }

    public DSGThemeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DSGThemeRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        Theme activeTheme = ThemeManager.getInstance().getActiveTheme(context);

        int[] colors = new int[]{
                activeTheme.getSecondaryShade(),
                activeTheme.getPrimaryColor(),
                activeTheme.getSecondaryColor()};

        // Specs are matched in order, and the first match wins. Pressed gives the secondary shade,
        // unpressed and unchecked gives the primary colour, and unpressed and checked gives the
        // secondary colour. Together they cover every pressed and checked combination, so a
        // pressed, checked button still takes the shade.
        int[][] attrs = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{-android.R.attr.state_pressed, -android.R.attr.state_checked},
                new int[]{-android.R.attr.state_pressed, android.R.attr.state_checked}
        };

        ColorStateList colorStateList = new ColorStateList(attrs, colors);

        setTextColor(colorStateList);
    }
}
