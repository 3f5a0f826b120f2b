/*
 * Signs in, opens My account from the More tab, and checks the fingerprint switch against the
 * flags AppUtils stores. It then checks that the personal info and change password screens open
 * from there. The @Before sets up a fingerprint reader so that the switch row is shown.
 */
package ae.gov.telvetro.smartsupplier.myaccount;

import ae.gov.telvetro.smartsupplier.StubServerTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.Switch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import ae.belvatro.smartsupplier.R;
import ae.gov.telvetro.smartsupplier.FromStart;
import ae.gov.telvetro.utils.AppUtils;

/** My account from the More tab after a login. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountFragmentTest extends StubServerTest {

    /**
     * Declares the fingerprint feature, reports the hardware as present with one enrolled
     * fingerprint, and clears the app preferences so the biometric flags start unset. All of this
     * must be in place before sign-in builds the screens.
     */
    @Before
    public void fingerprintReader() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        FingerprintManager fingerprints = RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class);
        ShadowFingerprintManager reader = Shadow.extract(fingerprints);
        reader.setIsHardwareDetected(true);
        reader.setDefaultFingerprints(1);
        AppUtils.INSTANCE.getPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
    }

    @Test
    public void myAccount() {
        Activity tabs = FromStart.signIn("supplier01", "Supplier#2024");
        tabs.findViewById(R.id.navigation_more).performClick();
        FromStart.settle();
        tabs.findViewById(R.id.textView_my_account).performClick();
        FromStart.settle();

        // The fingerprint switch stores the login the app signed in with, and switching off clears it.
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.enable_touchid_view).getVisibility());
        // setChecked runs the switch's change listener directly, so no click is needed.
        Switch touchId = tabs.findViewById(R.id.switch_touchid);
        touchId.setChecked(true);
        assertTrue(AppUtils.INSTANCE.isBiometricsEnabled(tabs));
        assertTrue(AppUtils.INSTANCE.isFingerprintCredentialSaved(tabs));
        touchId.setChecked(false);
        assertFalse(AppUtils.INSTANCE.isBiometricsEnabled(tabs));

        tabs.findViewById(R.id.textView_personal_info).performClick();
        FromStart.settle();
        assertNotNull(tabs.findViewById(R.id.rootview));
        // Back returns to My account, where the change password row is tapped next.
        tabs.onBackPressed();
        FromStart.settle();
        tabs.findViewById(R.id.textView_change_password).performClick();
        FromStart.settle();
        // isShown also requires every parent to be visible, so the button is on screen and not
        // merely inflated.
        assertTrue(tabs.findViewById(R.id.changePasswordButton).isShown());
    }
}
