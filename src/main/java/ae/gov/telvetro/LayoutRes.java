package ae.gov.telvetro;

/**
 * Layout resource ids as int constants, one per layout file name, in ascending order of name and
 * number. Callers get a copy of each value at compile time; res/values/public.xml pins each of
 * these numbers to its layout.
 */
public final class LayoutRes {
    public static final int progress_loader = 2131558543;
    public static final int spinner_row = 2131558561;
}
