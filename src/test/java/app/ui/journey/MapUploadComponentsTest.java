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
import ae.gov.belvatro.journeyflow.component.map.MapFragment;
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

    private MapFragment mapFragment() {
        MapFragment found = null;
        for (androidx.fragment.app.Fragment fragment : tab.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MapFragment) {
                found = (MapFragment) fragment;
            }
        }
        return found;
    }

    @Test
    public void locationsExplore() throws Exception {
        DynamicJourneyFragment journey = open("Maps");
        RecyclerView stores = find(view(journey, 2), com.skydoves.androidveil.VeilRecyclerFrameView.class).getRecyclerView();
        tapRow(stores, 1);
        JourneyFragment2 single = top();
        MapFragment map = mapFragment();
        System.out.println("SINGLE " + single + " " + map + " " + map.getHuaweiMap().getMarkers().size() + " " + map.getHuaweiMap().getCameraPosition().target);
        tab.onBackPressed();
        FromStart.settle();
        button(journey.getView(), "Branches on the map").performClick();
        FromStart.settle();
        map = mapFragment();
        System.out.println("BRANCH " + top().getTitle() + " " + map);
        for (com.huawei.hms.maps.model.Marker m : map.getHuaweiMap().getMarkers()) System.out.println("M " + m.getTitle() + " " + m.getPosition());
        map.getHuaweiMap().tapMarker(map.getHuaweiMap().getMarkers().get(0));
        FromStart.settle();
        System.out.println("INFO " + TabScreens.texts(map.getView()));
        map.getView().findViewById(app.resources.ViewIds.directions).performClick();
        FromStart.settle();
        System.out.println("DIR " + shadowOf(tab).getNextStartedActivity());
    }

    @Test
    public void timerExplore() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        DynamicJourneyFragment journey = open("Maps");
        button(journey.getView(), "Check in").performClick();
        FromStart.settle();
        android.location.LocationManager manager = (android.location.LocationManager) tab.getSystemService(android.content.Context.LOCATION_SERVICE);
        System.out.println("PROVIDERS " + manager.getProviders(true));
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(25.2048);
        fix.setLongitude(55.2708);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
        FromStart.settle();
        System.out.println("TIMER " + top().getTitle() + " " + journey.journeyRequest.getParams());
    }

    private android.net.Uri file(String name, int size) throws Exception {
        java.io.File file = new java.io.File(tab.getCacheDir(), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            byte[] bytes = new byte[size];
            for (int i = 0; i < size; i++) {
                bytes[i] = (byte) ('a' + i % 26);
            }
            out.write(bytes);
        }
        android.net.Uri uri = androidx.core.content.FileProvider.getUriForFile(tab, tab.getPackageName() + ".provider", file);
        serve(uri, java.nio.file.Files.readAllBytes(file.toPath()));
        return uri;
    }

    /** What the content behind a URI reads as (the stream the provider would hand out). */
    private void serve(android.net.Uri uri, byte[] bytes) {
        shadowOf(tab.getContentResolver()).registerInputStreamSupplier(uri, () -> new java.io.ByteArrayInputStream(bytes));
    }

    @Test
    public void uploadExplore() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DynamicJourneyFragment journey = open("Uploads");
        System.out.println("UP " + TabScreens.texts(journey.getView()));
        button(journey.getView(), "Attach licence").performClick();
        FromStart.settle();
        System.out.println("DLG " + TabScreens.dialogTexts());
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        FromStart.settle();
        android.content.Intent picker = shadowOf(tab).getNextStartedActivity();
        System.out.println("PICK " + picker);
        shadowOf(tab).receiveResult(picker, android.app.Activity.RESULT_OK, new android.content.Intent().setData(file("licence.pdf", 2048)));
        FromStart.settle();
        System.out.println("AFTER " + TabScreens.texts(journey.getView()) + " " + stubserver.Places.attachments() + " " + server.calls().subList(server.calls().size() - 2, server.calls().size()));
        button(journey.getView(), "Attach licence").performClick();
        FromStart.settle();
        dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        FromStart.settle();
        android.content.Intent camera = shadowOf(tab).getNextStartedActivity();
        System.out.println("CAM " + camera + " " + camera.getExtras());
        android.net.Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, jpeg);
        serve(output, jpeg.toByteArray());
        shadowOf(tab).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        FromStart.settle();
        System.out.println("AFTER2 " + TabScreens.texts(journey.getView()) + " " + stubserver.Places.attachments());
        find(view(journey, 0), RecyclerView.class).getChildAt(0).findViewById(app.resources.ViewIds.button).performClick();
        FromStart.settle();
        System.out.println("AFTER3 " + TabScreens.texts(journey.getView()) + " " + stubserver.Places.attachments());
        button(journey.getView(), "Add photo").performClick();
        FromStart.settle();
        dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        FromStart.settle();
        android.content.Intent gallery = shadowOf(tab).getNextStartedActivity();
        java.io.File photo = new java.io.File(tab.getCacheDir(), "site.jpg");
        try (java.io.OutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(tab).receiveResult(gallery, android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(photo)));
        FromStart.settle();
        System.out.println("IMG " + find(view(journey, 1), RecyclerView.class).getAdapter().getItemCount());
        button(journey.getView(), "Send documents").performClick();
        FromStart.settle();
        System.out.println("SENT " + top().getTitle() + " " + journey.journeyRequest.getParams());
    }
}
