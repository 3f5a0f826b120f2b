/*
 * Robolectric tests of the login screen, each reached from the splash screen against the stub
 * server. The cases are a password login, a guest entry, remembered credentials with a
 * notification start, a fingerprint login, refused logins, forgot password, failing services, the
 * updated terms screen and the forced update dialog. Before each test the state is that of a start
 * after an earlier one with nobody signed in; after each test the stub server is restarted, so a
 * changed route, app version or terms choice does not reach the next test. loginScreen follows the
 * splash to the login activity, tabScreen checks that the tab activity was started, and the dialog
 * helpers return the message of the alert shown last.
 */
package ae.gov.telvetro.smartsupplier.login;

import ae.gov.telvetro.smartsupplier.StubServerTest;
import ae.gov.telvetro.smartsupplier.FromStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import ae.belvatro.smartsupplier.R;
import ae.gov.telvetro.smartsupplier.SmartSupplierTabActivity;
import ae.gov.telvetro.smartsupplier.TabScreens;
import ae.gov.telvetro.smartsupplier.ViewIds;
import ae.gov.telvetro.smartsupplier.helpers.AppHelper;
import ae.gov.telvetro.smartsupplier.helpers.TextCipher;
import ae.gov.telvetro.smartsupplier.termsandconditions.UpdatedTermsActivity;
import ae.gov.telvetro.utils.AppPreferences;
import app.auth.token.ApiToken;
import app.login.LoginManager;
import app.net.status.SdkPreferences;
import app.profile.SessionUtils;
import app.resources2.StringIds;
import stubserver.AppVersion;
import stubserver.StubServer;

/** The login screen's jobs, each run from the splash screen against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SupplierLoginTest extends StubServerTest {

    /**
     * The form in which the stub records a call, method then path; it is compared with whole
     * recorded entries through contains.
     */
    private static final String LOGIN = "POST /secure/portal/supplier/app/userlogin/1.0.0/esmaloginencrypt";

    /** A start after an earlier one (language stored, version seen), nobody signed in or remembered. */
    @Before
    public void startedBefore() {
        // The language and VersionCode make the splash go straight to login; the maintenance keys
        // are removed so no stored window stops it.
        AppHelper.INSTANCE.getPreferences(context()).edit().putBoolean("arabic", false).commit();
        AppPreferences.getInstance(context()).putInt("VersionCode", 1);
        AppPreferences.getInstance(context()).remove("maintenanceStart");
        AppPreferences.getInstance(context()).remove("maintenanceEnd");
        // Clears the SDK preferences file and resets the login session and API token, so nothing
        // signed in or remembered by an earlier test is read here.
        context().getSharedPreferences("SDK_PREFERENCES", 0).edit().clear().commit();
        LoginManager.Companion.getInstance().resetSession();
        ApiToken.Companion.clearToken();
    }

    /** The terms choices and the app version that a test changed at the stub are the data's again. */
    @After
    public void freshServer() throws Exception {
        stopServer();
        startServer();
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static void settle() throws InterruptedException {
        FromStart.settle();
    }

    /** Splash (launched with the given extras) to the login screen it opens. */
    private static Activity loginScreen(Intent launch) throws Exception {
        // The login activity is built from the splash's own intent, so any extras the splash
        // passes on, such as IS_FROM_NOTIFICATION, reach it.
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        settle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SupplierLoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SupplierLoginActivity.class, next).setup().get();
    }

    private static Activity loginScreen() throws Exception {
        return loginScreen(new Intent(context(), SplashScreenActivity.class));
    }

    private static void type(Activity login, String user, String password) {
        ((EditText) login.findViewById(ViewIds.loginUsername)).setText(user);
        ((EditText) login.findViewById(ViewIds.loginPassword)).setText(password);
    }

    /**
     * Takes the next started intent and requires it to open the tab activity; the call log is the
     * failure message, so a failed login shows which services were called.
     */
    private static Intent tabScreen(Activity login) {
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull(server.calls().toString(), next);
        assertEquals(SmartSupplierTabActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void passwordLoginStoresSessionAndTokenAndOpensTheTabs() throws Exception {
        // a Wi-Fi-only device, connected: it has no mobile network
        ShadowConnectivityManager network = shadowOf(context().getSystemService(ConnectivityManager.class));
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Activity login = loginScreen();
        type(login, "supplier01", "Supplier#2024");
        login.findViewById(ViewIds.btnlogin).performClick();
        settle();

        Intent tabs = tabScreen(login);
        assertTrue(server.calls().contains(LOGIN));
        // The tab screen's intent carries the typed credentials encrypted with TextCipher;
        // decrypting gives them back unchanged.
        assertEquals("supplier01", TextCipher.Companion.decrypt(tabs.getStringExtra("fingerprint_username")));
        assertEquals("Supplier#2024", TextCipher.Companion.decrypt(tabs.getStringExtra("fingerprint_password")));
        assertNotNull(SessionUtils.Companion.getSessionId());
        // The session keeps the user name in upper case and the party id the stub gives this user.
        assertEquals("SUPPLIER01", SessionUtils.Companion.getUserName());
        assertEquals("5001", LoginManager.Companion.getInstance().getSession().getPartyId());
        assertFalse(SessionUtils.Companion.isGuest());
        assertNotNull(ApiToken.Companion.getAccessToken());
        assertTrue(login.isFinishing());
    }

    @Test
    public void guestLoginOpensTheTabsAsAGuestWithoutSigningIn() throws Exception {
        Activity login = loginScreen();
        // The call count is taken before the guest tap, so only the calls made after it are
        // searched for a login request.
        int calls = server.calls().size();
        login.findViewById(ViewIds.btn_guest_sign_in).performClick();
        settle();

        Intent tabs = tabScreen(login);
        assertNull(tabs.getStringExtra("fingerprint_username"));
        assertTrue(SessionUtils.Companion.isGuest());
        assertNull(SessionUtils.Companion.getSessionId());
        assertFalse(server.calls().subList(calls, server.calls().size()).contains(LOGIN));
    }

    @Test
    public void rememberedUserIsFilledOnALaterStartAndANotificationStartLogsInByItself() throws Exception {
        Activity first = loginScreen();
        type(first, "supplier01", "Supplier#2024");
        // Ticks "login automatically" before signing in; the stored password must not contain the
        // typed text, so it is not kept as plain text.
        first.findViewById(ViewIds.checkbox_login_automatically).performClick();
        first.findViewById(ViewIds.btnlogin).performClick();
        settle();
        tabScreen(first);
        assertFalse("stored as plain text", SdkPreferences.store.getString(context(), "USER_PASSWORD").contains("Supplier"));

        Activity later = loginScreen();
        assertEquals("supplier01", ((EditText) later.findViewById(ViewIds.loginUsername)).getText().toString());
        assertEquals("Supplier#2024", ((EditText) later.findViewById(ViewIds.loginPassword)).getText().toString());
        // A later start fills both fields but does not sign in by itself.
        assertNull(shadowOf(later).getNextStartedActivity());

        // The session is reset so the notification start has to sign in again; that start signs in
        // with the remembered credentials without a tap and passes the notification extra on to
        // the tab screen.
        LoginManager.Companion.getInstance().resetSession();
        Intent fromNotification = new Intent(context(), SplashScreenActivity.class).putExtra("IS_FROM_NOTIFICATION", true);
        Activity notified = loginScreen(fromNotification);
        settle();
        Intent tabs = tabScreen(notified);
        assertTrue(tabs.getBooleanExtra("IS_FROM_NOTIFICATION", false));
        assertNotNull(SessionUtils.Companion.getSessionId());
    }

    /**
     * On a device with an enrolled finger and a secure lock screen, a user who took the tab screen's
     * offer is shown the fingerprint sheet at the next start: an unknown finger is refused there, a
     * known one signs the stored user in.
     */
    @Test
    public void fingerprintLoginSignsTheStoredUserIn() throws Exception {
        // Fingerprint login needs the permission, the hardware feature, a secure lock screen,
        // detected hardware and one enrolled finger; the tab screen's offer dialog is found by its
        // scan-finger text among all shown dialogs and accepted with its positive button.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        shadowOf(context().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        shadowOf(context().getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        ShadowFingerprintManager finger = Shadow.extract(context().getSystemService(FingerprintManager.class));
        finger.setIsHardwareDetected(true);
        finger.setDefaultFingerprints(1);
        FromStart.signIn("supplier01", "Supplier#2024");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (TabScreens.texts(dialog.getWindow().getDecorView()).contains(context().getString(R.string.msg_scan_finger))) {
                ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            }
        }

        // At the next start the fingerprint sheet is the latest dialog; a failed scan changes its
        // status text and starts nothing.
        Activity login = FromStart.toLogin();
        TextView status = ShadowDialog.getLatestDialog().findViewById(ViewIds.textView_fingerprint_status);
        assertEquals("Touch the fingerprint sensor", status.getText().toString());
        finger.authenticationFails();
        assertEquals(context().getString(StringIds.fingerprint_not_recognized), status.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());

        int calls = server.calls().size();
        // A recognised finger sends a login request with the stored user, counted only among the
        // calls made after this point.
        finger.authenticationSucceeds();
        settle();
        tabScreen(login);
        assertTrue(server.calls().subList(calls, server.calls().size()).contains(LOGIN));
        assertEquals("SUPPLIER01", SessionUtils.Companion.getUserName());
    }

    /** Taps login with the given fields and returns the message of the error dialog it shows. */
    private static String dialogAfterLogin(Activity login, String user, String password) throws Exception {
        // The dialog record is reset so the dialog read afterwards is the one this tap produced;
        // the login must start no other screen.
        ShadowAlertDialog.reset();
        type(login, user, password);
        login.findViewById(ViewIds.btnlogin).performClick();
        settle();
        assertNull(shadowOf(login).getNextStartedActivity());
        return latestDialogMessage(StringIds.Error);
    }

    /** The message of the dialog shown last, whose title must be the given one. */
    private static String latestDialogMessage(int title) {
        // The call log is the failure message, so a missing dialog shows what the server was
        // asked.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(server.calls().toString(), dialog);
        assertEquals(context().getString(title), shadowOf(dialog).getTitle().toString());
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void refusedLoginsShowTheMessageOfTheirCode() throws Exception {
        Activity login = loginScreen();
        // 405: the server does not confirm a supplier (wrong password, or not a supplier at all)
        assertEquals(context().getString(StringIds.msg_wrong_credentials), dialogAfterLogin(login, "supplier01", "wrong"));
        assertEquals(context().getString(StringIds.msg_wrong_credentials), dialogAfterLogin(login, "employee01", "Employee#2024"));
        // 406: a locked account
        assertEquals(context().getString(StringIds.msg_user_locked), dialogAfterLogin(login, "locked01", "Locked#2024"));
        // empty fields: the message, and no request
        int calls = server.calls().size();
        assertEquals(context().getString(StringIds.empty_credentials_fields), dialogAfterLogin(login, "supplier01", ""));
        assertEquals(context().getString(StringIds.empty_credentials_fields), dialogAfterLogin(login, "", "Supplier#2024"));
        assertEquals(calls, server.calls().size());
    }

    /** Sends the forgot password screen's fields and returns the message of the dialog it shows. */
    private static String dialogAfterSend(Activity forgot, String user, String contact) throws Exception {
        // Resets the dialog record, fills the user name and the registered contact, sends them,
        // and returns the message of the forgot password dialog.
        ShadowAlertDialog.reset();
        ((EditText) forgot.findViewById(ViewIds.forgetPassUsername)).setText(user);
        ((EditText) forgot.findViewById(ViewIds.forgetPassRegistered)).setText(contact);
        forgot.findViewById(ViewIds.sendButton).performClick();
        settle();
        return latestDialogMessage(StringIds.lbl_forgot_password_title);
    }

    @Test
    public void forgotPasswordSucceedsOnlyWithTheUsersRegisteredContact() throws Exception {
        Activity login = loginScreen();
        login.findViewById(ViewIds.forgetPassword).performClick();
        Activity forgot = FromStart.next(login);
        assertTrue(forgot instanceof SupplierForgetPasswordActivity);
        assertEquals(context().getString(StringIds.mess_forget_pass_success), dialogAfterSend(forgot, "supplier01", "0501234567"));
        // The same user with a contact other than the registered one gets the failure message.
        assertEquals(context().getString(StringIds.mess_forget_pass_fail), dialogAfterSend(forgot, "supplier01", "0502223333"));

        // opened offline, sent once the connection is back
        ShadowConnectivityManager network = shadowOf(context().getSystemService(ConnectivityManager.class));
        // The screen is opened while the mobile network is disconnected, and the network comes
        // back before Send is tapped; the send then succeeds as usual.
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        login.findViewById(ViewIds.forgetPassword).performClick();
        Activity offline = FromStart.next(login);
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(context().getString(StringIds.mess_forget_pass_success), dialogAfterSend(offline, "supplier01", "0501234567"));
    }

    @Test
    public void failingServicesShowTheServiceOrGeneralFailure() throws Exception {
        Activity login = loginScreen();
        // The finally block restarts the stub at once, so the routes changed here are undone even
        // when an assertion fails.
        try {
            // 400: the profile of a signed-in supplier can't be had
            server.route("misc/1.0.0/esmagetmyinfo", call -> new StubServer.Reply(503, "{}"));
            assertEquals(context().getString(StringIds.msg_webservice_failure), dialogAfterLogin(login, "supplier01", "Supplier#2024"));
            // a reply without the profile's info is the same
            server.route("misc/1.0.0/esmagetmyinfo", call -> new StubServer.Reply(200, "{\"message\":\"invalid session\"}"));
            assertEquals(context().getString(StringIds.msg_webservice_failure), dialogAfterLogin(login, "supplier01", "Supplier#2024"));
            // any failure of the login call itself is the general one
            server.route("userlogin/1.0.0/esmaloginencrypt", call -> new StubServer.Reply(500, "{}"));
            assertEquals(context().getString(StringIds.msg_general_failure), dialogAfterLogin(login, "supplier01", "Supplier#2024"));
        } finally {
            stopServer();
            startServer();
        }
    }

    /** From the start, signs in with the given user; the login screen, with what it opened. */
    private Activity signedIn(String user, String password) throws Exception {
        startedBefore();
        Activity login = loginScreen();
        type(login, user, password);
        login.findViewById(ViewIds.btnlogin).performClick();
        settle();
        // the terms check answers after the tab screen has been opened
        settle();
        return login;
    }

    /** The updated terms screen, opened over the tab screen, or null when no terms screen opened. */
    private static Intent termsScreen(Activity login) {
        Intent last = shadowOf(login).getNextStartedActivity();
        assertNotNull(server.calls().toString(), last);
        if (last.getComponent().getClassName().equals(UpdatedTermsActivity.class.getName())) {
            tabScreen(login);
            return last;
        }
        assertEquals(SmartSupplierTabActivity.class.getName(), last.getComponent().getClassName());
        return null;
    }

    /**
     * Counts the calls that update the terms over everything this test's server has recorded; the
     * server is new for each test.
     */
    private static int termsUpdates() {
        int count = 0;
        for (String call : server.calls()) {
            count += call.endsWith("userlogin/1.0.0/esmaupdateterms") ? 1 : 0;
        }
        return count;
    }

    @Test
    public void olderTermsOpenTheUpdatedTermsWhoseAgreeIsNotAskedAgain() throws Exception {
        // This user's terms are older than the current ones, so the terms screen opens and shows
        // them in its WebView.
        Intent terms = termsScreen(signedIn("supplier03", "Supplier#2026"));
        assertNotNull(terms);
        Activity updated = Robolectric.buildActivity(UpdatedTermsActivity.class, terms).setup().get();
        settle();
        assertEquals("Portal terms", shadowOf((WebView) updated.findViewById(ViewIds.updatedtc_webview)).getLastLoadDataWithBaseURL().data);

        // Agree sends one terms update and closes the screen, and a later sign-in opens no terms
        // screen.
        updated.findViewById(ViewIds.btnAgree).performClick();
        settle();
        assertTrue(updated.isFinishing());
        assertEquals(1, termsUpdates());
        assertNull(termsScreen(signedIn("supplier03", "Supplier#2026")));
    }

    @Test
    public void disagreeingWithTheUpdatedTermsAsksToLogOut() throws Exception {
        Intent terms = termsScreen(signedIn("supplier03", "Supplier#2026"));
        Activity updated = Robolectric.buildActivity(UpdatedTermsActivity.class, terms).setup().get();
        settle();
        ShadowAlertDialog.reset();
        // Disagree asks for confirmation before logging out; confirming returns to the splash
        // screen with no session.
        updated.findViewById(ViewIds.btnDisagree).performClick();
        settle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context().getString(R.string.mess_tc_disagree_logout), shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(updated).getNextStartedActivity().getComponent().getClassName());
        assertNull(SessionUtils.Companion.getSessionId());
        // the N accepts nothing: the next sign-in asks again
        assertEquals(1, termsUpdates());
        assertNotNull(termsScreen(signedIn("supplier03", "Supplier#2026")));
    }

    @Test
    public void neverApprovedTermsAreAcceptedWithoutAScreen() throws Exception {
        // This user never approved any terms, so they are accepted with one update call and no
        // screen; a second sign-in sends none.
        assertNull(termsScreen(signedIn("supplier04", "Supplier#2027")));
        assertEquals(1, termsUpdates());
        // the stub holds the acceptance: the next sign-in sends none
        assertNull(termsScreen(signedIn("supplier04", "Supplier#2027")));
        assertEquals(1, termsUpdates());
    }

    @Test
    public void aForcedNewerVersionShowsTheUpdateDialogOnTheLoginScreen() throws Exception {
        // The record is reset so the first check sees only dialogs from this start; with the app's
        // own version no dialog is shown.
        ShadowAlertDialog.reset();
        loginScreen();
        assertNull("the app's own version", ShadowAlertDialog.getLatestAlertDialog());

        // Sets the stub to version 1.1 with updating forced; the login screen then shows the
        // update alert naming that version.
        AppVersion.of(server).set("1.1", "Yes");
        loginScreen();
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(update);
        assertEquals(context().getString(R.string.update_alert, "1.1"), shadowOf(update).getMessage().toString());
    }
}
