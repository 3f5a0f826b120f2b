package ae.gov.belvatro.journeyflow.utils;

/**
 * The glyph_font attribute's values: 0 for the regular glyph font, 1 for the solid one.
 */
public enum GlyphStyle {
    GLYPHREGULAR(0),
    GLYPHSOLID(1);

    int value;

    GlyphStyle(int value) {
        this.value = value;
    }

    /**
     * Unknown values fall back to GLYPHREGULAR rather than null.
     */
    public static GlyphStyle getEnum(int value) {
        for (GlyphStyle data : GlyphStyle.values()) {
            if (data.getValue() == value) {
                return data;
            }
        }
        return GLYPHREGULAR;
    }

    public int getValue() {
        return value;
    }
}
