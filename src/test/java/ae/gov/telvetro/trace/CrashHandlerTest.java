/*
 * Lets a worker thread die from an uncaught IllegalStateException, then checks that CrashHandler
 * reports a pending crash. It replays Application.onCreate as the next start; after that the
 * pending crash must be gone, and the newest logging event must be an app_crash carrying the
 * exception's text.
 */
package ae.gov.telvetro.trace;

import ae.gov.telvetro.smartsupplier.StubServerTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ae.gov.telvetro.smartsupplier.FromStart;
import stubserver.Logging;

/** Crash reports: a crash is stored by the app's handler, and the next start sends it to the logging service. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest extends StubServerTest {

    @Test
    public void crashIsStoredAndTheNextStartSendsAndClearsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker failed");
        });
        worker.start();
        // join returns only after the thread has ended, and the uncaught-exception handler runs on
        // that thread before it ends, so the crash is already stored when the check below runs.
        worker.join();
        assertTrue(CrashHandler.hasPendingCrash(app));

        app.onCreate();
        FromStart.settle();

        assertFalse(CrashHandler.hasPendingCrash(app));
        List<JsonObject> events = Logging.events();
        JsonObject crash = events.get(events.size() - 1);
        assertEquals("app_crash", crash.get("action").getAsString());
        assertTrue(crash.get("otherInfo").getAsString().contains("IllegalStateException: worker failed"));
    }
}
