/*
 * Opens the stub server's Media journey as a signed-in supplier and checks the chart, media and QR
 * components on its pages under Robolectric with native graphics, so views really draw into
 * bitmaps. signIn resets preferences and the journey cache and keeps the tab activity and its back
 * stack. page opens the journey and returns one page fragment, whose components are reached by
 * index through view. Chart data is read from the first data set, drawing is checked by counting
 * pixels of one colour, and QR images are decoded with the scanner's own decoder factory.
 */
package app.ui.journey;

import ae.gov.telvetro.smartsupplier.StubServerTest;
import static app.ui.journey.JourneyViews.find;
import static app.ui.journey.JourneyViews.view;
import static app.ui.journey.JourneyViews.calls;
import static app.ui.journey.JourneyViews.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ae.gov.belvatro.journeyflow.component.ComponentContract;
import ae.gov.belvatro.journeyflow.component.doughnut.DoughnutView;
import ae.gov.belvatro.journeyflow.component.gallery.GalleryComponent;
import ae.gov.belvatro.journeyflow.component.graph.HorizontalBarChart;
import ae.gov.belvatro.journeyflow.model.JourneyRequest;
import ae.gov.telvetro.DynamicJourneyFragment;
import ae.gov.telvetro.nav.BackStackFragment;
import ae.gov.telvetro.smartsupplier.FromStart;
import ae.gov.telvetro.smartsupplier.SmartSupplierTabActivity;
import ae.gov.telvetro.smartsupplier.TabScreens;
import ae.gov.telvetro.smartsupplier.homescreen.HomeCategory;
import app.resources.ViewIds;

/**
 * Charts, media and QR components from the start: a signed-in
 * supplier opens the stub server's "Media" journey (a pager with one page per group) on the tab
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaComponentsTest extends StubServerTest {

    /**
     * Signed-in activity from signIn; its shadow records the intents that the viewer and download
     * steps start.
     */
    private SmartSupplierTabActivity tab;
    private BackStackFragment stack;

    @Before
    public void signIn() throws Exception {
        // Same reset as the map tests, so nothing stored by an earlier test carries over.
        TabScreens.resetPreferences();
        RuntimeEnvironment.getApplication().getSharedPreferences("JourneyCache", 0).edit().clear().commit();
        tab = (SmartSupplierTabActivity) FromStart.signIn("supplier01", "Supplier#2024");
        stack = TabScreens.shownStack(tab);
    }

    /** The page of the "Media" journey that holds one group. */
    private JourneyFragment2 page(int index) throws Exception {
        // Each call opens the Media journey on the stack again, passing false where the map tests
        // pass true, and returns the page at index.
        return JourneyViews.page(open(stack, tab, HomeCategory.TENDERS, "Media", false), index);
    }

    private static String text(View root, int id) {
        // The cast throws ClassCastException for a view that is not a TextView, and a missing id
        // ends in NullPointerException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static float[] values(Chart<?> chart) {
        // Only the first data set is read, with its y values in entry order; x labels are checked
        // separately through the axis formatter.
        IDataSet<? extends Entry> set = chart.getData().getDataSets().get(0);
        float[] values = new float[set.getEntryCount()];
        for (int i = 0; i < values.length; i++) {
            values[i] = set.getEntryForIndex(i).getY();
        }
        return values;
    }

    /** How many pixels of the given colour the view draws at 400 x 300. */
    private static int drawn(View view, int color) {
        // Exact 400 x 300 measure and layout give the view a size before it is drawn off-screen;
        // without them it would draw nothing into the bitmap.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 300);
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Only exact ARGB matches count, so blended edge pixels are left out, and the assertion
        // thresholds of 500 and 100 leave room for that.
        int count = 0;
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 300; y++) {
                count += bitmap.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return count;
    }

    /** The text of the QR code an image view shows, read by zxing. */
    private static Result decode(ImageView image, BarcodeView scanner) throws Exception {
        // The image must hold a BitmapDrawable; its pixels are copied row by row, with stride
        // equal to the width, into the array the luminance source reads.
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The scanner's decoder factory is used with an empty hint map, so the image is read with
        // the decoder that the scanner view builds.
        return scanner.getDecoderFactory().createDecoder(new HashMap<>()).decode(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels));
    }

    @Test
    public void chartsHoldAndDrawTheirModelData() throws Exception {
        JourneyFragment2 page = page(0);
        BarChart bars = view(page, 0).findViewById(ViewIds.bar_chart);
        // Values come back in model order; x index 1 is labelled Feb, and #43A047 must cover more
        // than 500 of the 120,000 pixels.
        assertEquals("[12.0, 30.0, 21.0]", Arrays.toString(values(bars)));
        assertEquals("Feb", bars.getXAxis().getFormattedLabel(1f));
        assertTrue("the Feb bar in its colour", drawn(bars, Color.parseColor("#43A047")) > 500);

        HorizontalBarChart share = view(page, 1).findViewById(ViewIds.horizontal_bar_chart);
        assertEquals(64f, values(share)[0], 0f);
        assertTrue(drawn(share, Color.parseColor("#00897B")) > 500);

        LineChart line = view(page, 2).findViewById(ViewIds.linear_chart);
        // X index 2 formats as Q3, the third label.
        assertEquals("[1.5, 2.5, 2.0, 3.5]", Arrays.toString(values(line)));
        assertEquals("Q3", line.getXAxis().getFormattedLabel(2f));

        PieChart pie = view(page, 3).findViewById(ViewIds.pie_chart);
        assertEquals("[10.0, 6.0, 2.0]", Arrays.toString(values(pie)));
        assertEquals("Invoice status", text(view(page, 3), ViewIds.title));
        // The three slices total 18, and #E53935 must fill more than 100 pixels.
        assertTrue("the rejected slice", drawn(pie, Color.parseColor("#E53935")) > 100);

        DoughnutView doughnut = view(page, 4).findViewById(ViewIds.doughnutView);
        // Progress 72 appears as the centre text "72%" in #8E24AA.
        assertEquals(72f, doughnut.getProgress(), 0f);
        assertEquals(Color.parseColor("#8E24AA"), doughnut.getColor());
        assertEquals("72%", text(view(page, 4), ViewIds.doughnutView_center_text));
    }

    @Test
    public void mediaComponentsShowTheirModelOpenTheViewerAndDownloadTheDocument() throws Exception {
        JourneyFragment2 page = page(1);
        ViewPager gallery = view(page, 0).findViewById(ViewIds.imagePager);
        // There are three pages with the indicator shown; each page fragment gets its URL, built
        // on the stub server's base URL, under image_source.
        assertEquals(3, gallery.getAdapter().getCount());
        assertEquals(View.VISIBLE, view(page, 0).findViewById(ViewIds.indicator).getVisibility());
        assertEquals(server.url() + "/media/desk.png", ((GalleryComponent.GalleryImageFragment)
                ((androidx.fragment.app.FragmentStatePagerAdapter) gallery.getAdapter()).getItem(0)).getArguments().getString("image_source"));
        // Request counts at the stub show that the images were fetched, not just assigned.
        assertTrue("images loaded from the stub", calls(server, "/media/desk.png") > 0 && calls(server, "/media/chair.png") > 0);

        assertEquals("Oak desk", text(view(page, 1), ViewIds.txtViewTitle));
        assertEquals("Solid oak\nTwo drawers", text(view(page, 1), ViewIds.txtViewSubDetails));
        assertEquals("Office chair", text(view(page, 2), ViewIds.textViewTitle));
        assertTrue(TabScreens.texts(view(page, 3)).containsAll(Arrays.asList("Filing cabinet", "Steel, 4 drawers")));
        assertNotNull("the layout the overlay names", view(page, 4).findViewById(ViewIds.image));

        view(page, 5).findViewById(ViewIds.videoView).performClick();
        Intent video = shadowOf(tab).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("video/*", video.getType());
        assertEquals(server.url() + "/media/how-to-bid.mp4", video.getDataString());

        Button open = view(page, 6).findViewById(ViewIds.btnFileViewer);
        assertEquals("View", open.getText().toString());
        open.performClick();
        // The file viewer button opens the booklet's server URL directly.
        assertEquals(server.url() + "/media/tender-booklet.pdf", shadowOf(tab).getNextStartedActivity().getDataString());

        // a PDF viewer is installed, so the downloaded file opens in it
        File saved = new File(tab.getFilesDir(), "Specifications");
        // The resolve info is registered for ACTION_VIEW on the provider URI of
        // files/Specifications, the same URI the assertion below expects on the opened intent.
        ResolveInfo pdfViewer = new ResolveInfo();
        pdfViewer.activityInfo = new ActivityInfo();
        pdfViewer.activityInfo.packageName = "example.viewer";
        pdfViewer.activityInfo.name = "example.viewer.Pdf";
        Uri shared = FileProvider.getUriForFile(tab, tab.getPackageName() + ".provider", saved);
        shadowOf(tab.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, shared), pdfViewer);
        view(page, 7).performClick();
        FromStart.settle();
        Intent opened = shadowOf(tab).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(shared, opened.getData());
        // The saved file must match the stub's data file exactly, compared as strings.
        assertEquals(new String(Files.readAllBytes(new File("stubs/stubserver/data/media/tender-booklet.pdf").toPath())),
                new String(Files.readAllBytes(saved.toPath())));
    }

    @Test
    public void downloadOfAnUnknownDocumentTellsItFailed() throws Exception {
        JourneyFragment2 page = page(1);
        // Item 8 requests a document the stub does not have: one call to the download endpoint,
        // the failure toast, and no started intent.
        view(page, 8).performClick();
        FromStart.settle();
        assertEquals(1, calls(server, "/media/1.0.0/esmadownloaddocument"));
        assertEquals(tab.getString(ae.belvatro.smartsupplier.R.string.error_download_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tab).getNextStartedActivity());
    }

    @Test
    public void generatedCodeScansBackAndTheScanPostsItsValue() throws Exception {
        // The camera is granted before the page opens; without it the scanner stays GONE and a
        // dialog asks for it, as the last test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        JourneyFragment2 page = page(2);
        ImageView code = view(page, 0).findViewById(ViewIds.imageViewQRC);
        DecoratedBarcodeView scanner = view(page, 1).findViewById(ViewIds.dbv_barcode);
        assertEquals(View.VISIBLE, scanner.getVisibility());
        // Decoding the generated image yields SUPPLIER-00417, which is then handed to the scanner
        // as though the camera had read it.
        Result scanned = decode(code, scanner.getBarcodeView());
        assertEquals("SUPPLIER-00417", scanned.getText());

        // the camera's decoder hands its result to the scanner view
        Field results = BarcodeView.class.getDeclaredField("resultHandler");
        // resultHandler is private, so reflection reaches it; the decode-succeeded message carries
        // a BarcodeResult with no source image.
        results.setAccessible(true);
        ((Handler) results.get(scanner.getBarcodeView())).obtainMessage(
                com.google.zxing.client.android.R.id.zxing_decode_succeeded, new BarcodeResult(scanned, null)).sendToTarget();
        FromStart.settle();
        // After the scan, the status reads Success and the value is posted: the top screen,
        // Received, has tenderQr set.
        assertEquals("Success", scanner.getStatusView().getText().toString());
        DynamicJourneyFragment top = (DynamicJourneyFragment) stack.getTopFragment();
        assertEquals("Received", top.getTitle());
        assertEquals("SUPPLIER-00417", top.journeyRequest.getParams().get("tenderQr"));
    }

    @Test
    public void scannerWithoutTheCameraStaysHiddenAndAsksForIt() throws Exception {
        JourneyFragment2 page = page(2);
        assertEquals(View.GONE, view(page, 1).findViewById(ViewIds.dbv_barcode).getVisibility());
        // The camera prompt shown when the page opens is the latest dialog, and its message view
        // holds permission_message_camera.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(tab.getString(app.resources.StringResources.permission_message_camera),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
