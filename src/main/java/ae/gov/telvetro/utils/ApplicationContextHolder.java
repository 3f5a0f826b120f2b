package ae.gov.telvetro.utils;

import android.content.Context;

/**
 * Keeps the application context for objects that outlive an activity.
 */
public final class ApplicationContextHolder {
    private final Context context;

    public ApplicationContextHolder(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
