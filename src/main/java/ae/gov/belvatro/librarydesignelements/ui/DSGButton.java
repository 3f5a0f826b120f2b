/*
 * Button that, in an Arabic locale, replaces the font set by DSGThemeButton with
 * ge_ss_two_bold.otf when the current typeface is bold and ge_ss_two_light.otf otherwise.
 */
package ae.gov.belvatro.librarydesignelements.ui;

import ae.gov.telvetro.utils.LocaleUtils2;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class DSGButton extends DSGThemeButton {

    public DSGButton(Context context) {
        super(context);
    }

    /**
     * Runs after the parent constructor, so in Arabic it overrides any theme_font choice,
     * including a gotham font picked because of theme_locale English. A medium weight is not bold,
     * so it becomes light. Only the constructors taking an AttributeSet call this method.
     */
    private void setCustomFont(Context context, AttributeSet attrs) {

        if (!LocaleUtils2.isArabic()) {
            return;
        }

        Typeface typeface = getTypeface();

        if (typeface != null && typeface.isBold()) {

            setCustomFont(context, "ge_ss_two_bold.otf");
        } else {
            setCustomFont(context, "ge_ss_two_light.otf");

        }
    }

    public DSGButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, attrs);

    }

    public DSGButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setCustomFont(context, attrs);
    }


    /**
     * The parent constructor's font call also lands here through virtual dispatch; it behaves the
     * same as the parent's version.
     */
    @Override
    public boolean setCustomFont(Context ctx, String customFont) {
        Typeface tf = Typeface.createFromAsset(ctx.getAssets(), customFont);

        setTypeface(tf);
        return true;
    }
}
