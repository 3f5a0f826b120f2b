package ae.gov.telvetro.utils;

import ae.gov.telvetro.smartsupplier.BuildConfig;

/**
 * The app's debug feature flag: on in builds that are not production builds. When it is on,
 * logging runs in debug mode against the sandbox and crash reports are not sent.
 */
public final class FeatureFlags {

    public static final FeatureFlags INSTANCE = new FeatureFlags();

    private FeatureFlags() {
    }

    public final boolean isEnabled() {
        return !BuildConfig.production;
    }
}
