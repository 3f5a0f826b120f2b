/*
 * Checkbox whose box icon is replaced during construction by the checkbox2 and checkboxselected2
 * drawables, both tinted with the active theme's primary colour through CommonUtils.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import app.databinding.DrawableIds;

public class DSGThemeCheckBox extends AppCompatCheckBox {

    public DSGThemeCheckBox(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {

        Drawable unchecked = ContextCompat.getDrawable(context, DrawableIds.checkbox2);
        Drawable checked = ContextCompat.getDrawable(context, DrawableIds.checkboxselected2);


        ColorFilter colorFilter = CommonUtils.createColorFilter(ThemeManager.getInstance().getActiveTheme(context).getPrimaryColor());


        // The negated state_checked entry matches only when the view is not checked, so the two
        // entries never overlap, and the checked state alone decides which tinted drawable shows.
        StateListDrawable drawable = new StateListDrawable();

        drawable.addState(new int[]{android.R.attr.state_checked}, CommonUtils.tintDrawable(getContext(), colorFilter, checked));
        drawable.addState(new int[]{-android.R.attr.state_checked}, CommonUtils.tintDrawable(getContext(), colorFilter, unchecked));

        // Set after super, so it replaces any android:button given in XML. The theme colour is
        // read only once, so a later theme change needs a new view.
        setButtonDrawable(drawable);

    }

    public DSGThemeCheckBox(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DSGThemeCheckBox(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
