/*
 * Checks with Robolectric that usage events reach the stub server's logging side. One test taps
 * the English button on the splash screen; the other calls LogApi.logEvent while the server is
 * stopped, then again after it restarts. Both read the recorded events through Logging.events().
 * Both wait with until, which moves the main looper's clock and also sleeps in real time, so the
 * client's network work can finish.
 */
package ae.gov.telvetro.logging;

import ae.gov.telvetro.smartsupplier.StubServerTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ae.belvatro.smartsupplier.R;
import ae.gov.telvetro.p.storage.JsonStorage;
import ae.gov.telvetro.smartsupplier.FromStart;
import ae.gov.telvetro.smartsupplier.login.SplashScreenActivity;
import stubserver.Logging;
import stubserver.StubServer;

/** Usage logging from the start: the events the screens log reach the logging service, or wait offline for the next send. */
@RunWith(RobolectricTestRunner.class)
public class LogApiTest extends StubServerTest {

    @Test
    public void languageChosenOnTheFirstRunIsLogged() {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        FromStart.settle();
        splash.findViewById(R.id.btn_english).performClick();
        until(() -> actions().contains("language_selected"));

        // actions() walks Logging.events() in the same order, so the index of the first
        // "language_selected" action picks that same event out of the raw list.
        JsonObject event = Logging.events().get(actions().indexOf("language_selected"));
        assertEquals("English", event.get("category").getAsString());
        assertEquals("4", event.get("appId").getAsString());
    }

    @Test
    public void eventsSentWithoutTheServiceAreKeptAndSentAfterTheNextSuccess() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server.stop();
        LogApi.logEvent("tab_clicked", "Inbox");
        // The send fails while the server is down, and the wait ends only once the event has been
        // written to the offline file in JsonStorage.
        until(() -> JsonStorage.fileExists(app, "dsg_offlineLogs.txt"));

        // The next start reaches the service again; its first sent event brings the kept one.
        server = StubServer.start();
        app.onCreate();
        LogApi.logEvent("tab_clicked", "More");
        // Two events are expected: the new "More" and the kept "Inbox". The assertion below needs
        // exactly these two in this order: the fresh event first, the kept one after it.
        until(() -> actions().size() >= 2);
        List<String> categories = new ArrayList<>();
        for (JsonObject event : Logging.events()) {
            categories.add(event.get("category").getAsString());
        }
        assertEquals(List.of("More", "Inbox"), categories);
    }

    private static List<String> actions() {
        List<String> actions = new ArrayList<>();
        for (JsonObject event : Logging.events()) {
            actions.add(event.get("action").getAsString());
        }
        return actions;
    }

    /** Lets app time and real time pass (the client's own retries included) until the condition holds. */
    private static void until(BooleanSupplier condition) {
        // At most 120 rounds: 120 × 200 ms = 24 s of app clock and at least 12 s of real sleep. If
        // the condition still fails, the final assertTrue fails the test.
        for (int i = 0; i < 120 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
