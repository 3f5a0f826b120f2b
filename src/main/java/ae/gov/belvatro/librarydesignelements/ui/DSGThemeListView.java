/*
 * Styles a ListView from the active theme while it is built. theme_background picks a base colour,
 * and theme_extra_flags can swap in a theme image or a darker or lighter tone. The list selector's
 * shapes are then recoloured with the secondary colour. Every constructor calls init after the
 * superclass has set up the view. The background step and the selector step are independent of
 * each other, and the TypedArray is recycled in the finally block after the selector step.
 */
package ae.gov.belvatro.librarydesignelements.ui;

import ae.gov.telvetro.ThemeStyleables;
import ae.gov.telvetro.theme.ThemeManager;
import ae.gov.telvetro.theme.model.Theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.ListView;

import java.util.List;

public class DSGThemeListView extends ListView {
    private static final String TAG = DSGThemeListView.class.getName();

    public DSGThemeListView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public DSGThemeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public DSGThemeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * defStyleAttr is accepted but not passed to obtainStyledAttributes, so values come only from
     * the XML attributes and the context theme.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, ThemeStyleables.DSGThemeView);

        Theme activeTheme = ThemeManager.getInstance().getActiveTheme(context);

        if (typedArray.hasValue(ThemeStyleables.DSGThemeView_theme_background)) {
            // The value 1 gives the primary colour and 2 the secondary colour. Any other value
            // leaves the background alone unless the flag pass below sets it.
            int foregroundID = typedArray.getInt(ThemeStyleables.DSGThemeView_theme_background, 0);
            Drawable backgroundDrawable = null;

            if (foregroundID == 1){
                setBackgroundColor(activeTheme.getPrimaryColor());
            }
            else if (foregroundID == 2){
                setBackgroundColor(activeTheme.getSecondaryColor());
            }

            // -1 marks that no tone flag has been seen. If it reaches the last else branch it is
            // drawn as ARGB 0xFFFFFFFF, which is opaque white.
            int bgStyle = -1;
            if (typedArray.hasValue(ThemeStyleables.DSGThemeView_theme_extra_flags)) {

                List<ThemeFlag> bgFlags = ThemeFlag.getFlagsFromAttrValue(
                        typedArray.getInt(ThemeStyleables.DSGThemeView_theme_extra_flags, 0));

                // State from earlier flags carries over, and the background is reapplied at the
                // end of every iteration, so the last iteration decides the result. With an empty
                // flag list, the colour from the step above stays.
                for (int i = 0; i < bgFlags.size(); i++) {

                    ThemeFlag themeFlag = bgFlags.get(i);

                    // Null entries skip the switch but still run the background choice below.
                    if (themeFlag != null) {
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
                            default:
                                break;
                        }
                    }

                    // A theme image wins over tones for PRIMARY, and a tone takes effect only once
                    // bgStyle is no longer -1. For example, PRIMARY with BG_DARK and no image
                    // reaches the last branch and paints the primary shade. WARNING always paints
                    // the accent colour.
                    if (foregroundID == ButtonStyle.PRIMARY.getValue() && backgroundDrawable != null) {
                        setBackgroundDrawable(backgroundDrawable);
                    } else if (foregroundID == ButtonStyle.PRIMARY.getValue() && bgStyle == -1) {
                        setBackgroundColor(activeTheme.getPrimaryColor());
                    } else if (foregroundID == ButtonStyle.SECONDARY.getValue() && bgStyle == -1) {
                        setBackgroundColor(activeTheme.getSecondaryColor());
                    } else if (foregroundID == ButtonStyle.WARNING.getValue()) {
                        setBackgroundColor(activeTheme.getAccentColor());
                    } else {
                        setBackgroundColor(bgStyle);
                    }
                }
            }
        }

        // tint the selector's layer shapes with the theme's secondary color
        try {
            // Every lookup and cast runs before either setColor. A selector of another shape, or
            // one with missing children, therefore throws into the catch before anything is
            // recoloured.
            StateListDrawable sld = (StateListDrawable) getSelector();

            final DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState)sld.getConstantState();
            final Drawable[] children = drawableContainerState.getChildren();
            // Child 0 is recoloured through its first layer, and child 1 through its second layer.
            final LayerDrawable layerDrawable = (LayerDrawable) children[0];
            LayerDrawable layerDrawable2 = (LayerDrawable) children[1];

            GradientDrawable d1 = (GradientDrawable)layerDrawable.getDrawable(0);
            GradientDrawable d2 = (GradientDrawable)layerDrawable2.getDrawable(1);

            d1.setColor(activeTheme.getSecondaryColor());
            d2.setColor(activeTheme.getSecondaryColor());


        } catch (Exception e) {
            String message = e.getMessage();
        }
        finally {
            typedArray.recycle();
        }

    }
}
