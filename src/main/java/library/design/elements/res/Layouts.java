package library.design.elements.res;

/**
 * Layout resource ids as int constants, one per layout file name, in ascending order of name and
 * number. Callers get a copy of each value at compile time; res/values/public.xml pins each of
 * these numbers to its layout.
 */
public final class Layouts {
    public static final int datepickerview = 2131558428;
    public static final int headerview = 2131558462;
    public static final int hint_text_area_view = 2131558464;
    public static final int input_field_view = 2131558488;
}
