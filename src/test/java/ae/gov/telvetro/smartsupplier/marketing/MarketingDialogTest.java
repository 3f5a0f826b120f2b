/*
 * Checks when the marketing campaign dialog appears on the tab screen after sign-in. Each test
 * gives the server a campaign id with start and end times, signs in, and looks for a showing
 * MarketingDialog. Between checks, start rebuilds the tab activity from the same intent and clears
 * Robolectric's record of dialogs, so campaign sees only dialogs raised by the newest start. The
 * don't-show-again choice is read back from AppPreferences under MARKETING followed by the
 * campaign id.
 */
package ae.gov.telvetro.smartsupplier.marketing;

import ae.gov.telvetro.smartsupplier.StubServerTest;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ae.belvatro.smartsupplier.R;
import ae.gov.telvetro.smartsupplier.FromStart;
import ae.gov.telvetro.smartsupplier.SmartSupplierTabActivity;
import ae.gov.telvetro.smartsupplier.TabScreens;
import ae.gov.telvetro.utils.AppPreferences;
import stubserver.Home;

@RunWith(RobolectricTestRunner.class)
public class MarketingDialogTest extends StubServerTest {

    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000. Because it is a long, multiples
     * such as 3 * DAY stay in long arithmetic.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Runs before each test so that preferences, including any stored don't-show-again flag, are
     * reset through TabScreens before a campaign is checked.
     */
    @Before
    public void freshPreferences() throws Exception {
        TabScreens.resetPreferences();
    }

    /** A running campaign shows at each start of the tab screen until "don't show again" is ticked. */
    @Test
    public void campaignShowsUntilDontShowAgain() {
        Home.of(server).setCampaign(301, at(-DAY), at(DAY));
        SmartSupplierTabActivity tab = (SmartSupplierTabActivity) FromStart.signIn("supplier01", "Supplier#2024");
        MarketingDialog dialog = campaign();
        assertNotNull(dialog);
        assertTrue(TabScreens.dialogTexts().contains("Supplier week"));
        // The image view must hold a BitmapDrawable with a bitmap, since any other drawable type
        // fails the cast.
        assertNotNull(((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.imgview)).getDrawable()).getBitmap());
        dialog.findViewById(R.id.buttonCancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel alone closes the dialog without storing the flag, so the campaign comes back at
        // the next start.
        assertFalse(AppPreferences.getInstance(tab).getBoolean("MARKETING301"));

        start(tab);
        dialog = campaign();
        assertNotNull(dialog);
        dialog.findViewById(R.id.donotShowAgain).performClick();
        dialog.findViewById(R.id.buttonCancel).performClick();
        assertTrue(AppPreferences.getInstance(tab).getBoolean("MARKETING301"));
        start(tab);
        // With the flag stored, the same running campaign isn't shown again.
        assertNull(campaign());
    }

    /** A campaign that has ended or not begun is not shown; ticking twice leaves it showing; another campaign shows. */
    @Test
    public void onlyRunningCampaignsShow() {
        // This campaign has ended: its window runs from three days ago to yesterday.
        Home.of(server).setCampaign(302, at(-3 * DAY), at(-DAY));
        SmartSupplierTabActivity tab = (SmartSupplierTabActivity) FromStart.signIn("supplier01", "Supplier#2024");
        assertNull(campaign());
        Home.of(server).setCampaign(303, at(DAY), at(3 * DAY));
        start(tab);
        assertNull(campaign());

        Home.of(server).setCampaign(304, at(-DAY), at(DAY));
        start(tab);
        MarketingDialog dialog = campaign();
        dialog.findViewById(R.id.donotShowAgain).performClick();
        // The second click unticks the box, so no flag is stored and the campaign shows again at
        // the next start.
        dialog.findViewById(R.id.donotShowAgain).performClick();
        dialog.findViewById(R.id.buttonCancel).performClick();
        start(tab);
        assertNotNull(campaign());
        // The flag is keyed by campaign id, so storing it for 304 doesn't hide campaign 305.
        AppPreferences.getInstance(tab).putBoolean("MARKETING304", true);
        Home.of(server).setCampaign(305, at(-DAY), at(DAY));
        start(tab);
        assertNotNull(campaign());
    }

    /** The tab screen started again, as after the next login. */
    private static void start(SmartSupplierTabActivity tab) {
        // The dialog record is cleared first, so dialogs from the earlier start can't be mistaken
        // for new ones.
        ShadowDialog.reset();
        Robolectric.buildActivity(SmartSupplierTabActivity.class, tab.getIntent()).setup();
        FromStart.settle();
    }

    /**
     * Returns the first recorded MarketingDialog that is still showing, or null. A cancelled
     * dialog stays in the record, but its isShowing is false.
     */
    private static MarketingDialog campaign() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof MarketingDialog && dialog.isShowing()) {
                return (MarketingDialog) dialog;
            }
        }
        return null;
    }

    /**
     * Formats now plus the offset as a timestamp with milliseconds and a numeric zone. For
     * example, at(DAY) is this moment tomorrow and at(-DAY) is this moment yesterday.
     */
    private static String at(long fromNow) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH).format(new Date(System.currentTimeMillis() + fromNow));
    }
}
