package app.resources;

/**
 * Attribute resource ids as int constants (type 0x7f04). Callers copy each value at compile time;
 * res/values/public.xml pins each number to its attribute.
 */
public final class AttrIds {
    public static final int colorPrimary = 2130968579;
}
