package ae.gov.telvetro.smartsupplier.personalinfo;

import ae.gov.telvetro.smartsupplier.StubServerTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ae.belvatro.smartsupplier.R;
import ae.gov.telvetro.smartsupplier.FromStart;
import ae.gov.telvetro.smartsupplier.bottommenu.BottomMenu;

/** Personal information from More → My account after a login: the profile, edit mode and save. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoFragmentTest extends StubServerTest {

    static BottomMenu.BottomMenuDialog menu(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof BottomMenu.BottomMenuDialog) {
                return (BottomMenu.BottomMenuDialog) fragment;
            }
            BottomMenu.BottomMenuDialog inner = menu(fragment.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static EditText field(Activity tabs, int index) {
        ViewGroup row = (ViewGroup) ((ViewGroup) tabs.findViewById(R.id.formView)).getChildAt(index);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof EditText) {
                return (EditText) row.getChildAt(i);
            }
        }
        return null;
    }

    private static Bitmap picture(int color) {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void personalInformation() {
        Activity tabs = FromStart.signIn("supplier01", "Supplier#2024");
        tabs.findViewById(R.id.navigation_more).performClick();
        FromStart.settle();
        tabs.findViewById(R.id.textView_my_account).performClick();
        FromStart.settle();
        tabs.findViewById(R.id.textView_personal_info).performClick();
        FromStart.settle();
        assertEquals("Omar", ((TextView) tabs.findViewById(R.id.txtView_name)).getText().toString());
        assertEquals("Sales Manager", field(tabs, 0).getText().toString());
        assertEquals("omar.haddad@supplier.example", field(tabs, 1).getText().toString());
        assertTrue(server.calls().toString().contains("esmauserphoto"));
        assertTrue(server.calls().toString().contains("esmacompanylogo"));

        // Edit mode from the overflow's bottom menu.
        tabs.findViewById(R.id.more_actions).performClick();
        FromStart.settle();
        BottomMenu.BottomMenuDialog dialog = menu(((FragmentActivity) tabs).getSupportFragmentManager());
        ((ViewGroup) dialog.getView()).getChildAt(0).performClick();
        FromStart.settle();
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.saveButton).getVisibility());

        // A new mobile number, and pictures as the camera and gallery would hand them back; Save.
        EditText mobile = field(tabs, 3);
        mobile.requestFocus();
        mobile.setText("+971509998877");
        ((ImageView) tabs.findViewById(R.id.imageProfile)).setImageBitmap(picture(Color.BLUE));
        ((ImageView) tabs.findViewById(R.id.companyLogo)).setImageBitmap(picture(Color.RED));
        tabs.findViewById(R.id.saveButton).performClick();
        FromStart.settle();
        assertTrue(server.calls().toString().contains("esmaupdateprofile"));
        assertTrue(server.calls().toString().contains("esmauploadcompanylogo"));
        // Reloaded from the server, which kept the new number.
        // (the spaced form is cut at the field's 15 characters)
        assertTrue(field(tabs, 3).getText().toString().replaceAll("[^0-9]", "").startsWith("97150999887"));
    }
}
