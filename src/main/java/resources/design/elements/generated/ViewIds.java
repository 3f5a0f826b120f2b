package resources.design.elements.generated;

/**
 * View ids as int constants (type 0x7f0a), the same numbers as app.resources.ViewIds gives these
 * names. Callers copy each value at compile time.
 */
public final class ViewIds {
    public static final int key = 2131362218;
    public static final int label = 2131362219;
    public static final int placeholder = 2131362410;
    public static final int value = 2131362752;
}
