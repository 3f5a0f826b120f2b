package app.journey.core.base;

/**
 * Styleable attribute arrays: each int[] holds attribute ids in ascending order, and each
 * Name_attr constant is the position of that attribute in the array, as TypedArray indexes it.
 */
public final class StyleableIds {
    public static final int[] IconTextView = { 2130968580 };
    public static final int IconTextView_glyph_font = 0;
}
