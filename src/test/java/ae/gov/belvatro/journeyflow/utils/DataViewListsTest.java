/*
 * Runs each test against the stub server. setUp clears saved preferences, signs in and keeps the
 * back stack the tab shows. group pushes a journey screen for Lookups, clicks the button with the
 * group's title and returns the screen that click opens, settling after each step. components
 * reads the screen's private component list by reflection. assertRows joins every text shown by
 * one component with pipes and checks that each expected value appears as a whole text. setUp must
 * run before group, because group pushes onto the stack that setUp stored.
 */
package ae.gov.belvatro.journeyflow.utils;

import ae.gov.telvetro.smartsupplier.StubServerTest;
import static app.ui.journey.JourneyViews.button;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ae.gov.belvatro.journeyflow.component.ComponentContract;
import ae.gov.belvatro.journeyflow.component.input.SpinnerComponent;
import ae.gov.belvatro.journeyflow.model.KeyValueOptions;
import ae.gov.belvatro.journeyflow.model.JourneyRequest;
import app.resources.ViewIds;
import ae.gov.telvetro.DynamicJourneyFragment;
import ae.gov.telvetro.nav.BackStackFragment;
import ae.gov.telvetro.smartsupplier.FromStart;
import ae.gov.telvetro.smartsupplier.SmartSupplierTabActivity;
import ae.gov.telvetro.smartsupplier.TabScreens;
import ae.gov.telvetro.smartsupplier.homescreen.HomeCategory;
import app.ui.journey.JourneyFragment2;

/**
 * The data lists of the stub server's "Lookups" journey, one group of data types per test: after a
 * login the journey's first screen leads to the group's screen, whose lists fetch their rows from
 * the stub's list service and show them through their adapters' rows.
 */
@RunWith(RobolectricTestRunner.class)
public class DataViewListsTest extends StubServerTest {

    /**
     * Set on each setUp to the stack the signed-in tab shows; group pushes its screens here.
     */
    private BackStackFragment stack;

    @Before
    public void setUp() throws Exception {
        // Both clears finish before signing in, with commit() writing synchronously, so state
        // saved by an earlier test in the same JVM cannot steer this one.
        TabScreens.resetPreferences();
        RuntimeEnvironment.getApplication().getSharedPreferences("JourneyCache", 0).edit().clear().commit();
        SmartSupplierTabActivity tab = (SmartSupplierTabActivity) FromStart.signIn("supplier01", "Supplier#2024");
        stack = TabScreens.shownStack(tab);
    }

    /** The group's screen, reached from the journey's first screen by the group's button. */
    private JourneyFragment2 group(String title) {
        // The journey name is set on the request after the fragment is made, so it relies on
        // getParcelable handing back the same object stored in the arguments Bundle, which it does
        // while that Bundle has not been parceled.
        DynamicJourneyFragment journey = DynamicJourneyFragment.Factory.newInstance(HomeCategory.DASHBOARD, stack.getActivity(), new JourneyRequest(), true);
        ((JourneyRequest) journey.getArguments().getParcelable("journeyRequest")).setJourney("Lookups");
        stack.pushFragment(journey);
        // Settling lets the journey's first screen finish loading before its button is looked up
        // by text.
        FromStart.settle();
        button(stack.getTopFragment().getView(), title).performClick();
        FromStart.settle();
        // The cast fails if the click put anything other than a JourneyFragment2 on top.
        return (JourneyFragment2) stack.getTopFragment();
    }

    /** The screen's components in their order (the fragment keeps them to itself). */
    private static List<?> components(JourneyFragment2 screen) throws Exception {
        // Renaming the private field makes this throw NoSuchFieldException, failing every test
        // that uses it.
        Field components = JourneyFragment2.class.getDeclaredField("components");
        components.setAccessible(true);
        return (List<?>) components.get(screen);
    }

    /** Asserts that the list at the index shows each text in a row. */
    private static void assertRows(JourneyFragment2 screen, int index, String... values) throws Exception {
        // The pipes at both ends let the first and last texts match too. For texts [Subtotal, AED
        // 1,000] shown is |Subtotal|AED 1,000|, so AED 1,000 passes and AED 1 fails, since a value
        // must equal a whole text.
        String shown = "|" + String.join("|", TabScreens.texts(((ComponentContract) components(screen).get(index)).getView())) + "|";
        for (String value : values) {
            // The failure message carries the whole joined text, so a wrong row shows what was
            // there instead.
            assertTrue(value + " in " + shown, shown.contains("|" + value + "|"));
        }
    }

    @Test
    public void companyListsShowTheirRows() throws Exception {
        JourneyFragment2 screen = group("Companies");
        // The index is the component's 0-based position in the screen's list, not a row number.
        assertRows(screen, 0, "Gulf Office Supplies LLC", "Al Quoz 3, Dubai", "Harbour Stationers");
        assertRows(screen, 1, "Works Department", "Roads and buildings", "Public Works", "Health Authority");
        assertRows(screen, 2, "Mariam Haddad", "Sales Manager", "omar@supplier.example", "971500000102");
        assertRows(screen, 3, "Head office", "Sheikh Zayed Road", "Warehouse", "Street 14, Jebel Ali");
        assertRows(screen, 4, "Our mission", "Fair and open procurement", "Contact the portal team");
        assertRows(screen, 5, "New tender calendar", "Tenders for 2027 are published", "Supplier workshop", "20 Jan 2027");
    }

    @Test
    public void purchasingListsShowTheirRows() throws Exception {
        JourneyFragment2 screen = group("Purchasing");
        assertRows(screen, 0, "Subtotal", "AED 1,000", "VAT", "AED 50");
        assertRows(screen, 1, "Office chair", "Unit price", "AED 350", "40", "Desk lamp", "25");
        // the keyboard's Next on a line's quantity comes without a key event
        View lines = ((ComponentContract) components(screen).get(1)).getView();
        ((EditText) lines.findViewById(ViewIds.edtTextValue)).onEditorAction(EditorInfo.IME_ACTION_NEXT);
        // The quantities are checked again after the Next action, so handling an editor action
        // with no key event must leave both line values shown.
        assertRows(screen, 1, "40", "25");
        assertRows(screen, 2, "Bank details change", "Request 5521", "Approved", "Trade licence renewal", "Pending");
        // Percentages are expected with one decimal place, as 86.0% and 72.0%.
        assertRows(screen, 3, "Works Department", "Delivery and quality", "86.0%", "A", "72.0%", "B");
        assertRows(screen, 4, "Shipment S-10", "Central store", "In transit", "05 Feb 2027", "Delivered");
        assertRows(screen, 5, "Printer paper A4", "500 sheets x 10", "AED 120", "Toner cartridge", "Offer 91");
    }

    @Test
    public void serviceListsShowTheirRowsOrTheirEmptyState() throws Exception {
        JourneyFragment2 screen = group("Services");
        assertRows(screen, 0, "Late delivery", "AED 500", "Issued 03 Jan 2027", "Due 03 Feb 2027", "Missing documents");
        assertRows(screen, 1, "Working capital", "AED 6,100 / month", "Equipment finance", "24 months");
        assertRows(screen, 2, "Delivery van", "AED 85,000.00", "Pick-up truck", "Double cab");
        assertRows(screen, 3, "Fleet cover", "Coastal Insurance", "AED 2400", "AED 2,000,000", "Third party");
        assertRows(screen, 4, "Business fibre 500", "AED 499 / month", "Subscribe", "Business mobile 20 GB");
        assertRows(screen, 5, "Procurement Academy", "AED 12,500", "8 am - 4 pm", "Finance Skills Centre");
        assertRows(screen, 6, "1 Apartments", "1 Villas", "Warehouse unit 7", "AED 180000 / year", "Staff villa", "Al Barsha");
        // A list the server answers with no rows shows the model's empty title and text instead.
        assertRows(screen, 7, "No paid fines", "Paid fines show here once settled");
    }

    @Test
    public void packageAndPickerListsShowTheirRows() throws Exception {
        JourneyFragment2 screen = group("Pickers");
        assertRows(screen, 0, "Office line", "Fixed line with calls", "Unlimited local calls", "Free installation", "Data SIM");
        assertRows(screen, 1, "Falcon Networks", "1200", "Certified installer", "Site survey included", "Dune Telecom Services");
        assertRows(screen, 2, "United Arab Emirates", "Oman", "Jordan");
        assertRows(screen, 3, "Stationery", "Paper and office items", "Furniture", "Desks and chairs");
    }

    /** An options picker's list of values (#LovData) is asked for with the value of the field it hangs on. */
    @Test
    public void pickerLoadsItsListOfValues() throws Exception {
        JourneyFragment2 screen = group("Values");
        // The picker at index 1 depends on the one at index 0, whose selection decides which
        // values it loads.
        SpinnerComponent area = (SpinnerComponent) components(screen).get(1);
        ((SpinnerComponent) components(screen).get(0)).getSpinner().setSelection(2);
        // Settling lets the dependent picker's request for values finish before its adapter is
        // read.
        FromStart.settle();
        Spinner areas = area.getSpinner();
        StringBuilder shown = new StringBuilder();
        // Starts at adapter position 1, so position 0 is left out and only the entries after it
        // are compared.
        for (int i = 1; i < areas.getAdapter().getCount(); i++) {
            shown.append(((KeyValueOptions) areas.getAdapter().getItem(i)).getKey()).append('|');
        }
        // Each key is followed by a pipe, so three areas give three trailing pipes.
        assertEquals("Dubai's areas", "Deira|Jumeirah Lakes Towers|Al Quoz|", shown.toString());
        // Position 3 is the third entry after position 0, Al Quoz in the list above, so the
        // picker's value is expected to be ALQUOZ.
        areas.setSelection(3);
        FromStart.settle();
        assertEquals("ALQUOZ", area.getValue());
    }
}
