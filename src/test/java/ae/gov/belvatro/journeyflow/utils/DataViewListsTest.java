package ae.gov.belvatro.journeyflow.utils;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ae.gov.belvatro.journeyflow.component.ComponentContract;
import ae.gov.belvatro.journeyflow.model.JourneyRequest;
import ae.gov.telvetro.DynamicJourneyFragment;
import ae.gov.telvetro.nav.BackStackFragment;
import ae.gov.telvetro.smartsupplier.FromStart;
import ae.gov.telvetro.smartsupplier.SmartSupplierTabActivity;
import ae.gov.telvetro.smartsupplier.TabScreens;
import ae.gov.telvetro.smartsupplier.homescreen.HomeCategory;
import app.ui.journey.JourneyFragment2;
import stubserver.StubServer;

/**
 * The data lists of the stub server's "Lookups" journey, one group of data types per test: after a
 * login the journey's first screen leads to the group's screen, whose lists fetch their rows from
 * the stub's list service and show them through their adapters' rows.
 */
@RunWith(RobolectricTestRunner.class)
public class DataViewListsTest {

    private static StubServer server;
    private BackStackFragment stack;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        TabScreens.resetPreferences();
        RuntimeEnvironment.getApplication().getSharedPreferences("JourneyCache", 0).edit().clear().commit();
        SmartSupplierTabActivity tab = (SmartSupplierTabActivity) FromStart.signIn("supplier01", "Supplier#2024");
        stack = TabScreens.shownStack(tab);
    }

    /** The group's screen, reached from the journey's first screen by the group's button. */
    private JourneyFragment2 group(String title) {
        DynamicJourneyFragment journey = DynamicJourneyFragment.Factory.newInstance(HomeCategory.DASHBOARD, stack.getActivity(), new JourneyRequest(), true);
        ((JourneyRequest) journey.getArguments().getParcelable("journeyRequest")).setJourney("Lookups");
        stack.pushFragment(journey);
        FromStart.settle();
        button(stack.getTopFragment().getView(), title).performClick();
        FromStart.settle();
        return (JourneyFragment2) stack.getTopFragment();
    }

    private static Button button(View root, String title) {
        if (root instanceof Button && title.contentEquals(((Button) root).getText())) {
            return (Button) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button button = button(((ViewGroup) root).getChildAt(i), title);
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }

    /** The screen's components in their order (the fragment keeps them to itself). */
    private static List<?> components(JourneyFragment2 screen) throws Exception {
        Field components = JourneyFragment2.class.getDeclaredField("components");
        components.setAccessible(true);
        return (List<?>) components.get(screen);
    }

    /** Asserts that the list at the index shows each text in a row. */
    private static void assertRows(JourneyFragment2 screen, int index, String... values) throws Exception {
        String shown = "|" + String.join("|", TabScreens.texts(((ComponentContract) components(screen).get(index)).getView())) + "|";
        for (String value : values) {
            assertTrue(value + " in " + shown, shown.contains("|" + value + "|"));
        }
    }

    @Test
    public void dump() throws Exception {
        for (String g : new String[]{"Companies", "Purchasing", "Services", "Pickers"}) {
            JourneyFragment2 screen = group(g);
            System.out.println("GROUP " + g + " " + components(screen).size());
            for (int i = 0; i < components(screen).size(); i++) {
                System.out.println("  " + i + " " + TabScreens.texts(((ComponentContract) components(screen).get(i)).getView()));
            }
        }
        System.out.println(server.calls());
    }
}
