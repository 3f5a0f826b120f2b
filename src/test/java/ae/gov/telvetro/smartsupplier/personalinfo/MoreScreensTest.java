/*
 * Opens the screens under the More tab after a supplier sign-in and checks what they show and
 * start. These are notification settings the server keeps, the About page in each language and
 * night mode, the contact links in sorted order along with what they open, and the terms. open
 * reuses MoreFragmentTest.more and then taps one row. row scrolls a list so that the wanted holder
 * is bound, and tap sends a touch to that row through TabScreens. Started intents are read with
 * MoreFragmentTest.last, which empties the queue each time.
 */
package ae.gov.telvetro.smartsupplier.personalinfo;

import ae.gov.telvetro.smartsupplier.StubServerTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import ae.belvatro.smartsupplier.R;
import ae.gov.telvetro.smartsupplier.FromStart;
import ae.gov.telvetro.smartsupplier.TabScreens;
import ae.gov.telvetro.utils.AppPreferences;
import ae.gov.telvetro.utils.LocaleUtils2;

/** The More tab's settings, about, contact and terms screens, from the start after a login. */
@RunWith(RobolectricTestRunner.class)
public class MoreScreensTest extends StubServerTest {

    /**
     * Language and the stored dark mode flag are set back before each test. The night mode applied
     * to AppCompatDelegate is process-wide, so aboutPageFollowsLanguageAndNightMode turns it off
     * itself.
     */
    @Before
    public void reset() {
        LocaleUtils2.setArabic(false);
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putBoolean("IS_DARK_MODE", false);
    }

    /** Signs in, opens the More tab and taps the given row. */
    private static Activity open(int row) {
        Activity tabs = MoreFragmentTest.more("supplier01", "Supplier#2024");
        tabs.findViewById(row).performClick();
        FromStart.settle();
        return tabs;
    }

    /** The given row of a list, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position with no bound holder, so
        // the list is scrolled and settled first. A row that still isn't bound fails here with a
        // NullPointerException.
        list.scrollToPosition(position);
        FromStart.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap on the given row of a list, as the finger sends it. */
    private static void tap(RecyclerView list, int position) {
        TabScreens.tapRow(list, row(list, position));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void notificationSettings() {
        Activity tabs = open(R.id.textView_settings);
        tabs.findViewById(R.id.textView_push_notifications).performClick();
        FromStart.settle();
        RecyclerView list = tabs.findViewById(R.id.recycler_view_push_notifications);
        // There are three categories. getChildAt counts laid-out children, so it matches the
        // adapter position only while all three are laid out from the top.
        assertEquals(3, list.getAdapter().getItemCount());
        View payments = list.getChildAt(1);
        assertEquals("Payments", text(payments, R.id.textView_title));
        Switch paymentsSwitch = payments.findViewById(R.id.switch_push_notification);
        assertFalse(paymentsSwitch.isChecked());

        // Switched on, the server keeps it: the list opened again shows it on.
        paymentsSwitch.setChecked(true);
        FromStart.settle();
        assertTrue(paymentsSwitch.isChecked());
        // Going back and tapping the row again rebuilds the list, so the switch state comes from a
        // fresh load and not from the old view.
        tabs.onBackPressed();
        FromStart.settle();
        tabs.findViewById(R.id.textView_push_notifications).performClick();
        FromStart.settle();
        // The list is looked up again because the old reference belongs to the replaced screen.
        list = tabs.findViewById(R.id.recycler_view_push_notifications);
        assertTrue(((Switch) list.getChildAt(1).findViewById(R.id.switch_push_notification)).isChecked());

        // A category the server refuses to switch off flips back on.
        Switch system = list.getChildAt(2).findViewById(R.id.switch_push_notification);
        assertTrue(system.isChecked());
        system.setChecked(false);
        // The switch is read only after two settles, so the server's refusal has been handled by
        // then.
        FromStart.settle();
        FromStart.settle();
        assertTrue(system.isChecked());
    }

    @Test
    public void about() {
        Activity tabs = open(R.id.textView_about_ss);
        WebView page = tabs.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(page);
        assertTrue(shadow.getLastLoadDataWithBaseURL().data.contains("About the supplier portal"));
        shadow.getWebViewClient().onPageFinished(page, "about:blank");
        // The version line is txt_about_mdubai_version filled with 1.0(18).
        assertEquals(tabs.getString(R.string.txt_about_mdubai_version, "1.0(18)"), ((TextView) tabs.findViewById(R.id.txtview_version)).getText().toString());
        assertTrue(((TextView) tabs.findViewById(R.id.txtview_copyright)).getText().toString()
                .contains(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR))));
    }

    @Test
    public void aboutPageFollowsLanguageAndNightMode() {
        // Dark mode chosen earlier: the start applies it and About shows the dark page.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putBoolean("IS_DARK_MODE", true);
        Activity tabs = open(R.id.textView_about_ss);
        // The dark page is told apart by its black background rule.
        String page = shadowOf((WebView) tabs.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("About the supplier portal") && page.contains("background:#000000"));

        // In Arabic, the Arabic dark page.
        LocaleUtils2.setArabic(true);
        // Going back and reopening About makes the fragment load its page again under the Arabic
        // setting.
        tabs.onBackPressed();
        FromStart.settle();
        tabs.findViewById(R.id.textView_about_ss).performClick();
        FromStart.settle();
        page = shadowOf((WebView) tabs.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("حول بوابة الموردين") && page.contains("background:#000000"));
        // AppCompatDelegate's default night mode is static and reset doesn't touch it, so it is
        // turned off here to keep it from carrying into later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Test
    public void contactUs() {
        Activity tabs = open(R.id.textView_contact_us);
        // The list is searched inside the summary label's parent, which ties the generic
        // recyclerView id to the contact screen.
        RecyclerView list = ((View) tabs.findViewById(R.id.lbl_contact_us_summery).getParent()).findViewById(R.id.recyclerView);
        // Sorted by the links' sort values, not their order in the file.
        assertEquals("Website", text(row(list, 0), R.id.lbl_title));
        assertEquals("Email", text(row(list, 1), R.id.lbl_title));
        assertEquals("Call us", text(row(list, 2), R.id.lbl_title));

        // The website row opens a view intent on its address.
        tap(list, 0);
        Intent browser = MoreFragmentTest.last(tabs);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.supplier-portal.example", browser.getDataString());

        tap(list, 1);
        Intent mail = MoreFragmentTest.last(tabs);
        // Email goes through a chooser, and the address is the first entry of the inner intent's
        // EXTRA_EMAIL.
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        assertEquals("support@supplier-portal.example",
                ((Intent) mail.getParcelableExtra(Intent.EXTRA_INTENT)).getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // The phone asks first, then dials.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        // CALL_PHONE is granted before the tap, so the test has to answer only the app's own
        // confirm alert.
        tap(list, 2);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        FromStart.settle();
        // Confirming dials, and the started intent carries the number as a tel URI.
        assertEquals("tel:8001234", MoreFragmentTest.last(tabs).getDataString());
    }

    @Test
    public void terms() {
        Activity tabs = open(R.id.textView_terms_conditions);
        // The version and update date come from the terms response, and the page body is loaded
        // into the web view as data.
        assertEquals("2.5", ((TextView) tabs.findViewById(R.id.textView_version_desc)).getText().toString());
        assertEquals("05 Mar 2025", ((TextView) tabs.findViewById(R.id.textView_update_date_desc)).getText().toString());
        assertTrue(shadowOf((WebView) tabs.findViewById(R.id.tc_webview)).getLastLoadDataWithBaseURL().data.contains("Use of the supplier portal"));
    }
}
