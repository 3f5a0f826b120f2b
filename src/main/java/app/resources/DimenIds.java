package app.resources;

/**
 * Dimension resource ids as int constants (type 0x7f07), names in ascending order. Callers copy
 * each value at compile time; res/values/public.xml pins each number to its dimension.
 */
public final class DimenIds {
    public static final int dsg_small_text_size = 2131165184;
    public static final int fivedp = 2131165186;
    public static final int fourtydp = 2131165188;
    public static final int hundreddp = 2131165189;
    public static final int onedp = 2131165192;
    public static final int spacing_1 = 2131165195;
    public static final int spacing_1x = 2131165196;
    public static final int spacing_2x = 2131165197;
    public static final int spacing_4x = 2131165198;
    public static final int spacing_5x = 2131165199;
    public static final int spacing_6x = 2131165200;
    public static final int spacing_8x = 2131165201;
    public static final int tendp = 2131165202;
    public static final int thirtydp = 2131165203;
    public static final int twentyfivedp = 2131165205;
}
