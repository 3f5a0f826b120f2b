/*
 * Drives the journey screen's map and upload components through a signed-in tab activity under
 * Robolectric, against the stub server. setUp clears the FileProvider root cache and the journey
 * preferences, signs in, and keeps the tab activity and its shown back stack, which every helper
 * then works on. Helpers open a journey on that stack, find the newest fragment of a type, tap
 * rows and dialog buttons, and answer the activity's last started intent with a result. Most steps
 * are followed by FromStart.settle so queued work finishes before the assertions. Upload steps
 * share files through the app's FileProvider and register the bytes the content resolver hands out
 * for each URI.
 */
package app.ui.journey;

import ae.gov.telvetro.smartsupplier.StubServerTest;
import static app.ui.journey.JourneyViews.find;
import static app.ui.journey.JourneyViews.button;
import static app.ui.journey.JourneyViews.calls;
import static app.ui.journey.JourneyViews.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SearchView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;
import com.skydoves.androidveil.VeilRecyclerFrameView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ae.gov.belvatro.journeyflow.component.ComponentContract;
import ae.gov.belvatro.journeyflow.component.map.MapFragment;
import ae.gov.belvatro.journeyflow.component.map.MapJourneyFragment;
import ae.gov.belvatro.journeyflow.model.JourneyRequest;
import ae.gov.telvetro.DynamicJourneyFragment;
import ae.gov.telvetro.nav.BackStackFragment;
import ae.gov.telvetro.smartsupplier.FromStart;
import ae.gov.telvetro.smartsupplier.SmartSupplierTabActivity;
import ae.gov.telvetro.smartsupplier.TabScreens;
import ae.gov.telvetro.smartsupplier.homescreen.HomeCategory;
import app.resources.ViewIds;
import stubserver.Places;

/**
 * The map and upload components of a journey screen, from the start: signed in, a journey of the
 * stub server's data ("Maps", "Uploads") opened on the tab screen's stack as a home tile opens one.
 * The maps run on the Huawei stand-in, as Play services are missing here.
 */
@RunWith(RobolectricTestRunner.class)
public class MapUploadComponentsTest extends StubServerTest {

    /**
     * Signed-in activity from setUp; it hosts the map fragments that shown finds and starts the
     * picker intents that answer replies to.
     */
    private SmartSupplierTabActivity tab;
    /**
     * The tab's shown back stack; open pushes journeys onto it and top reads its top fragment.
     */
    private BackStackFragment stack;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps each authority's roots for the process; each test has its own app dirs.
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is private, so it is made accessible; get(null) works only because it is a static
        // field, and clearing it makes getUriForFile build roots again from this test's cache dir.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // Preferences and the JourneyCache store are wiped before signing in, so nothing stored by
        // an earlier test carries over.
        TabScreens.resetPreferences();
        RuntimeEnvironment.getApplication().getSharedPreferences("JourneyCache", 0).edit().clear().commit();
        // The cast throws ClassCastException if signing in lands on any activity other than the
        // tab activity.
        tab = (SmartSupplierTabActivity) FromStart.signIn("supplier01", "Supplier#2024");
        stack = TabScreens.shownStack(tab);
    }

    /**
     * Opens the named journey from the TENDERS home category on this stack and returns the
     * fragment that JourneyViews.open gives back; the upload tests use its view and
     * journeyRequest.
     */
    private DynamicJourneyFragment open(String journey) {
        return JourneyViews.open(stack, tab, HomeCategory.TENDERS, journey, true);
    }

    /**
     * The top fragment is cast to JourneyFragment2, so calling this while another fragment type is
     * on top throws ClassCastException.
     */
    private JourneyFragment2 top() {
        return (JourneyFragment2) stack.getTopFragment();
    }

    /** Taps the list's row at this position among its children. */
    private static void tapRow(RecyclerView list, int position) {
        // getChildAt counts attached child views rather than adapter positions, so a row that is
        // not laid out is not found.
        TabScreens.tapRow(list, list.getChildAt(position));
    }

    /** The Site visit screen, after the journey's first screen (the branches map). */
    private JourneyFragment2 siteVisit() {
        // The first screen of Maps offers Plan a visit, and its click moves to the screen whose
        // title the assertion checks.
        open("Maps");
        button(top().getView(), "Plan a visit").performClick();
        FromStart.settle();
        assertEquals("Site visit", top().getTitle());
        return top();
    }

    /** The newest fragment of the given class on the tab screen (the maps sit there). */
    private <T extends androidx.fragment.app.Fragment> T shown(Class<T> type) {
        // found is overwritten on every match while the manager's list is walked, so the last
        // match wins; the result is null when nothing matches.
        T found = null;
        for (androidx.fragment.app.Fragment fragment : tab.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                found = type.cast(fragment);
            }
        }
        return found;
    }

    /**
     * Linear scan that returns the first marker whose title equals title, or null when none does.
     */
    private static Marker marker(HuaweiMap map, String title) {
        for (Marker marker : map.getMarkers()) {
            if (title.equals(marker.getTitle())) {
                return marker;
            }
        }
        return null;
    }

    /**
     * Grants are made on the application through its Robolectric shadow, so the app's later
     * permission checks pass.
     */
    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** A picker's answer: the intent the app started last, answered as the picker would. */
    private void answer(Intent data) {
        // getNextStartedActivity also takes the intent off the shadow's queue, so each answer
        // consumes one started intent; data may be null, as in the camera reply.
        shadowOf(tab).receiveResult(shadowOf(tab).getNextStartedActivity(), Activity.RESULT_OK, data);
        FromStart.settle();
    }

    private void choose(String option) {
        // The latest dialog must be an AlertDialog. Each of its positive and negative buttons
        // whose text equals option is clicked, so an option with no matching button clicks
        // nothing.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            if (option.contentEquals(dialog.getButton(which).getText())) {
                dialog.getButton(which).performClick();
            }
        }
        FromStart.settle();
    }

    /** A file in the app's cache shared through its FileProvider, as a document picker or camera hands one over. */
    private Uri shared(String name, byte[] bytes) throws Exception {
        // The bytes are written to the cache dir so the provider with authority packageName +
        // ".provider" can map the file to a content URI; serve then registers the same bytes for
        // reads of that URI.
        File file = new File(tab.getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        Uri uri = FileProvider.getUriForFile(tab, tab.getPackageName() + ".provider", file);
        serve(uri, bytes);
        return uri;
    }

    /** The bytes the provider hands out for the URI (read as a stream). */
    private void serve(Uri uri, byte[] bytes) {
        // Every open of the URI through the shadowed resolver gets a fresh stream over the same
        // array, so repeated reads start at byte 0.
        shadowOf(tab.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
    }

    private static byte[] jpeg(int width, int height) throws Exception {
        // Encodes a blank RGB image of the given size as JPEG in memory; the photo steps use 40 x
        // 30 for an image that is kept and 1100 x 1000 for one that is rejected.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    @Test
    public void mapFieldIsRequiredAndTakesThePlaceUnderThePinOrFoundBySearch() throws Exception {
        // Location permissions are granted before the Site visit screen opens.
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        JourneyFragment2 screen = siteVisit();
        // The count of /userscreen requests is taken here, so an unchanged count afterwards shows
        // that the save sent nothing.
        int fetched = calls(server, "/userscreen");
        button(screen.getView(), "Save site").performClick();
        FromStart.settle();
        assertEquals("nothing picked on a required map field", fetched, calls(server, "/userscreen"));

        // Clicking the value text of component 0 opens the map picker. The picker becomes the top
        // of the stack, while the map fragment itself is found among the tab's fragments.
        view(screen, 0).findViewById(ViewIds.textViewValue).performClick();
        FromStart.settle();
        JourneyFragment2 picker = top();
        MapJourneyFragment map = shown(MapJourneyFragment.class);
        // The assertion expects mapJourneyView to be GONE, the case its message ties to missing
        // Play services, and the HuaweiMap is driven instead.
        assertEquals("Play services missing: the Huawei map", View.GONE, map.getView().findViewById(ViewIds.mapJourneyView).getVisibility());
        // Moving the camera to 25.0125, 55.0630 and settling lets the picker put the address under
        // the new centre into the search field's query.
        map.getHuaweiMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(25.0125, 55.0630), 15));
        FromStart.settle();
        SearchView search = find(picker.getView(), SearchView.class);
        assertEquals("the address under the pin", "Unit 7, Jebel Ali Free Zone South, Dubai", search.getQuery().toString());
        assertEquals(View.VISIBLE, button(picker.getView(), "Use this place").getVisibility());

        // The query is set without submitting, and settling alone yields one result row.
        search.setQuery("al quoz", false);
        FromStart.settle();
        RecyclerView results = find(picker.getView(), VeilRecyclerFrameView.class).getRecyclerView();
        assertEquals(1, results.getAdapter().getItemCount());
        // Choosing the result, then Use this place, then back returns to the Site visit screen,
        // whose component 0 now shows the chosen address.
        tapRow(results, 0);
        button(picker.getView(), "Use this place").performClick();
        FromStart.settle();
        tab.onBackPressed();
        FromStart.settle();
        assertTrue(TabScreens.texts(view(screen, 0)).contains("Warehouse 12, Al Quoz Industrial Area 3, Dubai"));
        button(screen.getView(), "Save site").performClick();
        FromStart.settle();
        assertEquals("Site saved", top().getTitle());
        // The site value is latitude;longitude;address joined by semicolons, here 25.1361;55.2352
        // and the address of the search result rather than the pin's earlier one.
        assertEquals("25.1361;55.2352;Warehouse 12, Al Quoz Industrial Area 3, Dubai", screen.journeyRequest.getParams().get("site"));
    }

    @Test
    public void locationsShowAsClusteredMarkersWithAnInfoWindowDirectionsAndOneByOneFromTheirList() throws Exception {
        // The first screen of Maps holds a MapFragment, found on the tab's fragment manager.
        open("Maps");
        MapFragment branches = shown(MapFragment.class);
        HuaweiMap map = branches.getHuaweiMap();
        // Four places give three markers: two single branches and one cluster for the two tender
        // boxes, which carries the title "2".
        assertEquals("two branches and the cluster of the two tender boxes", 3, map.getMarkers().size());
        assertNotNull(marker(map, "2"));
        // The info window is a layout inside the fragment's view, so its visibility and texts can
        // be read directly.
        View info = branches.getView().findViewById(ViewIds.layoutInfoWindow);
        map.tapMarker(marker(map, "Service centre Deira"));
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals(Arrays.asList("Service centre Deira", "Baniyas Road, Deira", "Open 7:30-14:30", "Directions"), TabScreens.texts(info));
        info.findViewById(ViewIds.directions).performClick();
        FromStart.settle();
        Intent directions = shadowOf(tab).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // The directions URI must end with the tapped marker's coordinates,
        // destination=25.2697,55.3095.
        assertTrue(directions.getDataString(), directions.getDataString().endsWith("destination=25.2697,55.3095"));
        map.tapMarker(marker(map, "Service centre Deira"));
        // Tapping the same marker again toggles the window off rather than reopening it.
        assertEquals("a second tap closes it", View.GONE, info.getVisibility());

        button(top().getView(), "Plan a visit").performClick();
        FromStart.settle();
        // Row 1 of the list in component 2 of the Site visit screen opens Collection points, a map
        // with a single place.
        tapRow(find(view(top(), 2), VeilRecyclerFrameView.class).getRecyclerView(), 1);
        assertEquals("Collection points", top().getTitle());
        HuaweiMap store = shown(MapFragment.class).getHuaweiMap();
        assertEquals(1, store.getMarkers().size());
        assertEquals("Al Quoz store", store.getMarkers().get(0).getTitle());
        // With one marker, the camera target matches it to within 1e-9 degrees.
        assertEquals(25.1355, store.getCameraPosition().target.latitude, 1e-9);
        assertEquals(55.2361, store.getCameraPosition().target.longitude, 1e-9);
    }

    @Test
    public void timerChecksInWithTheDeviceLocationOnceLocationIsAllowed() throws Exception {
        JourneyFragment2 screen = siteVisit();
        // Baseline for the first click, which has no permission and must leave the count
        // unchanged.
        int fetched = calls(server, "/userscreen");
        button(screen.getView(), "Check in").performClick();
        FromStart.settle();
        assertTrue("asks for location first", TabScreens.dialogTexts().contains(tab.getString(ae.gov.telvetro.StringResources.permission_message_location)));
        assertEquals(fetched, calls(server, "/userscreen"));
        // The permission dialog is dismissed so the next click starts with no dialog open.
        ShadowDialog.getLatestDialog().dismiss();

        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        button(screen.getView(), "Check in").performClick();
        FromStart.settle();
        // A GPS fix stamped with the current time is simulated on the shadowed LocationManager;
        // after it, checkIn holds "in:" plus lat,lng, here in:25.2048,55.2708.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(25.2048);
        fix.setLongitude(55.2708);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) tab.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        FromStart.settle();
        assertEquals("Checked in", top().getTitle());
        assertEquals("in:25.2048,55.2708", screen.journeyRequest.getParams().get("checkIn"));
    }

    @Test
    public void documentsAndPhotosFromPickerOrCameraReachTheirComponentsAndDocumentsTheServer() throws Exception {
        // Camera and storage are granted up front, so choosing a source starts its intent without
        // a permission prompt.
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DynamicJourneyFragment journey = open("Uploads");
        button(journey.getView(), "Attach licence").performClick();
        FromStart.settle();
        // Choosing documents starts a picker that is answered with a content URI to the 22-byte
        // text, and the server records one attachment with that name and size.
        choose(tab.getString(app.resources.StringResources.documents));
        answer(new Intent().setData(shared("licence.pdf", "%PDF-1.4 trade licence".getBytes())));
        assertEquals(1, Places.attachments().size());
        assertEquals("{\"fileName\":\"licence.pdf\",\"size\":22}", Places.attachments().values().iterator().next().toString());

        button(journey.getView(), "Attach licence").performClick();
        FromStart.settle();
        choose(tab.getString(app.resources.StringResources.lbl_ds_camera));
        // peek leaves the camera intent queued, so answer can still consume it after its output
        // URI has been read.
        Intent camera = shadowOf(tab).peekNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes to the EXTRA_OUTPUT URI under the app's provider, so JPEG bytes are
        // served there and the reply carries null data.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(tab.getPackageName() + ".provider", photo.getAuthority());
        serve(photo, jpeg(40, 30));
        answer(null);
        List<String> shown = TabScreens.texts(view(journey, 0));
        // Component 0 shows a count label, " (2)" after two uploads, along with the file names.
        assertTrue(shown.toString(), shown.contains(" (2)") && shown.contains("licence.pdf"));
        assertEquals(2, Places.attachments().size());

        // The button in the first row removes that attachment from the list, now " (1)", and from
        // the server's attachments.
        find(view(journey, 0), RecyclerView.class).getChildAt(0).findViewById(ViewIds.button).performClick();
        FromStart.settle();
        assertEquals(1, Places.attachments().size());
        assertTrue(TabScreens.texts(view(journey, 0)).contains(" (1)"));
        assertTrue(!TabScreens.texts(view(journey, 0)).contains("licence.pdf"));

        button(journey.getView(), "Add photo").performClick();
        FromStart.settle();
        choose(tab.getString(app.resources.StringResources.lbl_ds_photo_video));
        // This gallery reply is a plain file URI to a file written in the cache dir, so no stream
        // is registered for it.
        File site = new File(tab.getCacheDir(), "site.jpg");
        Files.write(site.toPath(), jpeg(40, 30));
        answer(new Intent().setData(Uri.fromFile(site)));
        RecyclerView photos = find(view(journey, 1), RecyclerView.class);
        assertEquals(1, photos.getAdapter().getItemCount());
        // Clicking a photo row's mainView removes it, dropping the count from 1 to 0.
        photos.getChildAt(0).findViewById(ViewIds.mainView).performClick();
        assertEquals(0, photos.getAdapter().getItemCount());

        button(journey.getView(), "Send documents").performClick();
        FromStart.settle();
        assertEquals("Documents sent", top().getTitle());
        // licenceCount holds 1, the one licence left after the deletion.
        assertEquals("1", String.valueOf(journey.journeyRequest.getParams().get("licenceCount")));
    }

    @Test
    public void uploadsOverTheSizeLimitOrRefusedByTheServerAreNotAdded() throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DynamicJourneyFragment journey = open("Uploads");
        // The /supplierattachment count shows which files actually reached the server.
        int uploads = calls(server, "/supplierattachment");
        button(journey.getView(), "Attach licence").performClick();
        FromStart.settle();
        choose(tab.getString(app.resources.StringResources.documents));
        // 11 x 1024 x 1024 zero bytes exceed the 10 MB limit, so lbl_maxfilesize is shown and
        // nothing is sent.
        answer(new Intent().setData(shared("scan.pdf", new byte[11 * 1024 * 1024])));
        assertEquals(tab.getString(app.resources.StringResources.lbl_maxfilesize), ShadowToast.getTextOfLatestToast());
        assertEquals("over 10 MB: not sent", uploads, calls(server, "/supplierattachment"));

        button(journey.getView(), "Attach licence").performClick();
        FromStart.settle();
        choose(tab.getString(app.resources.StringResources.documents));
        // A zero-byte file is sent but refused, so the count rises by one while the list stays
        // empty.
        answer(new Intent().setData(shared("empty.pdf", new byte[0])));
        assertEquals("sent, refused", uploads + 1, calls(server, "/supplierattachment"));
        assertEquals(0, find(view(journey, 0), RecyclerView.class).getAdapter().getItemCount());

        button(journey.getView(), "Add photo").performClick();
        FromStart.settle();
        choose(tab.getString(app.resources.StringResources.lbl_ds_photo_video));
        File large = new File(tab.getCacheDir(), "large.jpg");
        // At 4 bytes per pixel, 1100 x 1000 makes 4,400,000 bytes, above 4 x 1024 x 1024 =
        // 4,194,304, while the 40 x 30 image kept earlier makes 4,800.
        Files.write(large.toPath(), jpeg(1100, 1000));
        answer(new Intent().setData(Uri.fromFile(large)));
        assertEquals("image greater than 4MB", ShadowToast.getTextOfLatestToast());
        assertEquals(0, find(view(journey, 1), RecyclerView.class).getAdapter().getItemCount());
    }
}
