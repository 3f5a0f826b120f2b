/*
 * Checked text view that draws theme-tinted checkbox2 and checkboxselected2 icons as its start
 * compound drawable, built once during construction from the active theme's primary colour.
 */
package ae.gov.belvatro.librarydesignelements.ui;

import ae.gov.telvetro.theme.ThemeManager;
import ae.gov.telvetro.utils.CommonUtils;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.core.content.ContextCompat;

import app.databinding.DrawableIds;

public class DSGThemeCheckedTextView extends AppCompatCheckedTextView {


    public DSGThemeCheckedTextView(Context context) {
        super(context);
        init(context, null, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        Drawable unchecked = ContextCompat.getDrawable(context, DrawableIds.checkbox2);
        Drawable checked = ContextCompat.getDrawable(context, DrawableIds.checkboxselected2);


        ColorFilter colorFilter = CommonUtils.createColorFilter(ThemeManager.getInstance().getActiveTheme(context).getPrimaryColor());


        // The state list follows the view's checked state: the first entry needs state_checked to
        // be present, and the second needs it to be absent.
        StateListDrawable drawable = new StateListDrawable();

        drawable.addState(new int[]{android.R.attr.state_checked}, CommonUtils.tintDrawable(getContext(), colorFilter, checked));
        drawable.addState(new int[]{-android.R.attr.state_checked}, CommonUtils.tintDrawable(getContext(), colorFilter, unchecked));


        // Relative placement puts the box on the left in left-to-right layouts and on the right in
        // right-to-left ones. Passing null for the other three slots clears any top, end or bottom
        // drawable set in XML, and intrinsic bounds size the box from the drawable itself.
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);


    }

    public DSGThemeCheckedTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);

    }

    public DSGThemeCheckedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);

    }
}
