package library.design.elements.res;

/**
 * View ids as int constants (type 0x7f0a), the same numbers as app.resources.ViewIds gives these
 * names. Callers copy each value at compile time.
 */
public final class Ids {
    public static final int descriptionTextView = 2131362023;
    public static final int hintIcon = 2131362134;
    public static final int label = 2131362219;
    public static final int placeholder = 2131362410;
    public static final int subTitle = 2131362539;
    public static final int title = 2131362668;
}
