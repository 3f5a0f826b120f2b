/*
 * Opens the "Components" journey afresh for each test, takes one pager page, and checks by
 * component index the texts each component shows through assertShows. The button and input tests
 * also count requests to /guestscreen before and after an action. An unchanged count proves a
 * confirm dialog or a failed check held the submit back, and one more proves it went out. The new
 * top fragment's title and the journey's request parameters then show what was sent.
 */
package app.ui.journey;

import static app.ui.journey.JourneyViews.find;
import static app.ui.journey.JourneyViews.button;
import static app.ui.journey.JourneyViews.view;
import static app.ui.journey.JourneyViews.assertShows;
import static app.ui.journey.JourneyViews.calls;
import static app.ui.journey.JourneyViews.open;
import ae.gov.telvetro.smartsupplier.FromStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.CompoundButton;
import android.widget.TextView;

import android.app.AlertDialog;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ae.gov.telvetro.DynamicJourneyFragment;
import ae.gov.telvetro.smartsupplier.homescreen.HomeCategory;
import ae.gov.telvetro.ui.form.FormField;

/**
 * The component types of a journey screen, one group per test, built from the stub server's
 * "Components" journey (a pager with one page per group) in the journey host as the app hosts it.
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentsTest extends OnboardingJourneyTest {

    /**
     * Replaced on every page() call, so the journeyRequest read at the end of a test belongs to
     * the journey opened last.
     */
    private DynamicJourneyFragment journey;

    private void settle() throws InterruptedException {
        FromStart.settle();
    }

    /** The page of the "Components" journey that holds one group. */
    private JourneyFragment2 page(int index) throws Exception {
        journey = open(stack, activity, HomeCategory.REGISTER, "Components", true);
        return JourneyViews.page(journey, index);
    }

    /**
     * The top fragment of the stack, which after a submit is the screen the journey moved to.
     */
    private DynamicJourneyFragment top() {
        return (DynamicJourneyFragment) stack.getTopFragment();
    }

    /**
     * Number of requests made so far to /guestscreen; tests read it before an action and compare
     * it afterwards.
     */
    private int guestCalls() {
        return calls(server, "/guestscreen");
    }

    @Test
    public void buttonsShowTheirTitlesOpenLinksAndSubmitAfterTheirConfirmDialog() throws Exception {
        JourneyFragment2 page = page(0);
        assertShows(page, 0, "Save draft");
        assertShows(page, 3, "Agree", "Decline");
        assertShows(page, 4, "I accept the tender terms");
        assertShows(page, 6, "Submit your offer", "Closes in 3 days");
        assertShows(page, 7, "Is the offer final?", "Yes", "No");

        // Component 2's button starts a VIEW activity for its link instead of calling the server.
        button(view(page, 2), "Open help").performClick();
        settle();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://supplier.example/help", link.getDataString());

        // Taken before the tap, so the comparisons below count only this button's effect.
        int fetched = guestCalls();
        button(view(page, 1), "Withdraw bid").performClick();
        settle();
        // The latest dialog is the confirm that the button opened; its message is read from the
        // platform's android.R.id.message view.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Withdraw this bid?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Still no request while the dialog is open: the submit waits for the confirm button.
        assertEquals(fetched, guestCalls());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(fetched + 1, guestCalls());
        // The first argument is only the assertion's message; the screen that replaced the journey
        // must be titled Saved.
        assertEquals("the stub's next sequence for the submitted button", "Saved", top().getTitle());
    }

    @Test
    public void displayComponentsShowTheirModel() throws Exception {
        JourneyFragment2 page = page(1);
        assertShows(page, 0, "Tender T-104", "2/4");
        assertShows(page, 1, "Office furniture", "Supply of 40 desks");
        assertShows(page, 2, "Clarifications", "Send questions by 20 Jan");
        assertShows(page, 3, "Reference", "RFQ-7");
        assertShows(page, 4, "Total", "AED 12,000");
        assertShows(page, 5, "Buyer", "Works Department");
        assertShows(page, 6, "Closing date", "25 Jan 2027");
        assertShows(page, 7, "Category", "Furniture");
        assertShows(page, 8, "Open");
        assertShows(page, 9, "Delivery", "Within 30 days");
        assertShows(page, 10, "Site visit", "Optional");
        assertShows(page, 11, "Sample", "Oak finish");
        assertShows(page, 12, "My bids");
        assertShows(page, 13, "Invoices", "5 paid");
        assertShows(page, 14, "Payment terms", "30 days");
        assertShows(page, 15, "Lot 1", "Desks");
        assertShows(page, 16, "Standard package", "AED 300");
        assertShows(page, 17, "Tender booklet", "PDF");
        assertShows(page, 18, "Bid on a tender", "Three steps to submit");
        assertShows(page, 19, "What's next", "The buyer reviews your offer");
        assertShows(page, 20, "Procurement office");
        assertShows(page, 21, "Evaluation");
        assertShows(page, 22, "Time left");
        assertShows(page, 23, "New");
        assertShows(page, 24, "Share");
        assertShows(page, 25, "Offer received", "We will contact you");
        // The HTML component is checked through the data last loaded into its WebView, not through
        // a text view.
        assertTrue(shadowOf(find(view(page, 26), android.webkit.WebView.class)).getLastLoadDataWithBaseURL().data
                .contains("<b>licence</b>"));
    }

    @Test
    public void containersShowTheirRowsAndBuildTheirChildComponents() throws Exception {
        JourneyFragment2 page = page(2);
        assertShows(page, 0, "Invoices", "2 open", "INV-1");
        assertShows(page, 1, "Bank details", "Required", "IBAN");
        assertShows(page, 2, "Eligibility", "Trade licence holders");
        assertShows(page, 3, "Prepare", "Submit");
        assertShows(page, 4, "Bidding");
        assertShows(page, 5, "Offer");
    }

    @Test
    public void inputsShowTheirChecksAndPostTheirValues() throws Exception {
        JourneyFragment2 page = page(3);
        assertShows(page, 0, "Remarks *");
        assertShows(page, 1, "Bidder *");
        assertShows(page, 3, "Units", "pcs");
        assertShows(page, 4, "Mobile");
        assertShows(page, 5, "Quantity");
        assertShows(page, 6, "Send a sample");
        assertShows(page, 7, "Notify me");
        assertShows(page, 8, "Delivery", "Pick up", "Ship");
        Button send = button(view(page, 9), "Send details");
        int fetched = guestCalls();
        ((FormField) page.components.get(1)).getEditText().setText("A1");
        // The bidder field was just given "A1", which its check rejects, so this click must show
        // that field's error and send nothing.
        send.performClick();
        settle();
        assertEquals("Enter the bidder's name", ((FormField) page.components.get(1)).getEditText().getError().toString());
        assertEquals(fetched, guestCalls());

        // The remarks box is reached by type inside component 0's view, while components 1 to 3
        // are cast to FormField to reach their text boxes.
        find(view(page, 0), EditText.class).setText("Deliver to gate 3");
        ((FormField) page.components.get(1)).getEditText().setText("Acme Supplies");
        ((FormField) page.components.get(2)).getEditText().setText("1250");
        ((FormField) page.components.get(3)).getEditText().setText("40");
        find(view(page, 6), CheckBox.class).performClick();
        // One tap on the plus button must make component 5 show 2, the quantity the submit then
        // posts.
        view(page, 5).findViewById(app.resources.ViewIds.btnPlus).performClick();
        assertShows(page, 5, "2");
        find(view(page, 7), CompoundButton.class).performClick();
        settle();
        send.performClick();
        settle();
        // With every check passing, exactly one request goes out and the screen moves on to Saved.
        assertEquals(fetched + 1, guestCalls());
        assertEquals("Saved", top().getTitle());
        // getParams holds what the last submit posted; its values are Objects, so the checkbox and
        // the counter go through String.valueOf before comparing.
        HashMap<String, Object> sent = journey.journeyRequest.getParams();
        assertEquals("Deliver to gate 3", sent.get("remarks"));
        assertEquals("Acme Supplies", sent.get("bidder"));
        assertEquals("1250", sent.get("amount"));
        assertEquals("true", String.valueOf(sent.get("sample")));
        assertEquals("2", String.valueOf(sent.get("quantity")));
    }
}
