package library.design.elements.res;

/**
 * Dimension resource ids as int constants (type 0x7f07), names in ascending order. Callers copy
 * each value at compile time; res/values/public.xml pins each number to its dimension.
 */
public final class Dimens {
    public static final int five_dp = 2131165185;
    public static final int fourteen_sp = 2131165187;
}
