/*
 * Opens pages of the "Display" journey and checks, component by component, what each shows and
 * what each tap does. The actions covered include local screen rules that hide, show, retitle or
 * enable other components, and submits whose parameters are read back from the journey's request.
 * Others open links, hand a downloaded file to a viewer app, start a calendar insert, carry ticked
 * choices into the next submit, use option buttons, and run a payment page in a WebView. Most
 * submits replace the journey on the stack, so a test calls page() again before each further
 * submit. top() waits for that replacement and returns the new screen's title, and sent() reads
 * what was posted.
 */
package app.ui.journey;

import static app.ui.journey.JourneyViews.find;
import static app.ui.journey.JourneyViews.view;
import static app.ui.journey.JourneyViews.assertShows;
import static app.ui.journey.JourneyViews.open;
import static app.ui.journey.JourneyViews.texts;
import static app.ui.journey.JourneyViews.calls;
import ae.gov.telvetro.smartsupplier.FromStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ae.gov.telvetro.DynamicJourneyFragment;
import ae.gov.telvetro.smartsupplier.homescreen.HomeCategory;
import ae.gov.telvetro.utils.JNIMapperUtil;
import ae.gov.telvetro.utils.RsaCipher;
import app.auth.Auth;
import app.login.LoginType;
import kotlin.Unit;
import stubserver.JourneyDocuments;

/**
 * Button actions and display types of a journey screen, built from the stub server's "Display"
 * journey (a pager: page 0 the buttons and their actions, page 1 the text and display types, page 4 the
 * button rules and option buttons) in the journey host as the app hosts it.
 */
@RunWith(RobolectricTestRunner.class)
public class DisplayComponentsTest extends OnboardingJourneyTest {

    /**
     * Set by every page() call, so sent() reads the request of the journey opened last.
     */
    private DynamicJourneyFragment journey;

    /** A page of the "Display" journey, freshly opened. */
    private JourneyFragment2 page(int index) throws Exception {
        journey = open(stack, activity, HomeCategory.REGISTER, "Display", true);
        return JourneyViews.page(journey, index);
    }

    /** The title of the screen the last submit opened (waiting for the stub's answer). */
    private String top() throws InterruptedException {
        // Settles up to 20 times while the opened journey is still on top; if nothing replaces it,
        // the journey's own title comes back, and the caller's assertion fails instead of the test
        // waiting forever.
        for (int i = 0; i < 20 && stack.getTopFragment() == journey; i++) {
            FromStart.settle();
        }
        return ((DynamicJourneyFragment) stack.getTopFragment()).getTitle();
    }

    private HashMap<String, Object> sent() {
        return journey.journeyRequest.getParams();
    }

    private static Button button(JourneyFragment2 page, int index, String title) {
        return JourneyViews.button(view(page, index), title);
    }

    /**
     * Clicks and then settles once, the order the tests rely on before they read visibility,
     * started intents or the stack.
     */
    private void tap(View view) throws InterruptedException {
        view.performClick();
        FromStart.settle();
    }

    @Test
    public void buttonsShowTheirModelAndDoWhatTheirActionSays() throws Exception {
        JourneyFragment2 page = page(0);
        assertShows(page, 1, "Notes", "Bring the licence");
        assertShows(page, 7, "Accept the counter offer?", "Accept", "Reject");
        assertShows(page, 8, "Open", "Closed");
        assertShows(page, 10, "Tender alerts", "Get new tenders by e-mail", "Free", "Required", "Subscribe");
        assertShows(page, 11, "Furniture");

        // #local tells the screen's rules: the notes hide; a tab tells them too: the hidden button shows
        tap(button(page, 0, "Hide notes"));
        assertEquals(View.GONE, view(page, 1).getVisibility());
        Button reopen = button(page, 9, "Reopen a bid");
        // The reopen button starts hidden, and only selecting the second tab of component 8 makes
        // it visible.
        assertEquals(View.GONE, reopen.getVisibility());
        TabLayout tabs = find(view(page, 8), TabLayout.class);
        tabs.getTabAt(1).select();
        FromStart.settle();
        assertEquals(View.VISIBLE, reopen.getVisibility());

        // #showpaymentsummary submits its info rows, numbers as numbers
        tap(button(page, 6, "Pay now"));
        assertEquals("Saved", top());
        // The amount may arrive as a number: String.valueOf of 150.0 gives "150.0", and removing
        // ".0" turns it into "150", so a plain string "150" passes too.
        assertEquals("150", String.valueOf(sent().get("amount")).replace(".0", ""));
        assertEquals("AED", sent().get("currency"));

        // #clear submits the button's own value alone
        page = page(0);
        // Reopened because the previous submit put Saved on top; the same reopening comes before
        // each later submit.
        tap(button(page, 2, "Start again"));
        assertEquals("Saved", top());
        assertEquals("restart", sent().get("ClearForm"));
        assertNull(sent().get("amount"));

        // #pdf: asks the journey for the document screen by the user action
        page = page(0);
        tap(button(page, 3, "Read booklet"));
        assertEquals("Booklet", top());
        // The button's action goes out as UserAction and the tender reference as UserActionValue,
        // and the reply opens a screen titled Booklet.
        assertEquals("#pdf:booklet", sent().get("UserAction"));
        assertEquals("T-104", sent().get("UserActionValue"));

        // the fork's and the subscription step's own buttons submit
        page = page(0);
        tap(button(page, 7, "Accept"));
        assertEquals("Saved", top());
        page = page(0);
        tap(button(page, 10, "Subscribe"));
        assertEquals("Saved", top());
    }

    @Test
    public void downloadAndCalendarButtonsOpenTheFileAndTheCalendar() throws Exception {
        // a document is the signed-in supplier's
        String password = new RsaCipher().encrypt("Supplier#2024",
                RsaCipher.Companion.parsePublicKey(JNIMapperUtil.getStringForKey(activity, "PUBLIC_KEY")));
        // The password is first encrypted with the public key read through JNIMapperUtil; the
        // login callback discards both user and error.
        Auth.Companion.login("supplier01", password, LoginType.SUPPLIER, (user, error) -> Unit.INSTANCE);
        FromStart.settle();
        // a viewer for the downloaded file is installed
        android.content.pm.ResolveInfo viewerApp = new android.content.pm.ResolveInfo();
        // Registers an activity for ACTION_VIEW on the FileProvider URI of Tender_booklet in the
        // files directory, under the package name plus ".provider", so the viewer intent that the
        // download starts resolves to an installed app.
        viewerApp.activityInfo = new android.content.pm.ActivityInfo();
        viewerApp.activityInfo.packageName = "org.example.viewer";
        viewerApp.activityInfo.name = "org.example.viewer.Open";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                androidx.core.content.FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider",
                        new java.io.File(activity.getFilesDir(), "Tender_booklet"))), viewerApp);
        JourneyFragment2 page = page(0);
        tap(button(page, 4, "Download booklet"));
        // Waits up to 20 settles for an activity to be started; the loop only peeks, so the intent
        // is still queued for getNextStartedActivity below.
        for (int i = 0; i < 20 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            FromStart.settle();
        }
        // The server must have counted exactly one download of that document.
        assertEquals(1, JourneyDocuments.downloads("booklet-7"));
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("content", viewer.getData().getScheme());
        // The first line is read back through the content resolver, which proves the file was
        // written under that content URI.
        assertTrue(new java.util.Scanner(activity.getContentResolver().openInputStream(viewer.getData())).nextLine()
                .startsWith("Tender T-104 booklet"));

        tap(button(page, 5, "Add to calendar"));
        Intent calendar = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, calendar.getAction());
        assertEquals("Tender T-104 closes", calendar.getStringExtra(CalendarContract.Events.TITLE));
        // Any positive begin time passes; the exact time is not checked.
        assertTrue(calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0) > 0);
    }

    @Test
    public void displayTypesShowTheirModelAndPostTheirTaps() throws Exception {
        JourneyFragment2 page = page(1);
        assertShows(page, 0, "Company licence", "Expires 30 Jun 2027", "Renew now");
        assertShows(page, 1, "Acme Supplies", "Grade A supplier");
        assertShows(page, 2, "Supplier score", "Delivery on time", "Grade: C", "Updated 1 Jan 2027", "72%");
        assertShows(page, 3, "Invoices", "4");
        RecyclerView grid = find(view(page, 4), RecyclerView.class);
        // The quick-links grid holds exactly two items, the Orders and Bids checked next.
        assertEquals(2, grid.getAdapter().getItemCount());
        assertShows(page, 4, "Quick links", "Orders", "Bids");
        assertShows(page, 5, "Delivery van", "A", "12345");
        assertShows(page, 6, "AED 900", "Insurance due", "Pay by 1 Feb", "Truck 1", "B", "67890");
        assertShows(page, 7, "Keep your trade licence at hand");
        assertShows(page, 8, "Bid closes in");
        assertShows(page, 9, "Offer sent", "Reference RFQ-7", "Track offer");
        assertShows(page, 10, "All done");
        assertEquals(View.VISIBLE, view(page, 10).findViewById(app.resources.ViewIds.animationView).getVisibility());
        assertShows(page, 13, "Quotation received");
        android.widget.ImageView image = view(page, 13).findViewById(app.resources.ViewIds.imageView);
        // The notify image loads from the server's /media/desk.png, so up to 20 settles are spent
        // waiting for its drawable.
        for (int i = 0; i < 20 && image.getDrawable() == null; i++) {
            FromStart.settle();
        }
        assertTrue("the notify's image from the stub", image.getDrawable() != null && calls(server, "/media/desk.png") > 0);

        // the countdown counts down
        String before = texts(view(page, 8));
        FromStart.settle();
        assertTrue(before + " then " + texts(view(page, 8)), !before.equals(texts(view(page, 8))));

        // tapping the icon text posts its value
        tap(tappable(view(page, 0)));
        assertEquals("Saved", top());
        assertEquals("licence", sent().get("iconAction"));
    }

    /** The first view, depth first, that answers a tap. */
    private static View tappable(View root) {
        // Checks the root first, then each child in order, recursing; returns null when no view in
        // the subtree has a click listener.
        if (root.hasOnClickListeners()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = tappable(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void tappableDisplayTypesSubmitWhatTheyHold() throws Exception {
        JourneyFragment2 page = page(2);
        assertShows(page, 0, "Total", "AED 1,200", "Submit offer");
        assertShows(page, 1, "Need help? Call 800 1234");
        assertShows(page, 2, "Buyer", "Works Department");
        assertShows(page, 3, "My bids", "3 open");
        assertShows(page, 4, "Invoices", "5 paid");
        assertShows(page, 5, "Standard package", "AED 300");
        assertShows(page, 6, "Site visit", "Optional");
        assertShows(page, 7, "I accept the tender terms", "Continue");
        assertShows(page, 8, "Ask", "Clarifications", "Send questions by 20 Jan", "Ask a question");
        // The first ClickableSpan in the terms text is clicked directly, because a span has no
        // view of its own to click; it must open the terms link.
        TextView terms = find(view(page, 7), TextView.class);
        ((android.text.Spanned) terms.getText()).getSpans(0, terms.length(), android.text.style.ClickableSpan.class)[0].onClick(terms);
        assertEquals("https://supplier.example/terms", shadowOf(activity).getNextStartedActivity().getDataString());

        // Each pair holds the parameter name that a tap on the component at the same index must
        // post, and its expected value; the name also serves as the assertion message.
        String[][] taps = {{"StickyOffer", "offer-1"}, {"HelpDesk", "help"}, {"UserAction", "#buyer"},
                {"MyBids", "bids"}, {"InvoiceSummary", "invoices"}, {"Package", "standard"}, {"SiteVisit", "visit"},
                {"AcceptTerms", "terms-ok"}, {"AskQuestion", "ask"}};
        for (int i = 0; i < taps.length; i++) {
            // The first round reuses the page opened above and clicks its Submit offer button;
            // every later round reopens page 2, because the previous submit left Saved on top, and
            // taps the first clickable view of component i.
            page = i == 0 ? page : page(2);
            tap(i == 0 ? button(page, 0, "Submit offer") : tappable(view(page, i)));
            assertEquals(taps[i][0], "Saved", top());
            assertEquals(taps[i][1], sent().get(taps[i][0]));
        }
    }

    @Test
    public void choicesTickedOnATagOrADocumentGoWithTheNextSubmit() throws Exception {
        JourneyFragment2 page = page(3);
        assertShows(page, 0, "Extra desk", "Optional", "AED 150");
        assertShows(page, 1, "Quotation", "AED 4,800");
        // Tapping the tag itself opens a link instead of submitting.
        tap(tappable(view(page, 0)));
        assertEquals("https://supplier.example/desk", shadowOf(activity).getNextStartedActivity().getDataString());

        // The boxes are checked directly, so no tap runs; the ticked values must still go out with
        // the Confirm choices submit.
        find(view(page, 0), android.widget.CheckBox.class).setChecked(true);
        find(view(page, 1), android.widget.CheckBox.class).setChecked(true);
        tap(button(page, 2, "Confirm choices"));
        assertEquals("Saved", top());
        assertEquals("desk-2", sent().get("extraDesk"));
        assertEquals("quote-9", sent().get("quoteDoc"));
    }

    @Test
    public void buttonRulesRetitleTheButtonAndEnableItByAnotherComponentsValue() throws Exception {
        JourneyFragment2 page = page(4);
        Button pay = button(page, 1, "Pay");
        TabLayout plans = find(view(page, 0), TabLayout.class);
        // Tab 1 applies the rule's update text to the Pay button, and tab 0 reverses it back to
        // the button's own title.
        plans.getTabAt(1).select();
        FromStart.settle();
        assertEquals("update: the text of its rule's state", "Pay AED 900", pay.getText().toString());
        plans.getTabAt(0).select();
        FromStart.settle();
        assertEquals("reverse: its own title", "Pay", pay.getText().toString());

        // executeWith ">": enabled while the units reach the button's minValue
        Button order = button(page, 3, "Order units");
        // The three values below show the button enabled at 12 and at 10 and disabled at 4, so its
        // limit lies above 4 and at most 10.
        assertFalse(order.isEnabled());
        EditText units = find(view(page, 2), EditText.class);
        units.setText("12");
        FromStart.settle();
        assertTrue(order.isEnabled());
        units.setText("4");
        FromStart.settle();
        assertFalse(order.isEnabled());
        units.setText("10");
        FromStart.settle();
        assertTrue(order.isEnabled());
        tap(order);
        assertEquals("Saved", top());
        // units goes out as the typed string "10".
        assertEquals("10", sent().get("units"));
    }

    @Test
    public void optionButtonsPostTheTappedOptionUntilItIsTappedAgain() throws Exception {
        JourneyFragment2 page = page(4);
        assertShows(page, 4, "Delivery slot", "Morning", "Evening");
        tapOption(page, 1);
        tap(button(page, 5, "Book slot"));
        assertEquals("Saved", top());
        // Option 1 posts "pm" as the slot.
        assertEquals("pm", sent().get("slot"));

        page = page(4);
        tapOption(page, 0);
        // A second tap on the same option deselects it, so the next submit carries no slot.
        tapOption(page, 0);
        tap(button(page, 5, "Book slot"));
        assertEquals("Saved", top());
        assertNull(sent().get("slot"));
    }

    /** A tap on an option button, as a finger gives it. */
    private static void tapOption(JourneyFragment2 page, int position) throws InterruptedException {
        RecyclerView options = find(view(page, 4), RecyclerView.class);
        View option = options.findViewHolderForAdapterPosition(position).itemView;
        float x = option.getX() + option.getWidth() / 2f;
        float y = option.getY() + option.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        options.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        options.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 40, android.view.MotionEvent.ACTION_UP, x, y, 0));
        FromStart.settle();
    }

    @Test
    public void htmlTextPostsItsOutcomeWhenTheRedirectReachesItsReturnUrl() throws Exception {
        JourneyFragment2 page = page(1);
        WebView inline = find(view(page, 11), WebView.class);
        assertTrue(shadowOf(inline).getLastLoadDataWithBaseURL().data.contains("<b>licence</b>"));
        WebView payment = find(view(page, 12), WebView.class);
        // The payment page loads a URL carrying its ReturnURL, the address the later redirect is
        // matched against.
        assertEquals("https://pay.example/start?ReturnURL=https://supplier.example/paid", shadowOf(payment).getLastLoadedUrl());

        // The stack size is kept to show that the first intercepted URL, the payment start page
        // itself, neither opens a screen nor hides the page.
        int screens = stack.getBackStackCount();
        shadowOf(payment).getWebViewClient().shouldInterceptRequest(payment, "https://pay.example/start?ReturnURL=https://supplier.example/paid");
        FromStart.settle();
        assertEquals(screens, stack.getBackStackCount());
        assertEquals(View.VISIBLE, payment.getVisibility());

        // Only a URL under the return address hides the WebView and submits; the posted PayOnline
        // value keeps ref=7 and drops status=ok.
        shadowOf(payment).getWebViewClient().shouldInterceptRequest(payment, "https://supplier.example/paid?ref=7&status=ok");
        FromStart.settle();
        assertEquals(View.GONE, payment.getVisibility());
        assertEquals("Paid", top());
        assertEquals("https://supplier.example/paid?ref=7", sent().get("PayOnline"));
    }
}
