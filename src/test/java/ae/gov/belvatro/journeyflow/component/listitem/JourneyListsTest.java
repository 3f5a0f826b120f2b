/*
 * Signs in through the real start flow, opens a home tile (0 for tenders, 1 for orders, 2 for
 * invoices) and drives the list screens under Robolectric, checking adapter counts, row texts and
 * how often the stub server was asked for each path. open stores the activity in tab, which top,
 * shown and the later tile taps all read, so each test calls open before anything else. find and
 * collect locate views by type in depth-first order, and calls counts the server's recorded calls
 * per path. refresh and swipe reach private fields of SwipeRefreshLayout and ItemTouchHelper by
 * reflection to trigger what a gesture would.
 */
package ae.gov.belvatro.journeyflow.component.listitem;

import ae.gov.telvetro.smartsupplier.StubServerTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SearchView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.skydoves.androidveil.VeilRecyclerFrameView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import ae.gov.belvatro.journeyflow.model.JourneyRequest;
import ae.gov.belvatro.journeyflow.utils.SwipeItemCallback;
import ae.gov.telvetro.nav.BackStackFragment;
import ae.gov.telvetro.smartsupplier.FromStart;
import ae.gov.telvetro.smartsupplier.SmartSupplierTabActivity;
import ae.gov.telvetro.smartsupplier.TabScreens;
import app.resources.ViewIds;
import app.ui.journey.JourneyBaseFragment;
import app.ui.journey.JourneyFragment2;

/**
 * The list screens of the tender, order and invoice journeys, run from the start against the stub
 * server's list service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class JourneyListsTest extends StubServerTest {

    /**
     * Null until open runs; top and shown dereference it.
     */
    private SmartSupplierTabActivity tab;

    @Before
    public void setUp() throws Exception {
        TabScreens.resetPreferences();
        // Clears the list cache so pages loaded in one test cannot change counts or server calls
        // in the next; commit writes synchronously, so the cache is empty before sign-in.
        RuntimeEnvironment.getApplication().getSharedPreferences("JourneyCache", 0).edit().clear().commit();
    }

    /** Signs in and opens the home tile at this position; the journey screen shown then. */
    private View open(int tile) {
        tab = (SmartSupplierTabActivity) FromStart.signIn("supplier01", "Supplier#2024");
        TabScreens.tapTile(tab, tile);
        // The view of the fragment on top of the tab's shown stack, which is the journey screen
        // the tile opened.
        return top().getTopFragment().getView();
    }

    private BackStackFragment top() {
        return TabScreens.shownStack(tab);
    }

    /**
     * Counts recorded calls ending with the given path, so a caller can compare counts before and
     * after an action to see whether it reached the server.
     */
    private int calls(String path) {
        int count = 0;
        for (String call : server.calls()) {
            if (call.endsWith(path)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns the match at zero-based index skip in depth-first order, or null when there are not
     * that many. For example, with three Buttons in the tree, skip 1 gives the second one met.
     */
    static <T extends View> T find(View root, Class<T> type, int skip) {
        List<View> all = new java.util.ArrayList<>();
        collect(root, type, all);
        return all.size() > skip ? type.cast(all.get(skip)) : null;
    }

    private static void collect(View root, Class<?> type, List<View> out) {
        // The root is checked before its children, so a matching parent comes before its matching
        // descendants.
        if (type.isInstance(root)) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), type, out);
            }
        }
    }

    /** The rows of the screen's list at this position (lists in layout order). */
    private static RecyclerView rows(View screen, int index) {
        // The index counts VeilRecyclerFrameView instances in tree order; the list at that index
        // must exist.
        return find(screen, VeilRecyclerFrameView.class, index).getRecyclerView();
    }

    /** The shown texts of the row at this adapter position. */
    private static List<String> texts(RecyclerView list, int position) {
        // The row at that position must already be laid out and bound, or there is no view holder
        // to read.
        return TabScreens.texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private JourneyBaseFragment shown() {
        return (JourneyBaseFragment) top().getTopFragment();
    }

    private static void tap(View view) {
        view.performClick();
        // Settling after the click lets posted work and server replies finish before the test
        // asserts.
        FromStart.settle();
    }

    /** The tenders show through their card, window by window of rows until the last. */
    @Test
    public void tendersShowPageByPage() {
        RecyclerView tenders = rows(open(0), 0);
        // Forty rows of the server's forty-five tenders are shown.
        assertEquals("the open ones of 45", 40, tenders.getAdapter().getItemCount());
        List<String> first = texts(tenders, 0);
        assertTrue(first.containsAll(Arrays.asList("Office furniture", "Public tender", "TND-2024-0101",
                "Roads Authority", "RFQ-7101", "3 days left")));
        // A set keeps only distinct numbers, so a row repeated across pages would make its size
        // fall below 40.
        Set<String> numbers = new HashSet<>();
        for (int i = 0; i < 40; i++) {
            for (String text : texts(tenders, i)) {
                if (text.startsWith("TND-")) {
                    numbers.add(text);
                }
            }
        }
        assertEquals("each row once", 40, numbers.size());
        // Pages of twenty need a call for each of the two pages and at least one more that returns
        // nothing.
        assertTrue("rows 1-20, 21-40, then past the end", calls("lists/tenders") >= 3);
    }

    /** Hybrid search among the loaded rows then on the server, server and client search, the filter screen with veiled rows, a server error, refresh. */
    @Test
    public void searchFilterRefreshAndVeil() {
        View screen = open(0);
        RecyclerView tenders = rows(screen, 0);
        SearchView search = find(screen, SearchView.class, 0);
        int asked = calls("lists/tenders");
        // Submitting with true still leaves the server count unchanged, because the loaded rows
        // already match.
        search.setQuery("office", true);
        FromStart.settle();
        assertEquals("loaded rows match: the server is not asked, not even on submit", asked, calls("lists/tenders"));
        assertEquals(2, tenders.getAdapter().getItemCount());
        // No loaded row matches this word, so exactly one server call is expected.
        search.setQuery("Bridge", false);
        FromStart.settle();
        assertEquals("nothing here: asked the server", asked + 1, calls("lists/tenders"));
        assertEquals(0, tenders.getAdapter().getItemCount());
        assertTrue(TabScreens.texts(screen).contains("No results"));
        // Clearing the query restores the full list before the filter screen is opened.
        search.setQuery("", false);
        FromStart.settle();

        // The first Button on the list screen opens the filter screen as the new top fragment.
        tap(find(screen, Button.class, 0));
        View filters = shown().getView();
        ((EditText) find(filters, EditText.class, 0)).setText("Education Council");
        ((EditText) find(filters, EditText.class, 1)).setText("Limited tender");
        // Settling lets both text changes register before Apply is clicked.
        FromStart.settle();
        // No settle after this click, so the veil can be seen while the filtered page is still
        // loading.
        find(filters, Button.class, 0).performClick();
        assertTrue("veiled rows while the filtered page loads", find(screen, VeilRecyclerFrameView.class, 0).isVeiled());
        FromStart.settle();
        assertFalse(find(screen, VeilRecyclerFrameView.class, 0).isVeiled());
        // Popping the filter screen returns to the list, which now shows the filtered rows.
        top().popFragment();
        FromStart.settle();
        assertEquals(4, tenders.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) {
            assertTrue(texts(tenders, i).containsAll(Arrays.asList("Education Council", "Limited tender")));
        }
        // The count starts at -1 and takes each filter holding a value, the Apply button's own included.
        assertEquals("2 Filter", find(screen, Button.class, 0).getText().toString());

        // Orders search on the server; a one-letter search is refused with a message.
        top().popToRoot();
        TabScreens.tapTile(tab, 1);
        screen = shown().getView();
        RecyclerView orders = rows(screen, 0);
        assertEquals(21, orders.getAdapter().getItemCount());
        search = find(screen, SearchView.class, 0);
        // A one-letter query is refused with a toast and does not change the list.
        search.setQuery("a", true);
        FromStart.settle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Enter at least 2 characters to search"));
        search.setQuery("Roads", true);
        FromStart.settle();
        assertEquals(4, orders.getAdapter().getItemCount());
        int before = calls("lists/orders");
        // A refresh of a server-searched list asks the server once and keeps the four matching
        // rows.
        refresh(find(screen, SwipeRefreshLayout.class, 0));
        assertEquals(before + 1, calls("lists/orders"));
        assertEquals(4, orders.getAdapter().getItemCount());

        // Invoices are searched among the loaded rows.
        top().popToRoot();
        TabScreens.tapTile(tab, 2);
        screen = shown().getView();
        RecyclerView invoices = rows(screen, 0);
        assertEquals(14, invoices.getAdapter().getItemCount());
        before = calls("lists/invoices");
        search = find(screen, SearchView.class, 0);
        search.setQuery("overdue", false);
        FromStart.settle();
        assertEquals(3, invoices.getAdapter().getItemCount());
        assertEquals(before, calls("lists/invoices"));
        // Refreshing a client-searched list clears the search, without asking the server.
        refresh(find(screen, SwipeRefreshLayout.class, 0));
        assertEquals("", search.getQuery().toString());
        assertEquals(14, invoices.getAdapter().getItemCount());
        assertEquals(before, calls("lists/invoices"));
    }

    /** An organisation's word shows just its tenders, also after the server is asked for more of them. */
    @Test
    public void searchByOrganisation() {
        View screen = open(0);
        RecyclerView tenders = rows(screen, 0);
        int asked = calls("lists/tenders");
        // Submit is false, so the search runs as the text changes.
        find(screen, SearchView.class, 0).setQuery("Health", false);
        FromStart.settle();
        // The server is asked once, and the ten rows that result all belong to that organisation.
        assertEquals("asked for more after the loaded ten", asked + 1, calls("lists/tenders"));
        assertEquals(10, tenders.getAdapter().getItemCount());
        for (int i = 0; i < 10; i++) {
            assertTrue(texts(tenders, i).contains("Health Department"));
        }
    }

    /**
     * Calls the listener stored in the private mListener field directly, the same callback a pull
     * to refresh ends in, and then settles so its reload finishes.
     */
    private static void refresh(SwipeRefreshLayout layout) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // Reflection failures fail the test instead of leaking a checked exception.
            throw new AssertionError(e);
        }
        FromStart.settle();
    }

    /** A tap sends the row's outcome or opens its journey; the favourite star and swipe; select-all and multi-select Confirm; a swipe's item action. */
    @Test
    public void rowActions() throws Exception {
        View screen = open(0);
        // Child 1 is the second row laid out, whose journey carries tender number TND-2024-0102.
        tap(rows(screen, 0).getChildAt(1));
        assertEquals("Tender details", shown().getTitle());
        JourneyRequest sent = ((JourneyFragment2) shown()).getJourneyRequest();
        assertEquals("tenders", sent.getComponent());
        assertEquals("TND-2024-0102", sent.getParams().get("TENDER_NO"));

        top().popToRoot();
        TabScreens.tapTile(tab, 2);
        RecyclerView invoices = rows(shown().getView(), 0);
        ImageView star = invoices.getChildAt(1).findViewById(ViewIds.imageViewFavorite);
        assertFalse(star.isSelected());
        // After the tap the list is read again, since the assertion expects the star state the
        // server now returns.
        tap(star);
        RecyclerView again = rows(shown().getView(), 0);
        assertTrue("the server keeps the favourite", ((ImageView) again.getChildAt(1).findViewById(ViewIds.imageViewFavorite)).isSelected());
        // A swipe on row 2 marks its star as well.
        swipe(again, 2);
        assertTrue("a swipe marks one too", ((ImageView) rows(shown().getView(), 0).getChildAt(2).findViewById(ViewIds.imageViewFavorite)).isSelected());
        // Multi-select: the select-all box with its count; the checked statuses go with Confirm.
        View invoiceScreen = shown().getView();
        // The second CheckedTextView on the invoice screen is the select-all box.
        CheckedTextView all = find(invoiceScreen, CheckedTextView.class, 1);
        assertEquals("Select all (4)", all.getText().toString());
        tap(all);
        assertTrue(all.isChecked());
        // The second list on the screen holds the statuses; rows 0 and 2 are checked before
        // Confirm.
        RecyclerView statuses = rows(invoiceScreen, 1);
        tap(statuses.getChildAt(0));
        tap(statuses.getChildAt(2));
        // Confirm applies the checked statuses, and the first list then holds seven paid and
        // overdue invoices.
        tap(button(invoiceScreen, "Confirm"));
        RecyclerView chosen = rows(shown().getView(), 0);
        assertEquals("paid and overdue ones", 7, chosen.getAdapter().getItemCount());

        tap(chosen.getChildAt(2));
        assertEquals("Invoice", shown().getTitle());
        assertEquals("Invoice", ((JourneyFragment2) shown()).getJourneyRequest().getJourney());

        top().popToRoot();
        TabScreens.tapTile(tab, 1);
        // On orders a swipe on row 3 opens the purchase order journey instead of changing a star.
        swipe(rows(shown().getView(), 0), 3);
        assertEquals("Purchase order", shown().getTitle());
        assertTrue(String.valueOf(((JourneyFragment2) shown()).getJourneyRequest().getParams().get("UserAction")).contains("PO-55016"));
    }

    private static Button button(View root, String title) {
        // Walks Buttons in tree order until one's text equals the title, returning null when the
        // walk runs out of Buttons.
        for (int i = 0; ; i++) {
            Button button = find(root, Button.class, i);
            if (button == null || title.contentEquals(button.getText())) {
                return button;
            }
        }
    }

    /** Swipes the row open past its button and taps the button, as a finger would. */
    private static void swipe(RecyclerView list, int position) throws Exception {
        // Takes the ItemTouchHelper found among the list's item decorations; with several, the
        // last one wins.
        ItemTouchHelper helper = null;
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                helper = (ItemTouchHelper) list.getItemDecorationAt(i);
            }
        }
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        // The private mCallback field holds the callback, which must be a SwipeItemCallback for
        // this cast.
        SwipeItemCallback callback = (SwipeItemCallback) field.get(helper);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        // Draws the row as if dragged 400 pixels to the left during an active swipe, revealing its
        // action button.
        callback.onChildDraw(new Canvas(), list, row, -400f, 0f, ItemTouchHelper.ACTION_STATE_SWIPE, true);
        // Twenty pixels inside the row's right edge and five below its top, where the revealed
        // button lies.
        float x = row.itemView.getRight() - 20;
        float y = row.itemView.getTop() + 5;
        long now = SystemClock.uptimeMillis();
        // An up event at that point comes first, then the action is drawn with the label Delete,
        // and then a down and up forty milliseconds apart make the tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        callback.drawActions(new Canvas(), "Delete");
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        FromStart.settle();
    }

    /** A user document downloads, is saved and opened; a tender document is requested by the journey and saved. */
    @Test
    public void documentsDownloadSaveAndOpen() throws Exception {
        tap(rows(open(0), 0).getChildAt(0));
        View details = shown().getView();
        // Thirty documents in pages of twenty take at least two calls to the all-documents path.
        assertEquals("30 documents, pages of 20", 30, rows(details, 0).getAdapter().getItemCount());
        assertTrue(calls("lists/documents/all") >= 2);

        // The first row of the second list is a user document, saved under the activity's files
        // directory.
        tap(rows(details, 1).getChildAt(0));
        File booklet = new File(tab.getFilesDir(), "tender_booklet.pdf");
        assertTrue(new String(Files.readAllBytes(booklet.toPath()), StandardCharsets.UTF_8).startsWith("%PDF-1.4"));
        // The saved PDF is opened with ACTION_VIEW through a content URI.
        Intent view = shadowOf(tab).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("content", view.getData().getScheme());

        // The second tender document is requested through the journey and saved as
        // Bill_of_quantities with the server's text.
        tap(rows(details, 0).getChildAt(1));
        File quantities = new File(tab.getFilesDir(), "Bill_of_quantities");
        assertEquals("Item;Quantity\nDesk;40\nChair;80\n",
                new String(Files.readAllBytes(quantities.toPath()), StandardCharsets.UTF_8));
    }

    /** Documents: searched on the server; one without a file goes to the journey; a file the server lacks opens nothing. */
    @Test
    public void documentBranches() throws Exception {
        tap(rows(open(0), 0).getChildAt(0));
        View details = shown().getView();
        RecyclerView documents = rows(details, 0);
        // Submitting makes one server search; the count of eleven is Annex 1 plus Annex 10 to 19.
        find(details, SearchView.class, 0).setQuery("Annex 1", true);
        FromStart.settle();
        assertEquals(1, calls("lists/documents/search"));
        assertEquals("Annex 1 and 10-19", 11, documents.getAdapter().getItemCount());

        SearchView search = find(details, SearchView.class, 0);
        // The SearchView's close button is looked up by its framework id name; tapping it clears
        // the query.
        tap(search.findViewById(search.getResources().getIdentifier("android:id/search_close_btn", null, null)));
        int asked = calls("userscreen");
        // The fifth row is a document with no file, so the tap asks the user screen once and opens
        // a journey for DOC-5.
        tap(documents.getChildAt(4));
        assertEquals(asked + 1, calls("userscreen"));
        JourneyRequest sent = ((JourneyFragment2) shown()).getJourneyRequest();
        assertEquals("tenderDocuments", sent.getComponent());
        assertEquals("DOC-5", sent.getParams().get("document"));

        // Clearing started activities makes the null check below about this tap only.
        shadowOf(tab).clearNextStartedActivities();
        // The third user document has no file on the server, so nothing opens and no file is
        // written.
        tap(rows(details, 1).getChildAt(2));
        assertEquals(null, shadowOf(tab).getNextStartedActivity());
        assertFalse(new File(tab.getFilesDir(), "bid_bond.pdf").exists());
    }
}
