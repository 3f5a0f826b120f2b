/*
 * Checks the session idle timeout from sign-in on. The test first keeps only the newest observer
 * on the process-wide lifecycle, creates the content provider that starts the process lifecycle
 * owner, and tracks started activities through callbacks, all before signing in. awayFor stops
 * every tracked activity, moves the main looper clock forward and brings the tab back. After two
 * minutes away the tab stays and the user is still signed in; after six the session is a guest one
 * and the app goes to the splash screen and then login.
 */
package ae.gov.telvetro;

import ae.gov.telvetro.smartsupplier.StubServerTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ActivityReflector;
import org.robolectric.util.ReflectionHelpers;

import ae.gov.telvetro.smartsupplier.FromStart;
import ae.gov.telvetro.smartsupplier.SmartSupplierTabActivity;
import ae.gov.telvetro.smartsupplier.login.SplashScreenActivity;
import ae.gov.telvetro.smartsupplier.login.SupplierLoginActivity;
import app.profile.SessionUtils;

/** The session idle timeout, from the start: the app in the background past the timeout and back. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleListenerTest extends StubServerTest {

    /**
     * Activities started and not yet stopped, kept by Started; awayFor stops each of them.
     */
    private final List<Activity> started = new ArrayList<>();

    @Test
    @SuppressWarnings("unchecked")
    public void backWithinTimeoutStaysAndPastItReturnsToLogin() {
        // The process-wide owner outlives the applications of earlier tests in this JVM; a device
        // process has only this start's listener, the last one added.
        LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        List<LifecycleObserver> observers = new ArrayList<>();
        // mObserverMap is a private LifecycleRegistry field, read by reflection to list its
        // observers in the map's order.
        for (Map.Entry<LifecycleObserver, ?> entry : (Iterable<Map.Entry<LifecycleObserver, ?>>) ReflectionHelpers.getField(registry, "mObserverMap")) {
            observers.add(entry.getKey());
        }
        // Keeps only the last observer. With none registered, subList(0, -1) throws, so at least
        // one must exist here.
        for (LifecycleObserver stale : observers.subList(0, observers.size() - 1)) {
            registry.removeObserver(stale);
        }
        // Android creates the manifest's providers at start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // Registered before sign-in so every activity that sign-in starts is tracked.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Started());
        Activity tab = FromStart.signIn("supplier01", "Supplier#2024");
        assertTrue(tab instanceof SmartSupplierTabActivity);

        awayFor(tab, Duration.ofMinutes(2));
        // Two minutes away starts no new activity and keeps the user signed in.
        assertNull(shadowOf(tab).getNextStartedActivity());
        assertFalse(SessionUtils.Companion.isGuest());

        awayFor(tab, Duration.ofMinutes(6));
        // Six minutes away turns the session into a guest one, so the timeout lies between two and
        // six minutes.
        assertTrue(SessionUtils.Companion.isGuest());
        // The splash screen is the activity the tab starts next, and it in turn leads to the login
        // screen.
        Activity splash = FromStart.next(tab);
        assertTrue(splash instanceof SplashScreenActivity);
        assertEquals(SupplierLoginActivity.class, FromStart.next(splash).getClass());
    }

    /** Every started activity stops (the app goes to the background), time passes, the given one comes back. */
    private void awayFor(Activity back, Duration away) {
        // A copy is looped over because performStop fires onActivityStopped, which removes from
        // started; looping over the list itself would throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(started)) {
            // Pause comes before stop, the order the platform uses when an app goes to the
            // background.
            reflector(ActivityReflector.class, activity).performPause();
            reflector(ActivityReflector.class, activity).performStop(false, "background");
        }
        // Moves the looper's clock forward by the given time and runs the tasks that fall due in
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(away);
        // Only the given activity comes back, restarted and then resumed.
        reflector(ActivityReflector.class, back).performRestart(true);
        reflector(ActivityReflector.class, back).performResume(false, "foreground");
        // Runs work posted while resuming so its results can be checked straight after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only start and stop matter to the list; the other callbacks do nothing.
     */
    private final class Started implements Application.ActivityLifecycleCallbacks {
        @Override public void onActivityStarted(Activity activity) { started.add(activity); }
        @Override public void onActivityStopped(Activity activity) { started.remove(activity); }
        @Override public void onActivityCreated(Activity activity, Bundle state) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }
}
