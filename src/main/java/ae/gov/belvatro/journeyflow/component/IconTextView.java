/*
 * Text view that displays glyphs from a bundled icon font. The glyph_font attribute picks the
 * solid or regular glyph font, which is set as the typeface, and the text is centred. Every
 * constructor goes through initUI, which reads that attribute from the theme.
 */
package ae.gov.belvatro.journeyflow.component;

import ae.gov.belvatro.journeyflow.utils.GlyphStyle;

import app.resources.FontResources;
import app.journey.core.base.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;

public class IconTextView extends androidx.appcompat.widget.AppCompatTextView {
    private Context context;

    public IconTextView(Context context) {
        super(context);
        this.context = context;
        initUI(context, null, 0);
    }

    private void initUI(Context context, AttributeSet attrs, int defStyleAttr) {

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                StyleableIds.IconTextView,
                0, 0);

        try {
            // When there are no attributes, or glyph_font is unset, the regular font id is the
            // default.
            int font = a.getInt(StyleableIds.IconTextView_glyph_font, FontResources.smartdubaiglyphsregular);

            // Any style other than GLYPHSOLID, including unrecognised ones, falls through to the
            // regular font.
            switch (GlyphStyle.getEnum(font)) {
                case GLYPHREGULAR:
                default:
                    font = FontResources.smartdubaiglyphsregular;
                    break;
                case GLYPHSOLID:
                    font = FontResources.smartdubaiglyphssolid;
                    break;
            }

            setGravity(Gravity.CENTER);
            this.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(context, font));

        } finally {
            // Recycling in finally releases the TypedArray even if loading the font throws.
            a.recycle();
        }
    }

    public IconTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
        // This constructor, which the framework uses when inflating from XML, also clears the
        // content description.
        setContentDescription(null);
        initUI(context, attrs, 0);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initUI(context, attrs, defStyleAttr);
    }


}
