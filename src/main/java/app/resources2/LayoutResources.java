package app.resources2;

/**
 * Layout resource ids as int constants, one per layout file name, in ascending order of name and
 * number. Callers get a copy of each value at compile time; res/values/public.xml pins each of
 * these numbers to its layout.
 */
public final class LayoutResources {
    public static final int activity_forget_password = 2131558407;
    public static final int activity_login = 2131558408;
    public static final int activity_terms_condition_lib = 2131558414;
    public static final int fingerprint_bottom_sheet = 2131558443;
}
