/*
 * Robolectric tests of the Inbox tab, each started from sign-in against a fresh stub server. They
 * cover the list with its search and pull-to-refresh, an item's detail with its Accept and Reject
 * actions, the Details body and its journey, the Attachments download, and the empty state with
 * Retry. InboxPager and the adapter's filter are also driven directly, and an action the service
 * refuses is checked. The helpers find views by id: stack returns the visible back stack, rows the
 * list's RecyclerView, and button the label of an option. Dark mode is switched off before each
 * test and the night mode is reset after it, because detailsFromStart turns it on.
 */
package ae.gov.telvetro.smartsupplier.inbox;

import ae.gov.telvetro.smartsupplier.StubServerTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.skydoves.androidveil.VeilRecyclerFrameView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import ae.belvatro.smartsupplier.R;
import ae.gov.belvatro.journeyflow.model.JourneyRequest;
import ae.gov.telvetro.DynamicJourneyFragment;
import ae.gov.telvetro.http.result.ApiError;
import ae.gov.telvetro.http.result.ApiResult;
import ae.gov.telvetro.http.result.ResultCallback;
import ae.gov.telvetro.nav.BackStackFragment;
import ae.gov.telvetro.smartsupplier.FromStart;
import ae.gov.telvetro.smartsupplier.model.InboxItem;
import ae.gov.telvetro.smartsupplier.model.InboxNotificationAction;
import ae.gov.telvetro.utils.AppPreferences;
import stubserver.StubServer;

/**
 * The Inbox tab run from the start against the stub server: the list, an item's detail with its
 * actions, the Details tab and the Attachments tab; then the pager's windows, the search filter and
 * the refused action.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class InboxTest extends StubServerTest {

    /** A fresh stub server for each test, so an action taken in one leaves the others' data as it was. */
    @Before
    public void reset() throws Exception {
        // Replaces the inherited server with a new one, so an accepted item or an overridden route
        // from another test is not seen here.
        server = StubServer.start();
        // The preferences singleton may still hold an earlier test's application.
        Field instance = AppPreferences.class.getDeclaredField("instance");
        // Clearing the private static instance field makes the next getInstance build a new
        // singleton bound to this test's application.
        instance.setAccessible(true);
        instance.set(null, null);
        // Dark mode off, so the first part of detailsFromStart sees day mode until that test turns
        // it on itself.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putBoolean("IS_DARK_MODE", false);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /**
     * The default night mode is process-wide, so detailsFromStart's MODE_NIGHT_YES would otherwise
     * reach the tests that run after it.
     */
    @After
    public void dayMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void listFromStart() throws Exception {
        Activity tabs = openInbox();
        // 23 open items arrive in the windows 1..20 and 21..40.
        assertEquals("23 results", text(tabs, R.id.headerTitle));
        // The adapter holds all 23, so the two windows are joined into one list rather than the
        // second replacing the first.
        assertEquals(23, rows(tabs).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.searchView).getVisibility());

        ((SearchView) tabs.findViewById(R.id.searchView)).setQuery("laptop", false);
        FromStart.settle();
        // Only one open item matches "laptop"; the header counts the filtered rows, and an empty
        // query gives all 23 back.
        assertEquals("1 results", text(tabs, R.id.headerTitle));
        ((SearchView) tabs.findViewById(R.id.searchView)).setQuery("", false);
        FromStart.settle();
        assertEquals("23 results", text(tabs, R.id.headerTitle));

        // Pull to refresh starts again from the first row, so each item shows once.
        SwipeRefreshLayout swipe = tabs.findViewById(R.id.swipeRefreshLayout);
        // The swipe's listener is read from SwipeRefreshLayout's private field and called
        // directly, which is what a finished pull gesture would do.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        FromStart.settle();
        assertEquals("23 results", text(tabs, R.id.headerTitle));
        // Still 23 rather than 46, so a refresh replaces the list instead of appending to it.
        assertEquals(23, rows(tabs).getAdapter().getItemCount());
    }

    @Test
    public void actionFromStart() {
        Activity tabs = openInbox();
        // Row 0 is the newest open item; its detail header shows the section as title and the
        // authority as description.
        open(tabs, 0);
        View header = stack(tabs).getTopFragment().getView();
        assertEquals("Procurement Section", ((TextView) header.findViewById(R.id.textViewTitle)).getText().toString());
        assertEquals("Roads Authority", ((TextView) header.findViewById(R.id.textViewDesc)).getText().toString());
        TabLayout tabLayout = tabs.findViewById(R.id.tab_layout);
        assertEquals("Details", tabLayout.getTabAt(0).getText().toString());
        assertEquals("Attachments", tabLayout.getTabAt(1).getText().toString());
        assertEquals("[Accept, Reject]", buttons(tabs).toString());

        // Accept returns to the list and shows a custom toast whose view holds the message in
        // R.id.message.
        button(tabs, "Accept").performClick();
        FromStart.settle();
        assertTrue(stack(tabs).getTopFragment() instanceof InboxFragment);
        assertEquals(tabs.getString(R.string.accept_success_msg),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString());
        // The accepted item left the open list.
        assertEquals("22 results", text(tabs, R.id.headerTitle));
        // Row 0 no longer carries the accepted item's title, so the item was removed from the list
        // and not just marked.
        assertFalse(title(tabs, 0).contains("Office furniture"));
        // and the count for action on the Inbox item.
        assertEquals(11, ((BottomNavigationView) tabs.findViewById(R.id.navigation)).getBadge(R.id.navigation_inbox).getNumber());
    }

    @Test
    public void detailsFromStart() {
        Activity tabs = openInbox();
        open(tabs, 0);
        WebView web = tabs.findViewById(R.id.webView);
        // The body is given to the WebView through loadDataWithBaseURL, so the shadow's last call
        // holds the HTML that was shown.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("You are invited to bid for tender TND-2024-0101"));
        assertFalse(AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES);

        TextView more = tabs.findViewById(R.id.dummyText);
        assertEquals(View.VISIBLE, more.getVisibility());
        assertEquals("More details", more.getText().toString());
        more.performClick();
        FromStart.settle();
        assertTrue(stack(tabs).getTopFragment() instanceof DynamicJourneyFragment);
        // The journey is opened with a JourneyRequest in the fragment arguments under
        // "journeyRequest", whose TENDER_NO is the tender number from this item.
        JourneyRequest request = stack(tabs).getTopFragment().getArguments().getParcelable("journeyRequest");
        assertEquals("Tender", request.getJourney());
        assertEquals("tenderDetails", request.getSequence());
        assertEquals("TND-2024-0101", request.getParams().get("TENDER_NO"));
        // The journey service answers the tender's details, a screen without the bottom bar.
        assertEquals("Tender TND-2024-0101", ((DynamicJourneyFragment) stack(tabs).getTopFragment()).getTitle());
        assertEquals(View.GONE, tabs.findViewById(R.id.navigation).getVisibility());
        View content = stack(tabs).getTopFragment().getView();
        // A positive height and a visible rect show the journey's content fills the space left
        // when the bottom bar is gone, rather than being laid out to nothing.
        assertTrue(content.getHeight() > 0 && content.getGlobalVisibleRect(new Rect()));

        // With dark mode chosen, the body is shown in night mode.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putBoolean("IS_DARK_MODE", true);
        // Pops the journey and the detail, leaving the list, where the bottom bar shows again;
        // reopening the detail with the preference now true switches the process to night mode.
        stack(tabs).popFragments(2);
        FromStart.settle();
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.navigation).getVisibility());
        open(tabs, 0);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void attachmentFromStart() throws Exception {
        Activity tabs = openInbox();
        open(tabs, 0);
        ((TabLayout) tabs.findViewById(R.id.tab_layout)).getTabAt(1).select();
        FromStart.settle();
        ViewPager pager = tabs.findViewById(R.id.pager);
        RecyclerView files = ((VeilRecyclerFrameView) pager.getChildAt(1).findViewById(R.id.veilRecyclerView)).getRecyclerView();
        assertEquals(2, files.getAdapter().getItemCount());
        assertEquals("tender_terms.pdf", ((TextView) files.getChildAt(0).findViewById(R.id.textViewTitle)).getText().toString());

        // Tapping a file saves it under its own name in the app's files directory, then starts
        // ACTION_VIEW on a content URI for it from the app's provider; the saved bytes begin with
        // the PDF header.
        files.getChildAt(0).performClick();
        FromStart.settle();
        File saved = new File(tabs.getFilesDir(), "tender_terms.pdf");
        assertTrue(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8).startsWith("%PDF-1.4"));
        Intent view = shadowOf(tabs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content://ae.belvatro.smartsupplier.provider/files/tender_terms.pdf", view.getData().toString());
    }

    /** A user with no inbox items sees the empty state; Retry asks the service again. */
    @Test
    public void emptyStateWithRetry() {
        // This user's inbox is empty, so the empty view shows and the results header is hidden.
        Activity tabs = FromStart.signIn("supplier02", "Supplier#2025");
        tabs.findViewById(R.id.navigation_inbox).performClick();
        FromStart.settle();
        View empty = ((InboxFragment) stack(tabs).getTopFragment()).getBinding().empty.mainView;
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(tabs.getString(R.string.inbox_empty_title), text(tabs, R.id.txtViewEmpty));
        assertEquals(View.GONE, tabs.findViewById(R.id.headerTitle).getVisibility());

        // The refreshing indicator is checked before settling, while the request is still under
        // way; afterwards exactly one more worklist call has been made.
        int asked = workListCalls();
        tabs.findViewById(R.id.btnRefresh).performClick();
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.refreshing).getVisibility());
        FromStart.settle();
        assertEquals(asked + 1, workListCalls());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.btnRefresh).getVisibility());

        // a session check answered without its status block counts as a refused session
        server.route("userlogin/1.0.0/esmavalidatesession", call -> new StubServer.Reply(200, "{}"));
        tabs.findViewById(R.id.btnRefresh).performClick();
        FromStart.settle();
        assertEquals(asked + 1, workListCalls());
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.btnRefresh).getVisibility());
    }

    /**
     * Counts the recorded calls whose text ends with the worklist path, over every call this
     * test's server has seen.
     */
    private static int workListCalls() {
        int count = 0;
        for (String call : server.calls()) {
            count += call.endsWith("inbox/1.0.0/esmaworklistn") ? 1 : 0;
        }
        return count;
    }

    /** The pager asks 1..20, then 21..40, and stops once a window comes back short. */
    @Test
    public void pagingWindowsAndFilter() {
        // The inbox is opened first for its signed-in session; the pager made here is a new
        // instance, so it starts from the first window. Three loads give sizes "[20, 3]": 20 from
        // window 1..20, 3 from window 21..40, and the third load, after a short window, calls
        // neither onSuccess nor onFailure, since either would have added a third entry.
        Activity tabs = openInbox();
        InboxPager pager = new InboxPager();
        List<Integer> sizes = new ArrayList<>();
        ResultCallback<ArrayList<InboxItem>> count = new ResultCallback<ArrayList<InboxItem>>() {
            @Override
            public void onSuccess(ApiResult<ArrayList<InboxItem>> result) {
                sizes.add(result.getValue().size());
            }

            @Override
            public void onFailure(ApiError error) {
                sizes.add(-1);
            }
        };
        for (int i = 0; i < 3; i++) {
            pager.loadInbox(count);
            FromStart.settle();
        }
        assertEquals("[20, 3]", sizes.toString());

        // The filter matches title, description or the date as sent, ignoring case; blank restores all.
        InboxAdapter adapter = ((InboxFragment) stack(tabs).getTopFragment()).getAdapter();
        // Each case is a query and the count it must leave: the upper-case title finds 8, a
        // reference in lower case finds 1, a date prefix as sent finds 9, a phrase found nowhere
        // leaves 0, and a single space counts as blank and restores all 23.
        String[][] cases = {{"TENDER INVITATION", "8"}, {"po-55016", "1"}, {"2024-11-2", "9"}, {"nothing like it", "0"}, {" ", "23"}};
        for (String[] c : cases) {
            adapter.filterItems(c[0], null);
            FromStart.settle();
            // The query is the assertion message, so a failure names the case that broke.
            assertEquals(c[0], Integer.parseInt(c[1]), adapter.getItemCount());
        }
    }

    /** An action the service refuses (the item was closed elsewhere) shows the service error and stays. */
    @Test
    public void refusedAction() {
        Activity tabs = openInbox();
        open(tabs, 0);
        List<String> results = new ArrayList<>();
        // The item is first accepted through the repository directly, standing for another device
        // closing it; the stub confirms with apiResult "Y".
        new ae.gov.telvetro.smartsupplier.appbase.network.InboxRepository().takeInboxNotificationAction(
                "710001", "ACCEPT", "", "", "", "", new ResultCallback<InboxNotificationAction>() {
                    @Override
                    public void onSuccess(ApiResult<InboxNotificationAction> result) {
                        results.add(result.getValue().getApiResult());
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        results.add("failure");
                    }
                });
        FromStart.settle();
        assertEquals("[Y]", results.toString());

        // The detail still on screen now offers Reject for the closed item; the service refuses
        // it, so the web service error dialog shows, the detail stays on top and no success toast
        // appears.
        button(tabs, "Reject").performClick();
        FromStart.settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(tabs.getString(R.string.mess_webservice_err), shadowOf(dialog).getMessage().toString());
        assertTrue(stack(tabs).getTopFragment() instanceof InboxDetailsFragment);
        assertNull(ShadowToast.getLatestToast());
    }

    private static Activity openInbox() {
        Activity tabs = FromStart.signIn("supplier01", "Supplier#2024");
        tabs.findViewById(R.id.navigation_inbox).performClick();
        FromStart.settle();
        return tabs;
    }

    /**
     * The row index counts laid-out children, so only rows on screen can be opened.
     */
    private static void open(Activity tabs, int row) {
        rows(tabs).getChildAt(row).performClick();
        FromStart.settle();
    }

    private static RecyclerView rows(Activity tabs) {
        return ((VeilRecyclerFrameView) tabs.findViewById(R.id.veilRecyclerView)).getRecyclerView();
    }

    private static String title(Activity tabs, int row) {
        return ((TextView) rows(tabs).getChildAt(row).findViewById(R.id.textViewTitle)).getText().toString();
    }

    /**
     * Returns the first visible BackStackFragment among the activity's fragments, or null when
     * none is visible; callers use the result without a check.
     */
    private static BackStackFragment stack(Activity tabs) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) tabs).getSupportFragmentManager().getFragments()) {
            if (f instanceof BackStackFragment && f.isVisible()) {
                return (BackStackFragment) f;
            }
        }
        return null;
    }

    private static String text(Activity tabs, int id) {
        return ((TextView) tabs.findViewById(id)).getText().toString();
    }

    /**
     * Each option is a ViewGroup whose child at index 1 is its label; the labels are read in
     * layout order.
     */
    private static List<String> buttons(Activity tabs) {
        List<String> texts = new ArrayList<>();
        ViewGroup options = tabs.findViewById(R.id.layoutOptionButtons);
        for (int i = 0; i < options.getChildCount(); i++) {
            texts.add(((TextView) ((ViewGroup) options.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        return texts;
    }

    /**
     * Returns the label itself, which the tests click, and fails the test when no option has this
     * text.
     */
    private static View button(Activity tabs, String text) {
        ViewGroup options = tabs.findViewById(R.id.layoutOptionButtons);
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView label = (TextView) ((ViewGroup) options.getChildAt(i)).getChildAt(1);
            if (text.equals(label.getText().toString())) {
                return label;
            }
        }
        throw new AssertionError("no button " + text);
    }
}
