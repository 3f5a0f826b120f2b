package app.resources2;

/**
 * Color resource ids as int constants (type 0x7f06), names in ascending order. Callers copy each
 * value at compile time; res/values/public.xml pins each number to its colour.
 */
public final class ColorResources {
    public static final int green = 2131099656;
    public static final int warning_red = 2131099707;
}
