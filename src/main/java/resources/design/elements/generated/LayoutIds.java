package resources.design.elements.generated;

/**
 * Layout resource ids as int constants, one per layout file name, in ascending order of name and
 * number. Callers get a copy of each value at compile time; res/values/public.xml pins each of
 * these numbers to its layout.
 */
public final class LayoutIds {
    public static final int input_picker_view = 2131558489;
    public static final int key_value_view = 2131558498;
}
