package app.res.ids.journeyflow;

/**
 * Style resource ids as int constants (type 0x7f13), names in ascending order. Callers copy each
 * value at compile time; res/values/public.xml pins each number to its style.
 */
public final class StyleIds {
    public static final int AlertDialogTheme = 2131951616;
}
