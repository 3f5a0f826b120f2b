package ae.gov.telvetro.smartsupplier;

import ae.gov.telvetro.LifecycleListener;
import ae.gov.telvetro.utils.SessionManager;
import app.profile.SessionUtils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The session idle timeout's callback: when the app comes back to the foreground after the whole
 * countdown ran out in the background, a signed-in session ends the way the app logs out, from the
 * activity on screen. It follows the started activity for that.
 */
final class SessionTimeoutCallback implements LifecycleListener.Callback2, Application.ActivityLifecycleCallbacks {

    private Activity current;

    /** The warning while in the background shows nothing; the session goes on until the timeout. */
    @Override
    public void onSessionTimeout() {
    }

    @Override
    public void onSessionResume() {
        if (current != null && SessionUtils.Companion.getSessionTimeoutMinutes() != null) {
            SessionManager.Companion.logout(current);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (current == activity) {
            current = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
