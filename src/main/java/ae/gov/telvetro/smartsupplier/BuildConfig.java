package ae.gov.telvetro.smartsupplier;

public final class BuildConfig {

    public static final Integer PRIORITY_HIGH = Integer.valueOf(3);
    public static final Integer PRIORITY_LOW = Integer.valueOf(1);
    public static final Boolean production = Boolean.TRUE;
    /** Version of the server build the app is made for; sent with bug reports. */
    public static final Integer DOCKER_VERSION = Integer.valueOf(1);
}
