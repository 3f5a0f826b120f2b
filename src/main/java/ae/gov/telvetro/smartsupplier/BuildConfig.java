package ae.gov.telvetro.smartsupplier;

public final class BuildConfig {

    public static final Integer PRIORITY_HIGH = Integer.valueOf(3);
    public static final Integer PRIORITY_LOW = Integer.valueOf(1);
    public static final Boolean production = Boolean.TRUE;
}
