package library.design.elements.res;

/**
 * Color resource ids as int constants (type 0x7f06), names in ascending order. Callers copy each
 * value at compile time; res/values/public.xml pins each number to its colour.
 */
public final class Colors {
    public static final int toolTipBg = 2131099705;
}
