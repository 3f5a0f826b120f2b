/*
 * Opens the business card from the tab screen's profile picture after a stub sign-in. It checks
 * the texts shown, the vCard in the QR image, which is decoded with ZXing, the one-time tip, and
 * the horizontal swipe that puts the mobile number into the card and takes it out again.
 * Preferences are reset before each test, so the tip counts as not yet seen.
 */
package ae.gov.telvetro.smartsupplier.homescreen;

import ae.gov.telvetro.smartsupplier.StubServerTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Arrays;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ae.belvatro.smartsupplier.R;
import ae.gov.telvetro.nav.BaseFragment;
import ae.gov.telvetro.smartsupplier.FromStart;
import ae.gov.telvetro.smartsupplier.SmartSupplierTabActivity;
import ae.gov.telvetro.smartsupplier.TabScreens;

@RunWith(RobolectricTestRunner.class)
public class BusinessCardFragmentTest extends StubServerTest {

    @Before
    public void freshPreferences() throws Exception {
        // Resetting preferences makes the first opening show the tip again.
        TabScreens.resetPreferences();
    }

    /** The toolbar picture opens the card with the user's details, a QR vCard, and the tip the first time. */
    @Test
    public void profilePictureOpensTheBusinessCard() throws Exception {
        SmartSupplierTabActivity tab = (SmartSupplierTabActivity) FromStart.signIn("supplier01", "Supplier#2024");
        tab.findViewById(R.id.imgUser).performClick();
        FromStart.settle();
        BaseFragment card = TabScreens.shownStack(tab).getTopFragment();
        assertTrue(card instanceof BusinessCardFragment);
        // The card's texts must include the profile's name, department, title, email and phone.
        assertTrue(TabScreens.texts(card.getView()).containsAll(Arrays.asList(
                "Omar", "Sales", "Sales Manager", "omar.haddad@supplier.example", "043334444")));
        String vCard = qrText(card.getView());
        assertTrue(vCard, vCard.startsWith("BEGIN:VCARD") && vCard.contains("FN: Omar")
                && vCard.contains("EMAIL;type=INTERNET;type=WORK;type=pref:omar.haddad@supplier.example"));
        // By default the vCard holds no mobile number.
        assertFalse(vCard.contains("0501234567"));
        assertTrue(TabScreens.dialogTexts().containsAll(Arrays.asList(
                tab.getString(R.string.lbl_tip), tab.getString(R.string.mess_swipe_arrow))));

        // Closing the tip by its close button must dismiss that dialog.
        Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.close).performClick();
        assertFalse(tip.isShowing());

        // Going back and reopening the card shows that the tip appears only once, since its text
        // is absent the second time.
        tab.onBackPressed();
        FromStart.settle();
        tab.findViewById(R.id.imgUser).performClick();
        FromStart.settle();
        assertTrue(TabScreens.shownStack(tab).getTopFragment() instanceof BusinessCardFragment);
        assertFalse(TabScreens.dialogTexts().contains(tab.getString(R.string.lbl_tip)));
    }

    /** A swipe to the left puts the mobile number into the card and shows it; a swipe back takes it out. */
    @Test
    public void swipeAddsTheMobileToTheCard() throws Exception {
        SmartSupplierTabActivity tab = (SmartSupplierTabActivity) FromStart.signIn("supplier01", "Supplier#2024");
        tab.findViewById(R.id.imgUser).performClick();
        FromStart.settle();
        View card = TabScreens.shownStack(tab).getTopFragment().getView();
        // The swipe target is the first child of the profile image's parent.
        View buttons = ((ViewGroup) card.findViewById(R.id.imageProfile).getParent()).getChildAt(0);
        // A horizontal swipe from x 600 to 300 is a swipe to the left; it is expected to put the
        // mobile into both the vCard and the visible texts.
        fling(buttons, 600, 300);
        String vCard = qrText(card);
        // The mobile line in the vCard ends in CRLF, and its number is written without the plus
        // sign.
        assertTrue(vCard, vCard.contains("TEL;type=CELL;type=VOICE;type=pref:971 50 1234567\r\n"));
        assertTrue(TabScreens.texts(card).contains("+971 50 1234567"));
        // A swipe back from 300 to 600 removes the number from both the QR and the texts.
        fling(buttons, 300, 600);
        assertFalse(qrText(card), qrText(card).contains("971"));
        assertFalse(TabScreens.texts(card).contains("+971 50 1234567"));
    }

    /**
     * Three touch events 10 ms apart at a fixed y of 100, with the move at the x midpoint, then a
     * settle so the card updates before it is read.
     */
    private static void fling(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 100, 0));
        FromStart.settle();
    }

    /**
     * Copies the QR bitmap's ARGB pixels into an int array, wraps them in RGBLuminanceSource and
     * HybridBinarizer, and decodes them with QRCodeReader. decode throws if no code is found,
     * which fails the test.
     */
    private static String qrText(View card) throws Exception {
        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.imageViewQRC)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
    }
}
