/*
 * Drives SmartSupplierTabActivity after a real sign-in through FromStart, against the stub server
 * shared by the class. TabScreens finds the shown tab's back stack, taps tiles and reads dialog
 * texts. Each step that makes the app work is followed by FromStart.settle(), so the app clock and
 * the server's answers move on before the assertions. Preferences start fresh for each test
 * because the AppPreferences singleton is cleared first. Some tests build further
 * SmartSupplierTabActivity instances to act as later starts of the app.
 */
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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import ae.belvatro.smartsupplier.R;
import ae.gov.belvatro.journeyflow.utils.ImageCache;
import ae.gov.telvetro.DynamicJourneyFragment;
import ae.gov.telvetro.nav.BackStackFragment;
import ae.gov.telvetro.smartsupplier.changepassword.ChangePasswordFragment;
import ae.gov.telvetro.smartsupplier.homescreen.HomeScreenFragment;
import ae.gov.telvetro.smartsupplier.personalinfo.MoreFragment;
import ae.gov.telvetro.smartsupplier.personalinfo.PersonalInfoFragment;
import ae.gov.telvetro.ui2.ActivityCommand;
import ae.gov.telvetro.utils.AppPreferences;
import ae.gov.telvetro.utils.AppUtils;
import stubserver.Logos;

@RunWith(RobolectricTestRunner.class)
public class SmartSupplierTabActivityTest extends StubServerTest {

    /**
     * Runs before each test's sign-in, so the next AppPreferences.getInstance binds to this test's
     * application and does not reuse an earlier test's store.
     */
    @Before
    public void freshPreferences() throws Exception {
        TabScreens.resetPreferences();
    }

    /** Each tab keeps its own back stack; Back pops within the tab and asks before leaving Home. */
    @Test
    public void eachTabKeepsItsOwnBackStack() {
        SmartSupplierTabActivity tab = (SmartSupplierTabActivity) FromStart.signIn("supplier01", "Supplier#2024");
        // A signed-in supplier gets five bottom items; the guest test expects three.
        assertEquals(5, ((BottomNavigationView) tab.findViewById(R.id.navigation)).getMenu().size());
        BackStackFragment home = TabScreens.shownStack(tab);
        assertTrue(home.getTopFragment() instanceof HomeScreenFragment);

        // Tapping tile 0 pushes a journey onto the Home stack, so its count goes from 1 to 2.
        TabScreens.tapTile(tab, 0);
        assertEquals(2, home.getBackStackCount());
        assertTrue(home.getTopFragment() instanceof DynamicJourneyFragment);

        // Switching tab hides the Home stack fragment rather than removing it, which is why the
        // same object is found again below.
        tab.findViewById(R.id.navigation_more).performClick();
        FromStart.settle();
        BackStackFragment more = TabScreens.shownStack(tab);
        assertTrue(more != home && home.isHidden());
        assertTrue(more.getTopFragment() instanceof MoreFragment);

        // Back on Home, the stack still holds both entries. The up arrow is on because the stack
        // is deeper than its root.
        tab.findViewById(R.id.navigation_home).performClick();
        FromStart.settle();
        assertTrue(TabScreens.shownStack(tab) == home && more.isHidden());
        assertEquals(2, home.getBackStackCount());
        assertTrue((tab.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        // The first Back pops the journey: 2 → 1, and the Home screen is visible again.
        tab.onBackPressed();
        FromStart.settle();
        assertEquals(1, home.getBackStackCount());
        assertTrue(home.getTopFragment().isTopVisible());

        // A second Back at the root pops nothing; the count stays 1 and the logout confirmation
        // opens instead.
        tab.onBackPressed();
        FromStart.settle();
        assertEquals(1, home.getBackStackCount());
        assertTrue(TabScreens.dialogTexts().contains(tab.getString(R.string.txt_confirm_logout)));
    }

    /** The screens set the toolbar and the happiness service through the host's messages. */
    @Test
    public void screensSetTheToolbarThroughTheHost() {
        // Starting state on the Home root: empty title with a start drawable, the user picture
        // shown, and no up arrow.
        SmartSupplierTabActivity tab = (SmartSupplierTabActivity) FromStart.signIn("supplier01", "Supplier#2024");
        TextView title = tab.findViewById(R.id.txtToolbarTitle);
        View picture = tab.findViewById(R.id.imgUser);
        ActionBar bar = tab.getSupportActionBar();
        assertEquals("", title.getText().toString());
        assertNotNull(title.getCompoundDrawablesRelative()[0]);
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertEquals(0, bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);

        // Opening the business card sets the title, drops its drawable, hides the picture and
        // turns the up arrow on.
        picture.performClick();
        FromStart.settle();
        assertEquals(tab.getString(R.string.lbl_business_card), title.getText().toString());
        assertNull(title.getCompoundDrawablesRelative()[0]);
        assertEquals(View.GONE, picture.getVisibility());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        // The social tab opens the happiness view, named after the screen shown before it. Back
        // closes it without leaving the business card.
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
        // Every ImageButton child of the toolbar is clicked; the toolbar's navigation (up) button
        // is one of them.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // Going up returns to the Home root, so the toolbar is back in its starting state.
        FromStart.settle();
        assertNotNull(title.getCompoundDrawablesRelative()[0]);
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertEquals(0, bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }

    /** Messages a screen may send that no screen of the home tab does: app bar, tabs; an unknown one fails. */
    @Test
    public void hostMessagesForTheAppBarAndTabs() {
        // sendMessageToActivity is asserted right after each call with no settle, so the test
        // expects each message to take effect at once.
        SmartSupplierTabActivity tab = (SmartSupplierTabActivity) FromStart.signIn("supplier01", "Supplier#2024");
        Menu menu = ((BottomNavigationView) tab.findViewById(R.id.navigation)).getMenu();
        tab.sendMessageToActivity(message(ActivityCommand.HIDE_APP_BAR));
        assertEquals(View.GONE, tab.findViewById(R.id.appBar).getVisibility());
        assertFalse(tab.getSupportActionBar().isShowing());
        tab.sendMessageToActivity(message(ActivityCommand.SHOW_APP_BAR));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.appBar).getVisibility());

        // DISABLE_TAB is sent while More is selected. Only the first and the fifth items are
        // checked for being off.
        tab.findViewById(R.id.navigation_more).performClick();
        tab.sendMessageToActivity(message(ActivityCommand.DISABLE_TAB));
        assertFalse(menu.getItem(0).isEnabled() || menu.getItem(4).isEnabled());
        // ENABLE_TAB turns the items back on and selects Home, even though More was the tab chosen
        // before.
        tab.sendMessageToActivity(message(ActivityCommand.ENABLE_TAB));
        FromStart.settle();
        assertTrue(menu.getItem(0).isEnabled() && menu.getItem(0).isChecked());
        assertTrue(TabScreens.shownStack(tab).getTopFragment() instanceof HomeScreenFragment);

        // For HIDE_BACK_BUTTON, getDataFromActivity answers with a Message whose what is that
        // command's value.
        assertEquals(ActivityCommand.HIDE_BACK_BUTTON.getValue(),
                tab.getDataFromActivity(message(ActivityCommand.HIDE_BACK_BUTTON)).what);
        // PUSH_FRAGMENT and a raw 99 must each throw a RuntimeException starting with "Unknown
        // Message". The AssertionError thrown when nothing fails is an Error, so the catch below
        // does not swallow it.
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
        // The server is shared by the whole class, so only the calls made after this point are
        // checked.
        int calls = server.calls().size();
        Activity login = FromStart.toLogin();
        login.findViewById(ViewIds.btn_guest_sign_in).performClick();
        FromStart.settle();
        SmartSupplierTabActivity tab = (SmartSupplierTabActivity) FromStart.next(login);
        Menu menu = ((BottomNavigationView) tab.findViewById(R.id.navigation)).getMenu();
        // Guests get three items, with neither the dashboard nor the inbox entry.
        assertEquals(3, menu.size());
        assertNull(menu.findItem(R.id.navigation_dashboard));
        assertNull(menu.findItem(R.id.navigation_inbox));
        assertEquals(View.GONE, tab.findViewById(R.id.imgUser).getVisibility());
        // nor the organisation logos, which are fetched with a session
        assertFalse(server.calls().subList(calls, server.calls().size()).toString().contains("esmaorgupdatedlogos"));

        tab.findViewById(R.id.navigation_more).performClick();
        FromStart.settle();
        assertTrue(TabScreens.shownStack(tab).getTopFragment() instanceof MoreFragment);
        tab.findViewById(R.id.navigation_home).performClick();
        FromStart.settle();
        tab.onBackPressed();
        FromStart.settle();
        // At the Home root, a guest's Back offers the login, not the logout.
        assertTrue(TabScreens.dialogTexts().contains(tab.getString(R.string.txt_confirm_login)));
    }

    /** After a login that must change its password (SHOW_MORE), More opens on the change and the bar is off. */
    @Test
    public void forcedPasswordChangeOpensMoreWithTheBarOff() {
        // The sign-in leaves a session. The flag and the extra then make the next tab activity
        // open More on the password change.
        FromStart.signIn("supplier01", "Supplier#2024");
        Context app = RuntimeEnvironment.getApplication();
        AppPreferences.getInstance(app).putBoolean("SHOW_MORE", true);
        SmartSupplierTabActivity tab = Robolectric.buildActivity(SmartSupplierTabActivity.class,
                new Intent(app, SmartSupplierTabActivity.class).putExtra("FRAGMENT_MENU", "FRAGMENT_CHANGE_PASSWORD"))
                .setup().get();
        FromStart.settle();
        Menu menu = ((BottomNavigationView) tab.findViewById(R.id.navigation)).getMenu();
        BackStackFragment more = TabScreens.shownStack(tab);
        // The More stack has MoreFragment at its bottom and the change-password screen on top.
        // Every bottom item is disabled, the checked More item included.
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
        // The fingerprint feature, detected hardware and one enrolled finger are all set before
        // the sign-in, so the prompt is offered after the password login.
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);

        Activity tab = FromStart.signIn("supplier01", "Supplier#2024");
        AlertDialog prompt = null;
        // Every shown AlertDialog carrying the scan message is matched; if several match, the last
        // one is kept.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && TabScreens.texts(dialog.getWindow().getDecorView())
                    .contains(tab.getString(R.string.msg_scan_finger))) {
                prompt = (AlertDialog) dialog;
            }
        }
        assertNotNull(prompt);
        // Accepting the prompt stores the choice. The stored username must equal the tab intent's
        // "fingerprint_username" extra, and the shown flag keeps the prompt to one time.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        FromStart.settle();
        assertTrue(AppUtils.INSTANCE.isBiometricsEnabled(tab));
        assertEquals(tab.getIntent().getStringExtra("fingerprint_username"),
                AppUtils.INSTANCE.getStringPref("fingerprint_username", "", tab));
        assertTrue(AppUtils.INSTANCE.isFingerprintCredentialSaved(tab));
        assertTrue(AppUtils.INSTANCE.getBooleanPref("IS_BIOMETRICS_ALERT_SHOWN", false, tab));
    }

    /** After a sign-in, the Dashboard tab shows the dashboard journey, sent with the dark-mode choice. */
    @Test
    public void dashboardTabShowsItsJourney() {
        SmartSupplierTabActivity tab = (SmartSupplierTabActivity) FromStart.signIn("supplier01", "Supplier#2024");
        // Dark mode is stored before the Dashboard tab is opened, so the journey request built
        // then carries pDarkMode "true".
        AppPreferences.getInstance(tab).putBoolean("IS_DARK_MODE", true);
        tab.findViewById(R.id.navigation_dashboard).performClick();
        FromStart.settle();
        DynamicJourneyFragment dashboard = (DynamicJourneyFragment) TabScreens.shownStack(tab).getTopFragment();
        assertEquals("Dashboard", ((TextView) tab.findViewById(R.id.txtToolbarTitle)).getText().toString());
        assertTrue(TabScreens.texts(dashboard.getView()).contains("Open orders"));
        assertEquals("true", dashboard.getJourneyRequest().getParams().get("pDarkMode"));
    }

    /** A home category opens its journey in the tab screen; its #Profile button opens the personal information. */
    @Test
    public void homeCategoryJourneyOpensThePersonalInformation() {
        SmartSupplierTabActivity tab = (SmartSupplierTabActivity) FromStart.signIn("supplier01", "Supplier#2024");
        // Tile 3 opens the "Company profile" journey on the Home stack.
        TabScreens.tapTile(tab, 3);
        BackStackFragment home = TabScreens.shownStack(tab);
        assertEquals("Company profile", ((DynamicJourneyFragment) home.getTopFragment()).getTitle());
        // tapText searches the journey's views for the exact text. The tap then pushes
        // PersonalInfoFragment onto the same Home stack.
        tapText(home.getTopFragment().getView(), "Contact person");
        assertTrue(home.getTopFragment() instanceof PersonalInfoFragment);
    }

    /** The open items for action are counted on the Inbox item. */
    @Test
    public void inboxItemShowsTheCountForAction() {
        SmartSupplierTabActivity tab = (SmartSupplierTabActivity) FromStart.signIn("supplier01", "Supplier#2024");
        // getBadge returns null when no badge was created, so the non-null check shows the count
        // was set before its value is compared.
        BadgeDrawable badge = ((BottomNavigationView) tab.findViewById(R.id.navigation)).getBadge(R.id.navigation_inbox);
        assertNotNull(badge);
        assertEquals(12, badge.getNumber());
    }

    /** The updated organisations' logos are saved; one that fails is fetched again on the next start. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void organisationLogosAreSavedAndFailuresRetried() throws IOException {
        // The method runs in native graphics mode, so the saved PNG files decode as real images
        // and their width can be checked.
        SmartSupplierTabActivity tab = (SmartSupplierTabActivity) FromStart.signIn("supplier01", "Supplier#2024");
        assertEquals(8, logo(tab, "301").getWidth());
        assertNotNull(logo(tab, "302"));
        // Org 303's fetch fails during this start: nothing is cached for it, and its id is
        // recorded in FAILED_IMAGES.
        assertFalse(ImageCache.isImageCached(tab, "org_303.png"));
        AppPreferences preferences = AppPreferences.getInstance(tab);
        assertTrue(preferences.getString("FAILED_IMAGES").contains("303"));

        // From now on the server answers org 303 with a logo.
        Logos.of(server).setLogo("303", "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGPYpKSEFTEMLQkALDA9gV0wC7kAAAAASUVORK5CYII=");
        int fetched = logoCalls();
        // A new tab activity acts as the next start. It fetches only the ids in FAILED_IMAGES,
        // here just 303, so the logo call count grows by one and the list is stored as "[]".
        Robolectric.buildActivity(SmartSupplierTabActivity.class).setup();
        FromStart.settle();
        assertNotNull(logo(tab, "303"));
        assertEquals("[]", preferences.getString("FAILED_IMAGES"));
        assertEquals("only the failed one again", fetched + 1, logoCalls());
    }

    /** The saved PNG of an organisation's logo, decoded. */
    private static Bitmap logo(Context context, String orgId) throws IOException {
        // The file lives in the app's private "imagedir" directory as org_<id>.png. A missing file
        // throws IOException, and bytes that do not decode give null.
        byte[] png = Files.readAllBytes(new File(context.getDir("imagedir", Context.MODE_PRIVATE), "org_" + orgId + ".png").toPath());
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    private static int logoCalls() {
        int count = 0;
        for (String call : server.calls()) {
            // Only calls to the organisation-logo path are counted, so other calls made by a start
            // do not change the number.
            count += call.endsWith("tenders/1.0.0/getorglogo") ? 1 : 0;
        }
        return count;
    }

    /** Each start counts a launch; from the fifth, days after the first, the rating prompt shows until put off. */
    @Test
    public void appRaterPromptsWhenItsRuleSaysSo() {
        Context app = RuntimeEnvironment.getApplication();
        FromStart.signIn("supplier01", "Supplier#2024");
        AppPreferences preferences = AppPreferences.getInstance(app);
        // The sign-in opened one tab activity, and that counted launch 1.
        assertEquals(1, preferences.getLong("launch_count", 0L));
        // The count is moved to 3, and the first launch to 4 days ago (4 × 24 × 60 × 60 × 1000 =
        // 345,600,000 ms).
        preferences.putLong("launch_count", 3L);
        preferences.putLong("date_firstlaunch", System.currentTimeMillis() - 4L * 24 * 60 * 60 * 1000);
        String prompt = app.getString(R.string.rate_message);

        // This start counts launch 4 and shows no prompt; the next one counts 5 and shows it.
        Robolectric.buildActivity(SmartSupplierTabActivity.class).setup();
        assertFalse(TabScreens.dialogTexts().contains(prompt));
        Robolectric.buildActivity(SmartSupplierTabActivity.class).setup();
        assertTrue(TabScreens.dialogTexts().contains(prompt));
        // The negative button stores date_reminder_pressed, which keeps the prompt away on the
        // sixth start below.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && TabScreens.texts(dialog.getWindow().getDecorView()).contains(prompt)) {
                ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            }
        }
        FromStart.settle();
        assertTrue(preferences.getLong("date_reminder_pressed", 0L) > 0);
        Robolectric.buildActivity(SmartSupplierTabActivity.class).setup();
        assertFalse(TabScreens.dialogTexts().contains(prompt));
        assertEquals(6, preferences.getLong("launch_count", 0L));
    }

    /**
     * Walks the tree depth-first and clicks each TextView whose text equals the given one,
     * settling after each click. contentEquals compares only the characters, so styled text still
     * matches.
     */
    private static void tapText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
            FromStart.settle();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tapText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /**
     * Only what is set. The host picks the command from that value alone.
     */
    private static Message message(ActivityCommand command) {
        Message message = new Message();
        message.what = command.getValue();
        return message;
    }
}
