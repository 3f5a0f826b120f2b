/*
 * Exercises the happiness meter view in the signed-in tab screen: it shows on the Social tab,
 * takes a face, shows questions and posts a rating to the stub's Happiness store. meter finds the
 * view by a depth-first search of the window. The offline test points HappinessClient's static
 * server at a port with nothing listening, rates, then restores it. It checks that the queued
 * rating is sent along with the next one.
 */
package ae.gov.telvetro.smartsupplier.customviews.happiness;

import ae.gov.telvetro.smartsupplier.StubServerTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.net.InetAddress;
import java.net.ServerSocket;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ae.belvatro.smartsupplier.R;
import ae.gov.telvetro.happiness.HappinessClient;
import ae.gov.telvetro.smartsupplier.FromStart;
import ae.gov.telvetro.utils.LocaleUtils2;
import stubserver.Happiness;

/** The happiness meter from the start: shown from the Social tab, a face, the questions, the rating. */
@RunWith(RobolectricTestRunner.class)
public class HappinessMeterTest extends StubServerTest {

    @Before
    public void reset() {
        // Every test starts in the non-Arabic locale.
        LocaleUtils2.setArabic(false);
    }

    /**
     * Depth-first search for the first HappinessMeterView; returns null when the tree has none.
     */
    static HappinessMeterView meter(View view) {
        if (view instanceof HappinessMeterView) {
            return (HappinessMeterView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            HappinessMeterView found = meter(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void rateTheApp() {
        Activity tabs = FromStart.signIn("supplier01", "Supplier#2024");
        // The meter is already in the decor view before Social is clicked; that click is what
        // makes it shown.
        HappinessMeterView meter = meter(tabs.getWindow().getDecorView());
        tabs.findViewById(R.id.navigation_social).performClick();
        FromStart.settle();
        assertTrue(meter.isShown());

        int before = Happiness.beats().size();
        meter.findViewById(R.id.buttonMeterThree).performClick();
        FromStart.settle();
        // The middle face is expected to bring up two questions.
        assertEquals(2, ((RecyclerView) meter.findViewById(R.id.questions_recycler_view)).getAdapter().getItemCount());
        meter.findViewById(R.id.buttonFinish).performClick();
        FromStart.settle();
        assertEquals(View.VISIBLE, meter.findViewById(R.id.layoutThankYou).getVisibility());
        assertEquals(before + 1, Happiness.beats().size());
        JsonObject beat = Happiness.beats().get(before);
        // Finishing adds exactly one beat, and its application result for the middle face is 1.
        assertEquals(1, beat.getAsJsonObject("application").get("result").getAsInt());
    }

    /** With no network the rating is queued; the next rating that goes through sends it too. */
    @Test
    public void offlineRatingIsSentOnTheNextChance() throws Exception {
        Activity tabs = FromStart.signIn("supplier01", "Supplier#2024");
        HappinessMeterView meter = meter(tabs.getWindow().getDecorView());
        int before = Happiness.beats().size();
        String reachable = HappinessClient.server;
        // Port 0 makes the socket take a free loopback port. Closing it when the try block ends
        // leaves that port with nothing listening, so the client's connections are refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            HappinessClient.server = "http://127.0.0.1:" + closed.getLocalPort();
        }
        tabs.findViewById(R.id.navigation_social).performClick();
        FromStart.settle();
        meter.findViewById(R.id.buttonMeterOne).performClick();
        FromStart.settle();
        meter.findViewById(R.id.buttonFinish).performClick();
        FromStart.settle();
        // The rating was not sent, so the stub has no new beat.
        assertEquals(before, Happiness.beats().size());

        HappinessClient.server = reachable;
        // Social is clicked twice after the server is restored, and the meter is then expected to
        // take a new face.
        tabs.findViewById(R.id.navigation_social).performClick();
        FromStart.settle();
        tabs.findViewById(R.id.navigation_social).performClick();
        FromStart.settle();
        meter.findViewById(R.id.buttonMeterThree).performClick();
        FromStart.settle();
        meter.findViewById(R.id.buttonFinish).performClick();
        FromStart.settle();
        // One finish sends two beats. The new middle-face rating (result 1) comes first at index
        // before, and the queued first-face rating (result -1) follows at before + 1.
        assertEquals(before + 2, Happiness.beats().size());
        assertEquals(1, Happiness.beats().get(before).getAsJsonObject("application").get("result").getAsInt());
        assertEquals(-1, Happiness.beats().get(before + 1).getAsJsonObject("application").get("result").getAsInt());
    }
}
