/*
 * Signs in through the stub server and opens Change password from More and then My account. It
 * checks the live input rules and the show/hide toggle, then submits three times in a row against
 * the stub's user store. The order of the three submissions matters: the successful change in the
 * second call is what makes the third call's old password wrong.
 */
package ae.gov.telvetro.smartsupplier.changepassword;

import ae.gov.telvetro.smartsupplier.StubServerTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.method.HideReturnsTransformationMethod;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import ae.belvatro.smartsupplier.R;
import ae.gov.telvetro.smartsupplier.FromStart;

/** Change password from More → My account after a login, against the stub's user store. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordFragmentTest extends StubServerTest {

    /**
     * Fills in the old password and types the new one twice, identically. It asserts that the
     * button is enabled before clicking, so input the rules reject fails here, not as a wrong
     * message. It returns the latest alert dialog's message.
     */
    private static String submit(Activity tabs, String oldPassword, String newPassword) {
        ((EditText) tabs.findViewById(R.id.editTextOldPassword)).setText(oldPassword);
        ((EditText) tabs.findViewById(R.id.editTextNewPassword)).setText(newPassword);
        ((EditText) tabs.findViewById(R.id.editTextRetypedPassword)).setText(newPassword);
        assertTrue(tabs.findViewById(R.id.changePasswordButton).isEnabled());
        tabs.findViewById(R.id.changePasswordButton).performClick();
        FromStart.settle();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Delegates to Shadows.shadowOf for an AlertDialog, because this class has no static import of
     * it.
     */
    private static org.robolectric.shadows.ShadowAlertDialog shadowOf(AlertDialog dialog) {
        return org.robolectric.Shadows.shadowOf(dialog);
    }

    @Test
    public void changePassword() {
        Activity tabs = FromStart.signIn("supplier01", "Supplier#2024");
        tabs.findViewById(R.id.navigation_more).performClick();
        FromStart.settle();
        tabs.findViewById(R.id.textView_my_account).performClick();
        FromStart.settle();
        tabs.findViewById(R.id.textView_change_password).performClick();
        FromStart.settle();

        // Live rules: Submit stays off until the new password is good and retyped alike; show/hide.
        ((EditText) tabs.findViewById(R.id.editTextNewPassword)).setText("weak");
        // A short password that breaks the rules keeps submit disabled even before the retyped
        // field is filled in.
        assertFalse(tabs.findViewById(R.id.changePasswordButton).isEnabled());
        EditText old = tabs.findViewById(R.id.editTextOldPassword);
        old.setText("x");
        // The toggle is clicked twice, and the assertion needs only that the two states differ, so
        // it passes whichever state comes first.
        tabs.findViewById(R.id.imgShowHideOld).performClick();
        boolean shown = old.getTransformationMethod() instanceof HideReturnsTransformationMethod;
        tabs.findViewById(R.id.imgShowHideOld).performClick();
        assertTrue(shown != old.getTransformationMethod() instanceof HideReturnsTransformationMethod);

        // The stub's password is still the one used to sign in, so the wrong old password is
        // rejected.
        assertEquals(tabs.getString(R.string.mess_wrong_oldpassword), submit(tabs, "Wrong#2024", "Supplier#2025"));
        assertEquals(tabs.getString(R.string.mess_password_change_success), submit(tabs, "Supplier#2024", "Supplier#2025"));
        // The stub now holds the new password: the old one is wrong.
        assertEquals(tabs.getString(R.string.mess_wrong_oldpassword), submit(tabs, "Supplier#2024", "Supplier#2026"));
    }
}
