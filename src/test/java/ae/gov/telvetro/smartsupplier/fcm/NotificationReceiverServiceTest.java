/*
 * Feeds Firebase-style intents to NotificationReceiverService after a sign-in, and checks what the
 * stub's Push store registers and which screen the posted notifications open. deliver creates the
 * service and hands it each intent, message builds a message intent from key/value pairs, and the
 * last posted notification's content intent is read back. Every test starts signed out, so the
 * third test sees the signed-out routing.
 */
package ae.gov.telvetro.smartsupplier.fcm;

import ae.gov.telvetro.smartsupplier.StubServerTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ae.belvatro.smartsupplier.R;
import ae.gov.telvetro.smartsupplier.FromStart;
import ae.gov.telvetro.smartsupplier.SmartSupplierTabActivity;
import ae.gov.telvetro.smartsupplier.TabScreens;
import ae.gov.telvetro.smartsupplier.inbox.InboxFragment;
import ae.gov.telvetro.smartsupplier.login.SplashScreenActivity;
import ae.gov.telvetro.utils.AppPreferences;
import app.profile.SessionUtils;
import stubserver.Push;

/** Push token and push messages, delivered to the service as Firebase delivers them, after a login from the start. */
@RunWith(RobolectricTestRunner.class)
public class NotificationReceiverServiceTest extends StubServerTest {

    @Before
    public void signedOut() {
        // Logging out before each test lets the session-less case be tested without an earlier
        // sign-in carrying over.
        SessionUtils.Companion.logout();
    }

    @Test
    public void newTokenIsRegisteredAndTheDeviceIdStored() {
        FromStart.signIn("supplier01", "Supplier#2024");
        // A NEW_TOKEN intent with a "token" extra is how a fresh push token arrives.
        deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "push-token-1"));

        // The device id is read from the preference "DEVICE_ID" with a default of "0", and is used
        // as the key into the stub's registered devices.
        String deviceId = AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getString("DEVICE_ID", "0");
        JsonObject registered = Push.devices().get(deviceId);
        assertEquals("push-token-1", registered.get("pTokenNumber").getAsString());
        // The registration carries the current session id and the login type "SUPP".
        assertEquals(SessionUtils.Companion.getSessionId(), registered.get("pSessionId").getAsString());
        assertEquals("SUPP", registered.get("pLoginType").getAsString());
    }

    @Test
    public void messageNotificationOpensTheTabScreenWithItsExtras() {
        FromStart.signIn("supplier01", "Supplier#2024");
        deliver(message("screenType", "native", "UserAction", "showInboxScreen"));

        Intent opened = openedBy(lastNotification());
        assertEquals(SmartSupplierTabActivity.class.getName(), opened.getComponent().getClassName());
        // The native "showInboxScreen" action is expected to map to the "FRAGMENT_INBOX" menu
        // extra on an intent for the tab activity.
        assertEquals("FRAGMENT_INBOX", opened.getStringExtra("FRAGMENT_MENU"));
        // Launching the tab activity with the notification's own intent shows what a tap on the
        // notification would do.
        SmartSupplierTabActivity tab = Robolectric.buildActivity(SmartSupplierTabActivity.class, opened).setup().get();
        FromStart.settle();
        assertTrue(tab.getIntent().getBooleanExtra("IS_FROM_NOTIFICATION", false));
        // FRAGMENT_INBOX opens the Inbox tab.
        assertTrue(((BottomNavigationView) tab.findViewById(R.id.navigation)).getMenu().findItem(R.id.navigation_inbox).isChecked());
        assertTrue(TabScreens.shownStack(tab).getTopFragment() instanceof InboxFragment);
    }

    @Test
    public void targetsAndExtrasFollowTheSessionAndTheMessage() {
        // Without a signed-in session the splash screen opens; a journey message names its screen,
        // also after an earlier notification that opens another one.
        deliver(message("screenType", "native", "UserAction", "showInboxScreen"));
        // the user dismisses it, so the journey message's notification is the one shown
        ((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // The param extra is a JSON object whose single key and value are expected back as the
        // UserAction and UserActionValue extras.
        deliver(message("screenType", "journey", "journey", "Order", "sequence", "orderDetails",
                "param", "{\"orderId\":\"PO-7\"}"));
        Intent opened = openedBy(lastNotification());
        // With no session the target is the splash screen, while the journey, sequence and
        // "DYNAMIC_SCREEN" extras are still set.
        assertEquals(SplashScreenActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("DYNAMIC_SCREEN", opened.getStringExtra("FRAGMENT_MENU"));
        assertEquals("Order", opened.getStringExtra("journey"));
        assertEquals("orderDetails", opened.getStringExtra("sequence"));
        assertEquals("orderId", opened.getStringExtra("UserAction"));
        assertEquals("PO-7", opened.getStringExtra("UserActionValue"));
    }

    /** What the push delivery hands the app: an intent to the service, which Android creates. */
    private static void deliver(Intent intent) {
        // The service is created the way Android would create it, and handleIntent lets its own
        // action handling route the intent.
        NotificationReceiverService service = Robolectric.buildService(NotificationReceiverService.class).create().get();
        service.handleIntent(intent);
        FromStart.settle();
    }

    private static Intent message(String... pairs) {
        // Every message gets the same title, text and icon. The pairs are then added as extras, so
        // ("screenType", "native") puts screenType = native. An odd count of pairs throws
        // ArrayIndexOutOfBoundsException.
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("title", "Purchase order")
                .putExtra("message", "A purchase order is waiting")
                .putExtra("icon", "org_logo");
        for (int i = 0; i < pairs.length; i += 2) {
            intent.putExtra(pairs[i], pairs[i + 1]);
        }
        return intent;
    }

    private static Notification lastNotification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        java.util.List<Notification> all = shadowOf(manager).getAllNotifications();
        // Takes the most recently posted notification; it throws if none was posted.
        return all.get(all.size() - 1);
    }

    private static Intent openedBy(Notification notification) {
        // The content intent is a PendingIntent, and its shadow gives back the Intent it was built
        // from.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }
}
