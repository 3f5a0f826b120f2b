/*
 * Drives the report-an-issue journey through the real UI after a stub-server sign-in. The report
 * helper opens it from the More tab's sheet, stack finds the visible tab, and submit moves on to
 * the follow-up panel. Tests then check the screenshot, the submit rule, the call confirmation,
 * drawing a highlight, and what the stub's Reports store receives. Report counts are always taken
 * relative to a count read before the action, so earlier reports in the shared store don't matter.
 */
package ae.gov.telvetro.smartsupplier.bugreport;

import ae.gov.telvetro.smartsupplier.StubServerTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import ae.belvatro.smartsupplier.R;
import ae.gov.telvetro.nav.BackStackFragment;
import ae.gov.telvetro.smartsupplier.FromStart;
import ae.gov.telvetro.smartsupplier.ViewIds;
import ae.gov.telvetro.smartsupplier.bottommenu.BottomMenu;
import ae.gov.telvetro.smartsupplier.bottommenu.MenuOption;
import ae.gov.telvetro.smartsupplier.customviews.paint.PaintView;
import ae.gov.telvetro.smartsupplier.personalinfo.MoreFragment;
import ae.gov.telvetro.utils.LocaleUtils2;
import app.login.LoginManager;
import stubserver.Reports;

/** Report an issue from the start: the screen's menu, the report, the highlight and the follow-up. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BugReportTest extends StubServerTest {

    @Before
    public void reset() {
        // Every test starts in the non-Arabic locale, whatever an earlier test left set.
        LocaleUtils2.setArabic(false);
    }

    /** Signs in, opens More and picks "Report an issue" from its menu: the tab screen. */
    static FragmentActivity report() {
        FragmentActivity tabs = (FragmentActivity) FromStart.signIn("supplier01", "Supplier#2024");
        tabs.findViewById(R.id.navigation_more).performClick();
        FromStart.settle();
        // clickMenuItem returns true only when the activity handled the item; here that opens the
        // More screen's sheet of options.
        assertTrue(shadowOf(tabs).clickMenuItem(R.id.more_actions));
        FromStart.settle();
        Fragment more = stack(tabs).getTopFragment();
        // The sheet is a child of the More fragment, tagged "HI", so it is looked up in that
        // fragment's child manager, not the activity's.
        DialogFragment sheet = (DialogFragment) more.getChildFragmentManager().findFragmentByTag("HI");
        ((ViewGroup) sheet.getView()).getChildAt(0).performClick();
        // The first row of the sheet is expected to open the report screen, which the callers then
        // find on top of the visible tab.
        FromStart.settle();
        return tabs;
    }

    /** The menu's sheet of options, over a screen that is then recreated, closes instead of showing no rows. */
    @Test
    public void aRecreatedSheetOfOptionsCloses() {
        // setup takes the host through create, start and resume, so show can commit the dialog
        // straight away.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        BottomMenu.BottomMenuDialog sheet = new BottomMenu.BottomMenuDialog();
        sheet.setOptions(Collections.singletonList(new MenuOption(1, "Report an issue", 0, null)));
        sheet.show(host.get().getSupportFragmentManager(), "HI");
        FromStart.settle();
        // Recreating restores the dialog fragment without its options list; the test expects the
        // sheet to dismiss itself, so no tag "HI" remains afterwards.
        host.recreate();
        FromStart.settle();
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag("HI"));
    }

    /**
     * Returns the first visible BackStackFragment among the activity's fragments, that is, the tab
     * on screen. It throws AssertionError when there is none, so a test fails at once instead of
     * on a null.
     */
    static BackStackFragment stack(FragmentActivity tabs) {
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (f instanceof BackStackFragment && f.isVisible()) {
                return (BackStackFragment) f;
            }
        }
        throw new AssertionError("no visible tab");
    }

    @Test
    public void reportAnIssue() {
        FragmentActivity tabs = report();
        Fragment top = stack(tabs).getTopFragment();
        assertTrue(top instanceof BugReportFragment);
        View view = top.getView();
        // The screen takes its screenshot when it opens; this cast chain fails unless the image
        // holds a bitmap drawable.
        assertNotNull(((BitmapDrawable) ((ImageView) view.findViewById(ViewIds.screenshot)).getDrawable()).getBitmap());
        View submit = view.findViewById(ViewIds.submitBtn);
        // Submit stays disabled until a comment is typed and the screenshot box is checked.
        assertFalse(submit.isEnabled());
        ((EditText) view.findViewById(ViewIds.editTextComments)).setText("The list is empty");
        ((CheckBox) view.findViewById(ViewIds.checkbox_select_screenshot)).setChecked(true);
        assertTrue(submit.isEnabled());

        // The permission is granted before the click, so the flow is expected to reach the call
        // with no runtime permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        view.findViewById(ViewIds.callCont).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        FromStart.settle();
        // The next started activity has to be the ACTION_CALL intent with the support number as
        // its tel: data.
        Intent call = shadowOf(tabs).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:800000", call.getDataString());
    }

    @Test
    public void highlightDrawsOnTheScreenshot() {
        FragmentActivity tabs = report();
        View report = stack(tabs).getTopFragment().getView();
        ImageView screenshot = report.findViewById(ViewIds.screenshot);
        report.findViewById(ViewIds.highlight_details).performClick();
        FromStart.settle();
        // The highlight editor is a dialog fragment tagged "fragment_edit_name" on the activity's
        // own fragment manager, not on the tab.
        View dialog = ((DialogFragment) tabs.getSupportFragmentManager().findFragmentByTag("fragment_edit_name")).getView();
        PaintView paint = dialog.findViewById(ViewIds.paintView);
        View undo = dialog.findViewById(ViewIds.undo);

        dialog.findViewById(ViewIds.paint_red).performClick();
        // After red is picked, a stroke from (10,10) to (60,60) adds one shape and enables undo.
        stroke(paint, 10, 60);
        assertTrue(undo.isEnabled());
        undo.performClick();
        // Undo removes the only shape, and with none left undo turns off again.
        assertEquals(0, paint.getShapes().size());
        assertFalse(undo.isEnabled());
        // The same stroke is drawn again, so the screenshot has something to show after Done.
        stroke(paint, 10, 60);
        int red = ContextCompat.getColor(tabs, R.color.paint_red);

        dialog.findViewById(ViewIds.doneBtn).performClick();
        FromStart.settle();
        // Done replaces the screenshot with the drawn bitmap, which keeps the paint view's width.
        // Pixel (35,35) is the MOVE point of the stroke, halfway between 10 and 60, so it has to
        // carry the red paint colour.
        Bitmap drawn = ((BitmapDrawable) screenshot.getDrawable()).getBitmap();
        assertEquals(paint.getWidth(), drawn.getWidth());
        assertEquals(red, drawn.getPixel(35, 35));
    }

    /** Fills in the report and submits it: the follow-up screen's view. */
    static View submit(FragmentActivity tabs, String comment) {
        View report = stack(tabs).getTopFragment().getView();
        ((EditText) report.findViewById(ViewIds.editTextComments)).setText(comment);
        ((CheckBox) report.findViewById(ViewIds.checkbox_select_screenshot)).setChecked(true);
        report.findViewById(ViewIds.submitBtn).performClick();
        FromStart.settle();
        Fragment top = stack(tabs).getTopFragment();
        assertTrue(top instanceof ReportIssueNotifyFragment);
        return top.getView();
    }

    @Test
    public void followUpWithContactDetails() {
        FragmentActivity tabs = report();
        // The stub's report list is shared, so this count is the baseline for the single new
        // report.
        int before = Reports.reports().size();
        View notify = submit(tabs, "The list is empty");
        assertEquals(View.VISIBLE, notify.findViewById(ViewIds.btnAgree).getVisibility());
        notify.findViewById(ViewIds.btnAgree).performClick();
        FromStart.settle();
        assertEquals(View.VISIBLE, notify.findViewById(ViewIds.contact_cont).getVisibility());
        ViewGroup fields = notify.findViewById(R.id.fields_cont);
        // Each contact field wraps its EditText; the helper searches depth-first. The fields are
        // expected to be prefilled from the signed-in profile.
        EditText email = editText(fields.getChildAt(0));
        EditText mobile = editText(fields.getChildAt(1));
        assertEquals("omar.haddad@supplier.example", email.getText().toString());
        assertEquals("+971 50 1234567", mobile.getText().toString());

        mobile.setText("+971501112233");
        // Checking the update box makes submit call the profile update endpoint too, which is
        // verified at the end.
        notify.findViewById(ViewIds.updateContactCheckbox).performClick();
        notify.findViewById(ViewIds.btnSubmit).performClick();
        FromStart.settle();
        assertEquals(before + 1, Reports.reports().size());
        // The new report sits at index before, and it carries both the comment and the edited
        // phone.
        JsonObject sent = Reports.reports().get(before);
        assertEquals("The list is empty", sent.get("description").getAsString());
        assertEquals("+971501112233", sent.get("phone").getAsString());
        assertTrue(server.calls().stream().anyMatch(c -> c.endsWith("userlogin/1.0.0/esmaupdateprofile")));
        assertEquals(View.VISIBLE, notify.findViewById(ViewIds.notify_cont).getVisibility());
        assertEquals(tabs.getString(R.string.success), ((TextView) notify.findViewById(R.id.title)).getText().toString());

        notify.findViewById(ViewIds.btnDone).performClick();
        FromStart.settle();
        // Done returns the tab to the More screen.
        assertTrue(stack(tabs).getTopFragment() instanceof MoreFragment);
    }

    /** Disagree posts the report at once; the panel shows what the server answered. */
    @Test
    public void disagreePostsAtOnceAndShowsTheAnswer() {
        FragmentActivity tabs = report();
        int before = Reports.reports().size();
        View notify = submit(tabs, "Wrong total");
        notify.findViewById(ViewIds.btnDisagree).performClick();
        FromStart.settle();
        assertEquals(before + 1, Reports.reports().size());
        // Disagree posts at once, with no contact step, and the report's journey field is
        // "Native".
        assertEquals("Native", Reports.reports().get(before).get("journey").getAsString());
        assertEquals(tabs.getString(R.string.success), ((TextView) notify.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, notify.findViewById(ViewIds.btnAgree).getVisibility());
        notify.findViewById(ViewIds.btnDone).performClick();
        FromStart.settle();

        // A session the server no longer knows: the report is refused and the panel says so.
        tabs.findViewById(R.id.navigation_more).performClick();
        FromStart.settle();
        assertTrue(shadowOf(tabs).clickMenuItem(R.id.more_actions));
        FromStart.settle();
        DialogFragment sheet = (DialogFragment) stack(tabs).getTopFragment().getChildFragmentManager().findFragmentByTag("HI");
        ((ViewGroup) sheet.getView()).getChildAt(0).performClick();
        FromStart.settle();
        notify = submit(tabs, "Wrong total");
        // The session id is changed after the report screen is open, so only the post uses a
        // session the stub doesn't know.
        LoginManager.Companion.getInstance().getSession().setSessionId("ended");
        notify.findViewById(ViewIds.btnDisagree).performClick();
        FromStart.settle();
        // The count is still before + 1: the refused report was not stored, and the panel shows
        // the problem title and detail.
        assertEquals(before + 1, Reports.reports().size());
        assertEquals(tabs.getString(R.string.lbl_problem), ((TextView) notify.findViewById(R.id.title)).getText().toString());
        assertEquals(tabs.getString(R.string.lbl_wrong), ((TextView) notify.findViewById(R.id.detail)).getText().toString());
    }

    /**
     * Depth-first search for the first EditText in a view tree. The loop condition checks the type
     * on every pass, so a leaf that isn't an EditText returns null without a cast.
     */
    static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A diagonal stroke from (from, from) to (to, to). */
    private static void stroke(View view, float from, float to) {
        // All three events share one down time, 10 ms apart, so the view gets one gesture: down at
        // (from, from), a move at the midpoint, up at (to, to).
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, from, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (from + to) / 2, (from + to) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, to, to, 0));
    }
}
