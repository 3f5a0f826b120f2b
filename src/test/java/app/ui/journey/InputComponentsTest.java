/*
 * Robolectric tests that open the stub's "Inputs" journey over the onboarding stack, move its
 * pager to one page per test, and drive that page's components as a user would: typing, taps,
 * touch events and the date picker. They check the texts each component shows, whether a submit
 * reached the stub's /guestscreen path, and the params the journey request then carried. The
 * helpers share one field: page stores the journey it opens, and sent reads that journey's
 * request. So page must run before sent, and a second page call makes sent follow the newer
 * journey.
 */
package app.ui.journey;

import static app.ui.journey.JourneyViews.find;
import static app.ui.journey.JourneyViews.view;
import static app.ui.journey.JourneyViews.assertShows;
import static app.ui.journey.JourneyViews.button;
import static app.ui.journey.JourneyViews.calls;
import static app.ui.journey.JourneyViews.open;
import ae.gov.telvetro.smartsupplier.FromStart;
import ae.gov.telvetro.smartsupplier.TabScreens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appyvet.materialrangebar.RangeBar;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ae.gov.belvatro.journeyflow.component.form.FieldValue;
import ae.gov.belvatro.journeyflow.component.filter.colorpicker.ColorPickerPalette;
import ae.gov.telvetro.DynamicJourneyFragment;
import ae.gov.telvetro.smartsupplier.homescreen.HomeCategory;
import app.resources.DrawableIds;

@RunWith(RobolectricTestRunner.class)
public class InputComponentsTest extends OnboardingJourneyTest {

    /**
     * The journey opened by the latest page call; sent reads its request, so reopening at a later
     * step points every later sent call at the new journey.
     */
    private DynamicJourneyFragment journey;

    /**
     * Each call pushes a new journey onto the stack, even when one is already open, then waits for
     * its pager and moves it to index; this gives a test a fresh form with no values carried over.
     */
    private JourneyFragment2 page(int index) throws Exception {
        journey = open(stack, activity, HomeCategory.REGISTER, "Inputs", true);
        return JourneyViews.page(journey, index);
    }

    /**
     * Depth-first collection that adds the root before its children, and children in index order,
     * so get(0) of the result is the first match in layout order; it returns the list it was
     * given, so a caller can build and read it in one expression.
     */
    private static <T extends View> List<T> all(View root, Class<T> type, List<T> out) {
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all(((ViewGroup) root).getChildAt(i), type, out);
            }
        }
        return out;
    }

    /**
     * The component's EditTexts in layout order; for the pin component this gives its four boxes
     * left to right, which the posted "1234" depends on.
     */
    private static List<EditText> edits(JourneyFragment2 page, int index) {
        return all(view(page, index), EditText.class, new ArrayList<EditText>());
    }

    /** A tap on a row of the component's list, as a finger gives it. */
    private static void tapRow(JourneyFragment2 page, int index, int position) throws Exception {
        // Keeps the first RecyclerView under the component that has an adapter; once list is set,
        // the ternary keeps it. The row must already be bound, since
        // findViewHolderForAdapterPosition gives null for positions that have no holder.
        RecyclerView list = null;
        for (RecyclerView candidate : all(view(page, index), RecyclerView.class, new ArrayList<RecyclerView>())) {
            list = list == null && candidate.getAdapter() != null ? candidate : list;
        }
        TabScreens.tapRow(list, list.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Tests take this count before an action and compare it afterwards: one more means the form
     * was submitted, the same count means validation held it back.
     */
    private int screenCalls() {
        return calls(server, "/guestscreen");
    }

    private DynamicJourneyFragment top() {
        return (DynamicJourneyFragment) stack.getTopFragment();
    }

    /**
     * Params of the request held by the latest journey; read after a submit to see what each
     * component posted under its name.
     */
    private HashMap<String, Object> sent() {
        return journey.journeyRequest.getParams();
    }

    @Test
    public void bottomSheetAndPagerBuildTheirChildComponents() throws Exception {
        // On page 0, component 0 is the bottom sheet and component 1 holds a pager with one child
        // page per lot.
        JourneyFragment2 page = page(0);
        assertShows(page, 0, "Offer summary", "Three lots", "Desks, chairs and cabinets", "Open lots");
        ViewPager lots = find(view(page, 1), ViewPager.class);
        assertEquals(2, lots.getAdapter().getCount());
        assertShows(page, 1, "Lot 1: Desks", "Lot 2: Chairs");

        // Opening the sheet's button must cost exactly one fetch, after which the stub's next
        // screen is on top.
        int fetched = screenCalls();
        button(view(page, 0), "Open lots").performClick();
        FromStart.settle();
        assertEquals(fetched + 1, screenCalls());
        assertEquals("the stub's next sequence for the sheet's button", "Received", top().getTitle());
    }

    @Test
    public void entriesCheckTheirValuesAndPostThem() throws Exception {
        JourneyFragment2 page = page(1);
        assertShows(page, 0, "Voucher", "Apply");
        assertShows(page, 2, "Budget", "From", "To");
        assertShows(page, 3, "Team size");

        // the voucher's own button checks its pattern before it submits
        int fetched = screenCalls();
        // "X-1" does not fit the pattern the error text gives, so the voucher's own check shows
        // that error and no request is made.
        edits(page, 0).get(0).setText("X-1");
        button(view(page, 0), "Apply").performClick();
        FromStart.settle();
        assertShows(page, 0, "Enter a voucher like V-1234");
        assertEquals(fetched, screenCalls());

        // The pin component builds four single-character boxes; typing 1 to 4 into them is posted
        // as the one value "1234".
        List<EditText> pin = edits(page, 1);
        assertEquals(4, pin.size());
        for (int i = 0; i < 4; i++) {
            pin.get(i).setText(String.valueOf(i + 1));
        }
        // Start 5000 with end 1000 puts the end below the start, so the end box gets the error
        // border. Drawables are compared by ConstantState because each getDrawable call returns a
        // new object while loads of the same resource share that state.
        List<EditText> budget = edits(page, 2);
        budget.get(0).setText("5000");
        budget.get(1).setText("1000");
        Drawable.ConstantState error = activity.getResources().getDrawable(DrawableIds.red_border_error).getConstantState();
        assertEquals("a range whose end is below its start is marked", error, budget.get(1).getBackground().getConstantState());
        budget.get(0).setText("1000");
        budget.get(1).setText("5000");
        // Pins at 2 and 6 are posted as the strings "2" and "6" under sizeFrom and sizeTo.
        find(view(page, 3), RangeBar.class).setRangePinsByValue(2, 6);

        // the required date holds the form back
        button(view(page, 5), "Send offer").performClick();
        FromStart.settle();
        assertEquals(fetched, screenCalls());
        assertTrue(page.mFormUI.getErrors().contains("Choose a delivery date"));

        // The date field is found by its "DD/MM/YY" hint; clicking it shows the picker, which the
        // lines below fetch from the fragment manager by its tag.
        for (TextView text : all(view(page, 4), TextView.class, new ArrayList<TextView>())) {
            if ("DD/MM/YY".contentEquals(String.valueOf(text.getHint()))) {
                text.performClick();
            }
        }
        FromStart.settle();
        DatePickerDialog picker = (DatePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        // The month argument counts from zero, so 0 gives January and the field shows 25/01/2027.
        picker.onDayOfMonthSelected(2027, 0, 25);
        // Selecting a day alone does not reach the field; this hands the picked date to the
        // picker's listener.
        picker.notifyOnDateListener();
        FromStart.settle();
        assertShows(page, 4, "25/01/2027");

        // A voucher that fits is typed before the final submit, which then sends every field of
        // the page in one request.
        edits(page, 0).get(0).setText("V-2001");
        button(view(page, 5), "Send offer").performClick();
        FromStart.settle();
        assertEquals(fetched + 1, screenCalls());
        assertEquals("Received", top().getTitle());
        assertEquals("V-2001", sent().get("voucher"));
        assertEquals("1234", sent().get("pin"));
        assertEquals("1000|5000", sent().get("budget"));
        assertEquals("2", sent().get("sizeFrom"));
        assertEquals("6", sent().get("sizeTo"));
        assertEquals("25/01/2027", sent().get("deliveryDate"));

        // a voucher that fits is submitted with its button's value
        page = page(1);
        edits(page, 0).get(0).setText("V-1234");
        button(view(page, 0), "Apply").performClick();
        FromStart.settle();
        assertEquals("Received", top().getTitle());
        assertEquals("V-1234", sent().get("voucher"));
        // Besides the text, the request carries the Apply button's value under "Search".
        assertEquals("apply", sent().get("Search"));
    }

    @Test
    public void choicesPostTheirSelectionsAndTheLookupScreenPicksAnOption() throws Exception {
        JourneyFragment2 page = page(2);
        assertShows(page, 0, "Add-ons", "Installation", "Warranty", "Training");
        assertShows(page, 3, "Finish", "Oak", "Walnut");
        assertShows(page, 5, "Basic", "AED 1,000", "Premium", "AED 2,500");
        assertShows(page, 7, "Emirate *");

        // Three rows are tapped on each of the two multi-select lists, yet the assertions below
        // expect two values for each; lotsWanted is compared as a set, so its order is not
        // checked, while addOns is checked in order.
        tapRow(page, 0, 0);
        tapRow(page, 0, 1);
        tapRow(page, 0, 2);
        tapRow(page, 1, 0);
        tapRow(page, 1, 1);
        tapRow(page, 1, 2);
        tapRow(page, 2, 1);
        // The palette's second swatch is posted as "Navy" under colour.
        find(view(page, 4), ColorPickerPalette.class).getChildAt(1).performClick();
        // Row 1 of the package list is Premium, posted as "premium".
        tapRow(page, 5, 1);
        find(view(page, 6), CompoundButton.class).performClick();
        FromStart.settle();

        // the required emirate holds the form back and says so
        int fetched = screenCalls();
        button(view(page, 8), "Send choices").performClick();
        FromStart.settle();
        assertEquals(fetched, screenCalls());
        assertShows(page, 7, "Choose an emirate");

        // six options are picked on a lookup screen
        Spinner spinner = find(view(page, 7), Spinner.class);
        // The spinner gets a down and an up event at (5, 5), 40 ms apart, with the same downTime;
        // this tap is what pushes the lookup screen onto the stack.
        long now = SystemClock.uptimeMillis();
        spinner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        spinner.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, 5, 5, 0));
        FromStart.settle();
        JourneyFragment lookup = (JourneyFragment) stack.getTopFragment();
        assertEquals("Emirate", lookup.getTitle());
        // The option rows are the second RecyclerView under the lookup's first component; row 1
        // sets the field's value to "DXB".
        RecyclerView rows = all(view(lookup, 0), RecyclerView.class, new ArrayList<RecyclerView>()).get(1);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        FromStart.settle();
        assertEquals("DXB", ((FieldValue) page.components.get(7)).getValue());
        // Popping the lookup returns to the form page, which then shows the option's label rather
        // than its value.
        stack.popFragment();
        FromStart.settle();
        assertShows(page, 7, "Dubai");

        button(view(page, 8), "Send choices").performClick();
        FromStart.settle();
        assertEquals(fetched + 1, screenCalls());
        assertEquals(Arrays.asList("install", "warranty"), sent().get("addOns"));
        assertEquals(new HashSet<>(Arrays.asList("desks", "chairs")), new HashSet<>((List<?>) sent().get("lotsWanted")));
        assertEquals("cheque", sent().get("payment"));
        assertEquals("Navy", sent().get("colour"));
        assertEquals("premium", sent().get("package"));
        assertEquals(true, sent().get("express"));
        assertEquals("DXB", sent().get("emirate"));

        // a tap on a visual option submits its value at once, under the selector's name
        page = page(2);
        fetched = screenCalls();
        // Checked without settling: the tap on a visual option is expected to have sent its
        // request and put the next screen on top by the time it returns.
        tapRow(page, 3, 1);
        assertEquals(fetched + 1, screenCalls());
        assertEquals("Received", top().getTitle());
        assertEquals("walnut", sent().get("finish"));
    }

    @Test
    public void aToggleRuleShowsAndHidesTheMobileField() throws Exception {
        JourneyFragment2 page = page(3);
        // The mobile field starts hidden; the switch's rule shows it when on and hides it again
        // when off.
        assertEquals(View.GONE, view(page, 1).getVisibility());
        CompoundButton agent = find(view(page, 0), CompoundButton.class);
        agent.performClick();
        FromStart.settle();
        assertEquals(View.VISIBLE, view(page, 1).getVisibility());
        agent.performClick();
        FromStart.settle();
        assertEquals("switched off again, the field hides", View.GONE, view(page, 1).getVisibility());
    }

    @Test
    public void aCheckboxRuleShowsTheSelectorAndLabelledInputAndTheMobileNumberIsFormattedAndChecked() throws Exception {
        JourneyFragment2 page = page(4);
        assertShows(page, 0, "Send samples first");
        // Both dependents of the checkbox stay hidden until it is ticked.
        assertEquals(View.GONE, view(page, 1).getVisibility());
        assertEquals(View.GONE, view(page, 2).getVisibility());
        find(view(page, 0), CompoundButton.class).performClick();
        FromStart.settle();
        assertEquals("the checkbox's rule shows the selector", View.VISIBLE, view(page, 1).getVisibility());
        assertEquals("and the labelled input", View.VISIBLE, view(page, 2).getVisibility());
        assertShows(page, 2, "Sample weight *", "kg");

        // one step past the selector's maximum shows "3+" and stops there
        View plus = view(page, 1).findViewById(app.resources.ViewIds.btnPlus);
        // Three taps take the counter to "3+", where the plus button is disabled; one minus tap
        // brings it back to "3", the value posted as samples.
        for (int i = 0; i < 3; i++) {
            plus.performClick();
        }
        assertShows(page, 1, "Samples", "3+");
        assertEquals(false, plus.isEnabled());
        view(page, 1).findViewById(app.resources.ViewIds.btnMinus).performClick();
        assertShows(page, 1, "3");

        // the number is formatted as it is typed, for the UAE picked by default
        EditText mobile = edits(page, 3).get(0);
        // Digits are appended one at a time so the formatter runs on each keystroke; seven digits
        // are grouped as "50 123 45".
        for (char digit : "5012345".toCharArray()) {
            mobile.append(String.valueOf(digit));
        }
        assertEquals("50 123 45", mobile.getText().toString());
        EditText weight = edits(page, 2).get(0);
        // A weight of 3 is below the range the error states; the submit is held back, with errors
        // shown on both the weight and the seven-digit mobile.
        weight.setText("3");
        int fetched = screenCalls();
        button(view(page, 4), "Send more").performClick();
        FromStart.settle();
        assertEquals(fetched, screenCalls());
        assertEquals("below its range", "Enter a weight from 5 to 500", String.valueOf(weight.getError()));
        assertShows(page, 3, "Enter a mobile like 50 123 4567");

        weight.setText("40");
        // The field is cleared and nine digits typed, which format as "50 123 4567", the length
        // the mobile's error text asks for.
        mobile.setText("");
        for (char digit : "501234567".toCharArray()) {
            mobile.append(String.valueOf(digit));
        }
        assertEquals("50 123 4567", mobile.getText().toString());
        // a dial code with a hyphen goes into the number as its digits
        Spinner codes = find(view(page, 3), Spinner.class);
        // With code 2 selected, the field's value is the code's digits followed by the typed
        // digits, spaces dropped; the default code 0 is restored before sending.
        codes.setSelection(2);
        assertEquals("1684501234567", ((FieldValue) page.components.get(3)).getValue());
        codes.setSelection(0);
        button(view(page, 4), "Send more").performClick();
        FromStart.settle();
        assertEquals(fetched + 1, screenCalls());
        assertEquals("Received", top().getTitle());
        assertEquals(true, sent().get("wantsSamples"));
        // samples is compared through String.valueOf, whatever type it is posted as.
        assertEquals("3", String.valueOf(sent().get("samples")));
        assertEquals("40", sent().get("weight"));
        assertEquals("50 123 4567", sent().get("contactMobile"));
    }
}
