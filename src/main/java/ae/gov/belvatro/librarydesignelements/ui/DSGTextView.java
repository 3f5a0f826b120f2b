/*
 * Text view that, in an Arabic locale, swaps the typeface set up by DSGThemeTextView for
 * ge_ss_two_bold.otf when the current typeface is bold and ge_ss_two_light.otf otherwise.
 */
package ae.gov.belvatro.librarydesignelements.ui;

import ae.gov.telvetro.utils.LocaleUtils2;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class DSGTextView extends DSGThemeTextView {

    public DSGTextView(Context context) {
        super(context);
    }

    /**
     * Hands the asset name to the inherited setCustomFont(Context, String). Only the two
     * constructors taking an AttributeSet call this, so a view built with just a Context keeps the
     * parent's font.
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

    public DSGTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, attrs);

    }

    public DSGTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomFont(context, attrs);

    }


}
