package ae.gov.telvetro.smartsupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ae.belvatro.smartsupplier.R;
import ae.gov.telvetro.DynamicJourneyFragment;
import ae.gov.telvetro.nav.BackStackFragment;
import ae.gov.telvetro.smartsupplier.changepassword.ChangePasswordFragment;
import ae.gov.telvetro.smartsupplier.homescreen.HomeScreenFragment;
import ae.gov.telvetro.smartsupplier.personalinfo.MoreFragment;
import ae.gov.telvetro.ui2.ActivityCommand;
import ae.gov.telvetro.utils.AppPreferences;
import ae.gov.telvetro.utils.AppUtils;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SmartSupplierTabActivityTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void freshPreferences() throws Exception {
        TabScreens.resetPreferences();
    }

    /** Job 1: each tab keeps its own back stack; Back pops within the tab and asks before leaving Home. */
    @Test
    public void eachTabKeepsItsOwnBackStack() {
        SmartSupplierTabActivity tab = (SmartSupplierTabActivity) FromStart.signIn("supplier01", "Supplier#2024");
        assertEquals(5, ((BottomNavigationView) tab.findViewById(R.id.navigation)).getMenu().size());
        BackStackFragment home = TabScreens.shownStack(tab);
        assertTrue(home.getTopFragment() instanceof HomeScreenFragment);

        TabScreens.tapTile(tab, 0);
        assertEquals(2, home.getBackStackCount());
        assertTrue(home.getTopFragment() instanceof DynamicJourneyFragment);

        tab.findViewById(R.id.navigation_more).performClick();
        FromStart.settle();
        BackStackFragment more = TabScreens.shownStack(tab);
        assertTrue(more != home && home.isHidden());
        assertTrue(more.getTopFragment() instanceof MoreFragment);

        tab.findViewById(R.id.navigation_home).performClick();
        FromStart.settle();
        assertTrue(TabScreens.shownStack(tab) == home && more.isHidden());
        assertEquals(2, home.getBackStackCount());

        tab.onBackPressed();
        FromStart.settle();
        assertEquals(1, home.getBackStackCount());
        assertTrue(home.getTopFragment().isTopVisible());

        tab.onBackPressed();
        FromStart.settle();
        assertEquals(1, home.getBackStackCount());
        assertTrue(TabScreens.dialogTexts().contains(tab.getString(R.string.txt_confirm_logout)));
    }

    /** Job 2: the screens set the toolbar and the happiness service through the host's messages. */
    @Test
    public void screensSetTheToolbarThroughTheHost() {
        SmartSupplierTabActivity tab = (SmartSupplierTabActivity) FromStart.signIn("supplier01", "Supplier#2024");
        TextView title = tab.findViewById(R.id.txtToolbarTitle);
        View picture = tab.findViewById(R.id.imgUser);
        ActionBar bar = tab.getSupportActionBar();
        assertEquals("", title.getText().toString());
        assertNotNull(title.getCompoundDrawablesRelative()[0]);
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertEquals(0, bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);

        picture.performClick();
        FromStart.settle();
        assertEquals(tab.getString(R.string.lbl_business_card), title.getText().toString());
        assertNull(title.getCompoundDrawablesRelative()[0]);
        assertEquals(View.GONE, picture.getVisibility());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        tab.findViewById(R.id.navigation_social).performClick();
        FromStart.settle();
        assertTrue(tab.findViewById(R.id.happinessRevealView).isShown());
        assertEquals(tab.getString(R.string.lbl_business_card),
                ((TextView) tab.findViewById(R.id.textViewServiceName)).getText().toString());
        tab.onBackPressed();
        FromStart.settle();
        assertFalse(tab.findViewById(R.id.happinessRevealView).isShown());

        // the toolbar's back arrow
        ViewGroup toolbar = tab.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        FromStart.settle();
        assertNotNull(title.getCompoundDrawablesRelative()[0]);
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertEquals(0, bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }

    /** Messages a screen may send that no screen of the home tab does: app bar, tabs; an unknown one fails. */
    @Test
    public void hostMessagesForTheAppBarAndTabs() {
        SmartSupplierTabActivity tab = (SmartSupplierTabActivity) FromStart.signIn("supplier01", "Supplier#2024");
        Menu menu = ((BottomNavigationView) tab.findViewById(R.id.navigation)).getMenu();
        tab.sendMessageToActivity(message(ActivityCommand.HIDE_APP_BAR));
        assertEquals(View.GONE, tab.findViewById(R.id.appBar).getVisibility());
        assertFalse(tab.getSupportActionBar().isShowing());
        tab.sendMessageToActivity(message(ActivityCommand.SHOW_APP_BAR));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.appBar).getVisibility());

        tab.findViewById(R.id.navigation_more).performClick();
        tab.sendMessageToActivity(message(ActivityCommand.DISABLE_TAB));
        assertFalse(menu.getItem(0).isEnabled() || menu.getItem(4).isEnabled());
        tab.sendMessageToActivity(message(ActivityCommand.ENABLE_TAB));
        FromStart.settle();
        assertTrue(menu.getItem(0).isEnabled() && menu.getItem(0).isChecked());
        assertTrue(TabScreens.shownStack(tab).getTopFragment() instanceof HomeScreenFragment);

        assertEquals(ActivityCommand.HIDE_BACK_BUTTON.getValue(),
                tab.getDataFromActivity(message(ActivityCommand.HIDE_BACK_BUTTON)).what);
        for (ActivityCommand unhandled : new ActivityCommand[]{ActivityCommand.PUSH_FRAGMENT, null}) {
            Message message = new Message();
            message.what = unhandled == null ? 99 : unhandled.getValue();
            try {
                tab.sendMessageToActivity(message);
                throw new AssertionError("handled " + message.what);
            } catch (RuntimeException expected) {
                assertTrue(expected.getMessage().startsWith("Unknown Message"));
            }
        }
    }

    /** Guests: no dashboard and inbox; More is still the fifth tab's stack; Back at Home offers the login. */
    @Test
    public void guestsHaveNoDashboardOrInbox() {
        Activity login = FromStart.toLogin();
        login.findViewById(ViewIds.btn_guest_sign_in).performClick();
        FromStart.settle();
        SmartSupplierTabActivity tab = (SmartSupplierTabActivity) FromStart.next(login);
        Menu menu = ((BottomNavigationView) tab.findViewById(R.id.navigation)).getMenu();
        assertEquals(3, menu.size());
        assertNull(menu.findItem(R.id.navigation_dashboard));
        assertNull(menu.findItem(R.id.navigation_inbox));
        assertEquals(View.GONE, tab.findViewById(R.id.imgUser).getVisibility());

        tab.findViewById(R.id.navigation_more).performClick();
        FromStart.settle();
        assertTrue(TabScreens.shownStack(tab).getTopFragment() instanceof MoreFragment);
        tab.findViewById(R.id.navigation_home).performClick();
        FromStart.settle();
        tab.onBackPressed();
        FromStart.settle();
        assertTrue(TabScreens.dialogTexts().contains(tab.getString(R.string.txt_confirm_login)));
    }

    /** After a login that must change its password (SHOW_MORE), More opens on the change and the bar is off. */
    @Test
    public void forcedPasswordChangeOpensMoreWithTheBarOff() {
        FromStart.signIn("supplier01", "Supplier#2024");
        Context app = RuntimeEnvironment.getApplication();
        AppPreferences.getInstance(app).putBoolean("SHOW_MORE", true);
        SmartSupplierTabActivity tab = Robolectric.buildActivity(SmartSupplierTabActivity.class,
                new Intent(app, SmartSupplierTabActivity.class).putExtra("FRAGMENT_MENU", "FRAGMENT_CHANGE_PASSWORD"))
                .setup().get();
        FromStart.settle();
        Menu menu = ((BottomNavigationView) tab.findViewById(R.id.navigation)).getMenu();
        BackStackFragment more = TabScreens.shownStack(tab);
        assertTrue(more.getAllFragments().get(0) instanceof MoreFragment);
        assertTrue(more.getTopFragment() instanceof ChangePasswordFragment);
        assertTrue(menu.findItem(R.id.navigation_more).isChecked());
        for (int i = 0; i < menu.size(); i++) {
            assertFalse(menu.getItem(i).isEnabled());
        }

    }

    /** After a password login on a device with an enrolled finger, the prompt stores the choice, once. */
    @Test
    public void fingerprintPromptStoresTheChoice() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);

        Activity tab = FromStart.signIn("supplier01", "Supplier#2024");
        AlertDialog prompt = null;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && TabScreens.texts(dialog.getWindow().getDecorView())
                    .contains(tab.getString(R.string.msg_scan_finger))) {
                prompt = (AlertDialog) dialog;
            }
        }
        assertNotNull(prompt);
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        FromStart.settle();
        assertTrue(AppUtils.INSTANCE.isBiometricsEnabled(tab));
        assertEquals(tab.getIntent().getStringExtra("fingerprint_username"),
                AppUtils.INSTANCE.getStringPref("fingerprint_username", "", tab));
        assertTrue(AppUtils.INSTANCE.isFingerprintCredentialSaved(tab));
        assertTrue(AppUtils.INSTANCE.getBooleanPref("IS_BIOMETRICS_ALERT_SHOWN", false, tab));
    }

    private static Message message(ActivityCommand command) {
        Message message = new Message();
        message.what = command.getValue();
        return message;
    }
}
