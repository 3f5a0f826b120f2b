/*
 * Drives the More tab's menu rows, once after a supplier sign-in and once after a guest sign-in.
 * Rows that ask for confirmation are accepted through ok. The activity each action starts is read
 * with last, which drains Robolectric's queue of started activities, so each check sees only what
 * the latest action started. more and last are also used by MoreScreensTest in the same package.
 * Language and dark mode are set back before each test because moreMenu changes both.
 */
package ae.gov.telvetro.smartsupplier.personalinfo;

import ae.gov.telvetro.smartsupplier.StubServerTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import ae.belvatro.smartsupplier.R;
import ae.gov.telvetro.smartsupplier.FromStart;
import ae.gov.telvetro.smartsupplier.SmartSupplierTabActivity;
import ae.gov.telvetro.smartsupplier.ViewIds;
import ae.gov.telvetro.smartsupplier.login.SplashScreenActivity;
import ae.gov.telvetro.utils.AppPreferences;
import ae.gov.telvetro.utils.LocaleUtils2;
import app.profile.SessionUtils;

/** The More tab from the start: its menu for a signed-in supplier and for a guest. */
@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest extends StubServerTest {

    @Before
    public void reset() {
        LocaleUtils2.setArabic(false);
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putBoolean("IS_DARK_MODE", false);
    }

    /** Signs in and opens the More tab. */
    static Activity more(String user, String password) {
        Activity tabs = FromStart.signIn(user, password);
        tabs.findViewById(R.id.navigation_more).performClick();
        FromStart.settle();
        return tabs;
    }

    /**
     * Presses the positive button of the latest alert dialog. A dialog must have been shown first,
     * or getLatestDialog gives null and this call throws.
     */
    private static void ok() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        FromStart.settle();
    }

    /** The last activity the given one started, the ones before it dropped. */
    static Intent last(Activity activity) {
        Intent last = null;
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }

    @Test
    public void moreMenu() {
        Activity tabs = more("supplier01", "Supplier#2024");
        // For a signed-in supplier, the about row reads lbl_about filled with 1.0, and the
        // Settings row is visible.
        assertEquals(tabs.getString(R.string.lbl_about, "1.0"), ((TextView) tabs.findViewById(R.id.textView_about_ss)).getText().toString());
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.textView_settings).getVisibility());

        // Language: confirmed, the tab screen starts again in Arabic.
        tabs.findViewById(R.id.textView_langauge).performClick();
        ok();
        assertTrue(LocaleUtils2.isArabic());
        // The tab activity starts itself again and finishes, so the new locale takes effect in a
        // fresh activity.
        Intent restart = last(tabs);
        assertEquals(SmartSupplierTabActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(tabs.isFinishing());
        // Builds the restarted activity from that intent, as the system would after the finish.
        tabs = Robolectric.buildActivity(SmartSupplierTabActivity.class, restart).setup().get();
        FromStart.settle();
        tabs.findViewById(R.id.navigation_more).performClick();
        FromStart.settle();
        // In Arabic, the language row offers the way back to English.
        assertEquals("English", ((TextView) tabs.findViewById(R.id.textView_langauge)).getText().toString());

        // Share: the store link in a chooser.
        tabs.findViewById(R.id.textView_share_app).performClick();
        Intent chooser = last(tabs);
        // Sharing wraps the send intent in a chooser, and the store link travels in the inner
        // intent's EXTRA_TEXT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=ae.belvatro.smartsupplier"));

        // Logout, confirmed: back to the start with the session gone.
        tabs.findViewById(R.id.textView_logout).performClick();
        ok();
        assertEquals(SplashScreenActivity.class.getName(), last(tabs).getComponent().getClassName());
        // A null session id shows that logout cleared the session.
        assertNull(SessionUtils.Companion.getSessionId());

        // Dark mode: stored, applied, restart.
        ((Switch) tabs.findViewById(R.id.switch_darkmode)).setChecked(true);
        assertTrue(AppPreferences.getInstance(tabs).getBoolean("IS_DARK_MODE", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The queue was drained at the logout check, so only the restart caused by the switch is
        // found here.
        assertEquals(SmartSupplierTabActivity.class.getName(), last(tabs).getComponent().getClassName());
    }

    @Test
    public void guestMore() {
        Activity login = FromStart.toLogin();
        login.findViewById(ViewIds.btn_guest_sign_in).performClick();
        FromStart.settle();
        // FromStart.next returns the activity the login screen started, which is the tab screen
        // here.
        Activity tabs = FromStart.next(login);
        tabs.findViewById(R.id.navigation_more).performClick();
        FromStart.settle();
        // Guests get no Settings row, and the logout row is labelled as a login prompt instead.
        assertEquals(View.GONE, tabs.findViewById(R.id.textView_settings).getVisibility());
        TextView loginRow = tabs.findViewById(R.id.textView_logout);
        assertEquals(tabs.getString(R.string.lbl_noraml_login), loginRow.getText().toString());

        // Login, confirmed: back to the start.
        loginRow.performClick();
        ok();
        assertEquals(SplashScreenActivity.class.getName(), last(tabs).getComponent().getClassName());
    }
}
