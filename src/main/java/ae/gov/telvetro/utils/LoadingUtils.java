package ae.gov.telvetro.utils;

import ae.gov.telvetro.loader.ProgressLoader;

import android.app.Activity;

/**
 * Shows and hides the loading dialog of a whole activity (one loader per activity, through
 * ProgressLoader).
 */
public final class LoadingUtils {

    private LoadingUtils() {
    }

    public static void showLoading(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ProgressLoader.getInstance(activity, tag(activity)).show2();
    }

    public static void hideLoading(Activity activity) {
        if (activity == null) {
            return;
        }
        ProgressLoader.getInstance(activity, tag(activity)).hide();
    }

    private static String tag(Activity activity) {
        return activity.getClass().getName() + "@" + System.identityHashCode(activity);
    }
}
