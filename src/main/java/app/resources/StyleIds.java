package app.resources;

/**
 * Style resource ids as int constants (type 0x7f13), names in ascending order. Callers copy each
 * value at compile time; res/values/public.xml pins each number to its style.
 */
public final class StyleIds {
    public static final int borderButton = 2131951617;
    public static final int borderRoundedCornerButton = 2131951618;
    public static final int linkButton = 2131951619;
    public static final int linkButton_nopadding = 2131951620;
    public static final int normalButton = 2131951622;
    public static final int secondaryButton = 2131951623;
}
