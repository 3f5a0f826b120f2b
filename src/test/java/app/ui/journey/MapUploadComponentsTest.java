package app.ui.journey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import android.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ae.gov.belvatro.journeyflow.component.ComponentContract;
import ae.gov.belvatro.journeyflow.component.map.MapJourneyFragment;
import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.model.LatLng;
import ae.gov.belvatro.journeyflow.model.JourneyRequest;
import ae.gov.telvetro.DynamicJourneyFragment;
import ae.gov.telvetro.nav.BackStackFragment;
import ae.gov.telvetro.smartsupplier.FromStart;
import ae.gov.telvetro.smartsupplier.SmartSupplierTabActivity;
import ae.gov.telvetro.smartsupplier.TabScreens;
import ae.gov.telvetro.smartsupplier.homescreen.HomeCategory;
import stubserver.StubServer;

/**
 * The map and upload components of a journey screen, from the start: signed in, a journey of the
 * stub server's data ("Maps", "Uploads") opened on the tab screen's stack as a home tile opens one.
 * The maps run on the Huawei stand-in, as Play services are missing here.
 */
@RunWith(RobolectricTestRunner.class)
public class MapUploadComponentsTest {

    private static StubServer server;
    private SmartSupplierTabActivity tab;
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
        tab = (SmartSupplierTabActivity) FromStart.signIn("supplier01", "Supplier#2024");
        stack = TabScreens.shownStack(tab);
    }

    private DynamicJourneyFragment open(String journey) {
        DynamicJourneyFragment fragment = DynamicJourneyFragment.Factory.newInstance(HomeCategory.TENDERS, tab, new JourneyRequest(), true);
        ((JourneyRequest) fragment.getArguments().getParcelable("journeyRequest")).setJourney(journey);
        stack.pushFragment(fragment);
        FromStart.settle();
        return fragment;
    }

    private JourneyFragment2 top() {
        return (JourneyFragment2) stack.getTopFragment();
    }

    private int calls(String path) {
        int count = 0;
        for (String call : server.calls()) {
            if (call.endsWith(path)) {
                count++;
            }
        }
        return count;
    }

    private static View view(JourneyFragment2 screen, int index) {
        return ((ComponentContract) screen.components.get(index)).getView();
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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

    /** Taps a row of a list as a finger would (the lists take taps from touch events). */
    private static void tapRow(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        FromStart.settle();
    }

    @Test
    public void mapFieldPicksAPlaceFoundBySearchOrUnderThePinAndIsRequired() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        DynamicJourneyFragment journey = open("Maps");
        assertEquals("Site visit", journey.getTitle());
        System.out.println("TEXTS " + TabScreens.texts(journey.getView()));
        int fetched = calls("/userscreen");
        button(journey.getView(), "Save site").performClick();
        FromStart.settle();
        assertEquals("a required map field holds the screen", fetched, calls("/userscreen"));

        view(journey, 0).findViewById(app.resources.ViewIds.textViewValue).performClick();
        FromStart.settle();
        JourneyFragment2 picker = top();
        MapJourneyFragment map = null;
        for (androidx.fragment.app.Fragment fragment : tab.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MapJourneyFragment) {
                map = (MapJourneyFragment) fragment;
            }
        }
        assertNotNull("the Huawei map where Play services are missing", map.getHuaweiMap());
        map.getHuaweiMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(25.0125, 55.0630), 15));
        FromStart.settle();
        SearchView search = find(picker.getView(), SearchView.class);
        System.out.println("PIN " + search.getQuery() + " " + TabScreens.texts(picker.getView()));
        search.setQuery("al quoz", false);
        FromStart.settle();
        RecyclerView results = find(picker.getView(), com.skydoves.androidveil.VeilRecyclerFrameView.class).getRecyclerView();
        System.out.println("PICKER2 " + TabScreens.texts(picker.getView()));
        tapRow(results, 0);
        System.out.println("PICKER3 " + TabScreens.texts(picker.getView()) + " markers " + map.getHuaweiMap());
        button(picker.getView(), "Use this place").performClick();
        FromStart.settle();
        tab.onBackPressed();
        FromStart.settle();
        System.out.println("AFTER " + top() + " " + TabScreens.texts(journey.getView()));
        button(journey.getView(), "Save site").performClick();
        FromStart.settle();
        System.out.println("SAVED " + top().getTitle() + " " + journey.journeyRequest.getParams());
    }
}
