/*
 * Drives the personal-information screen from sign-in through More, My account and Personal info.
 * It checks the loaded name and form rows, and that the photo and logo endpoints were called. It
 * then switches to edit mode through the overflow's bottom menu, changes the mobile number, picks
 * a new photo and logo, and saves. The helpers read the live view tree: menu finds the bottom-menu
 * dialog, field reads a form row's text box, pick plays the chooser dialog and returns a
 * one-colour PNG as the gallery result, and shownAbove reads the image placed just before a link.
 */
package ae.gov.telvetro.smartsupplier.personalinfo;

import ae.gov.telvetro.smartsupplier.StubServerTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import ae.belvatro.smartsupplier.R;
import ae.gov.telvetro.smartsupplier.FromStart;
import ae.gov.telvetro.smartsupplier.bottommenu.BottomMenu;

/** Personal information from More → My account after a login: the profile, edit mode and save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalInfoFragmentTest extends StubServerTest {

    /**
     * Searches depth-first, each fragment before its child fragments, so a dialog added through a
     * nested child manager is still found; returns null when no BottomMenuDialog is attached
     * anywhere in the tree.
     */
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

    /**
     * Rows are the direct children of formView in order, so index 3 is the fourth row; returns the
     * first EditText child of that row, or null if the row holds none.
     */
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
        // Every pixel gets the same colour, which lets shownAbove compare only pixel (0,0) with
        // the colour passed to pick.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** A tap on the link, the dialog's gallery choice, and the gallery handing back a picture of that colour. */
    private static void pick(Activity tabs, int link, int color) throws Exception {
        tabs.findViewById(link).performClick();
        FromStart.settle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        FromStart.settle();
        // The link's id goes into the file name, so the photo pick and the logo pick write
        // separate files.
        File file = new File(tabs.getCacheDir(), "picked" + link + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture(color).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // getNextStartedActivityForResult hands back the request the screen started for the
        // gallery, and reusing its request code routes the result to the code waiting for it.
        shadowOf(tabs).callOnActivityResult(shadowOf(tabs).getNextStartedActivityForResult().requestCode,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        FromStart.settle();
    }

    /** The colour of the picture shown just above the link. */
    private static int shownAbove(Activity tabs, int link) {
        View view = tabs.findViewById(link);
        ViewGroup parent = (ViewGroup) view.getParent();
        // The image must be the sibling directly before the link in the same parent; a link at
        // index 0 would give index -1 and fail.
        ImageView image = (ImageView) parent.getChildAt(parent.indexOfChild(view) - 1);
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void personalInformation() throws Exception {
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
        // All recorded server calls are joined into one string, so this proves only that the
        // endpoint name appears somewhere in them.
        assertTrue(server.calls().toString().contains("esmauserphoto"));
        assertTrue(server.calls().toString().contains("esmacompanylogo"));

        // Edit mode from the overflow's bottom menu.
        tabs.findViewById(R.id.more_actions).performClick();
        FromStart.settle();
        // The edit entry is taken as the first child of the dialog's root view, so the menu's item
        // order matters here.
        BottomMenu.BottomMenuDialog dialog = menu(((FragmentActivity) tabs).getSupportFragmentManager());
        ((ViewGroup) dialog.getView()).getChildAt(0).performClick();
        FromStart.settle();
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.saveButton).getVisibility());

        // A new mobile number, and a picked photo and logo, each shown above its own link; Save.
        EditText mobile = field(tabs, 3);
        mobile.requestFocus();
        mobile.setText("+971509998877");
        pick(tabs, R.id.txtview_change_userpic, Color.BLUE);
        pick(tabs, R.id.txtview_change_companypic, Color.RED);
        assertEquals(Color.BLUE, shownAbove(tabs, R.id.txtview_change_userpic));
        assertEquals(Color.RED, shownAbove(tabs, R.id.txtview_change_companypic));
        tabs.findViewById(R.id.saveButton).performClick();
        FromStart.settle();
        assertTrue(server.calls().toString().contains("esmaupdateprofile"));
        // The reload check below keeps digits only and compares a prefix; for example, a returned
        // "+971 50 999 8877" is 16 characters, and its first 15 leave the digits 97150999887,
        // which is exactly that prefix.
        assertTrue(server.calls().toString().contains("esmauploadcompanylogo"));
        // Reloaded from the server, which kept the new number.
        // (the spaced form is cut at the field's 15 characters)
        assertTrue(field(tabs, 3).getText().toString().replaceAll("[^0-9]", "").startsWith("97150999887"));
    }
}
