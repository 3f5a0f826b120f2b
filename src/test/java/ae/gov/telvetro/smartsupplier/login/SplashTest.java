/*
 * Robolectric tests of SplashScreenActivity against the stub server. A first run shows the
 * language buttons and waits, and the choice is stored before onboarding starts; Arabic gives an
 * Arabic, right-to-left login screen. A start with the language and version already stored goes
 * straight to login. A maintenance window covering the present shows the maintenance alert and
 * starts nothing. Before each test the version and maintenance keys are removed and the stub's
 * window is put in the past; after each test the Arabic flag is reset.
 */
package ae.gov.telvetro.smartsupplier.login;

import ae.gov.telvetro.smartsupplier.StubServerTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import ae.belvatro.smartsupplier.R;
import ae.gov.telvetro.smartsupplier.FromStart;
import ae.gov.telvetro.smartsupplier.ViewIds;
import ae.gov.telvetro.smartsupplier.helpers.AppHelper;
import ae.gov.telvetro.smartsupplier.maintenance.MaintenanceService;
import ae.gov.telvetro.smartsupplier.onboarding.OnboardingActivity;
import ae.gov.telvetro.utils.AppPreferences;
import ae.gov.telvetro.utils.LocaleUtils2;
import app.ui.journey.JourneyViews;

/** The splash screen's jobs: language choice, the maintenance window, then onboarding or login. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest extends StubServerTest {

    /** Before the application is created, as its onCreate reads the keys the stub server holds. */

    /** AppPreferences is a process-wide singleton, so what an earlier test stored is cleared. */
    @Before
    public void firstRun() {
        AppPreferences preferences = AppPreferences.getInstance(context());
        preferences.remove("VersionCode");
        preferences.remove("maintenanceStart");
        preferences.remove("maintenanceEnd");
        // A window long over, so unless a test sets another one the splash carries on past the
        // maintenance check.
        server.setMaintenance("01/01/2020 01:00", "01/01/2020 03:00");
    }

    /** The language choice is a static of the process, which later tests share. */
    @After
    public void english() {
        // Without this reset, the Arabic test would leave later tests in the same process with
        // Arabic texts.
        LocaleUtils2.setArabic(false);
    }

    /** The logo's animation loads off the main thread, so real time passes too. */
    private static void settle() {
        FromStart.settle();
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** A start after an earlier one: language stored and the version seen. */
    private static void startedBefore() {
        // commit writes synchronously, so the value is in place before the splash reads it; with
        // the language and VersionCode 1 stored, the splash shows no language buttons.
        AppHelper.INSTANCE.getPreferences(context()).edit().putBoolean("arabic", false).commit();
        AppPreferences.getInstance(context()).putInt("VersionCode", 1);
    }

    /**
     * setup takes the activity through create, start and resume, then the settle lets the splash's
     * delayed work run.
     */
    private static Activity launch() {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        settle();
        return splash;
    }

    @Test
    public void firstRunShowsTheLanguageButtonsAndStoresTheChoiceThenOnboarding() {
        Activity splash = launch();
        View english = splash.findViewById(R.id.btn_english);
        assertTrue(english.isShown());
        // Nothing is started while the language buttons wait for a choice.
        assertNull(shadowOf(splash).getNextStartedActivity());

        english.performClick();
        settle();

        assertTrue(AppHelper.INSTANCE.getPreferences(context()).contains("arabic"));
        // The default passed is true, so reading false proves that false was stored rather than
        // the key falling back to a default.
        assertFalse(AppHelper.INSTANCE.getPreferences(context()).getBoolean("arabic", true));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void firstRunChoosingArabicShowsTheLoginScreenInArabicRightToLeft() {
        Activity splash = launch();
        splash.findViewById(R.id.btn_arabic).performClick();
        settle();
        Activity onboarding = FromStart.next(splash);
        // Onboarding's two buttons are found by their text and tapped in turn to reach the login
        // screen.
        JourneyViews.button(onboarding.getWindow().getDecorView(), "Next").performClick();
        settle();
        JourneyViews.button(onboarding.getWindow().getDecorView(), "Get started").performClick();
        settle();
        Activity login = FromStart.next(onboarding);

        Button signIn = login.findViewById(ViewIds.btnlogin);
        assertEquals("تسجيل الدخول", signIn.getText().toString());
        // The login button's own layout direction is checked, so it inherits right-to-left from
        // the Arabic locale.
        assertEquals(View.LAYOUT_DIRECTION_RTL, signIn.getLayoutDirection());
        assertEquals("اسم المستخدم", ((EditText) login.findViewById(ViewIds.loginUsername)).getHint().toString());
    }

    @Test
    public void storedLanguageSkipsTheButtonsAndGoesToLogin() {
        startedBefore();
        Activity splash = launch();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SupplierLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void maintenanceWindowNowShowsTheAlertAndGoesNoFurther() {
        // The window runs from an hour before now to an hour after (3_600_000 ms each way),
        // written in the Asia/Dubai zone in the same day/month/year and hour:minute form as the
        // window set in the @Before step.
        SimpleDateFormat dubai = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        dubai.setTimeZone(TimeZone.getTimeZone("Asia/Dubai"));
        long now = System.currentTimeMillis();
        server.setMaintenance(dubai.format(new Date(now - 3_600_000)), dubai.format(new Date(now + 3_600_000)));
        // The service is started once to fetch the window into preferences; it works
        // asynchronously, so the loop settles up to 100 times until maintenanceStart is no longer
        // empty, and if it never fills, the checks below fail.
        Robolectric.buildService(MaintenanceService.class).create().startCommand(0, 1);
        for (int i = 0; i < 100 && AppPreferences.getInstance(context()).getString("maintenanceStart", "").isEmpty(); i++) {
            settle();
        }
        // The language is stored so the splash does not stop at the language buttons before
        // reaching the maintenance check.
        startedBefore();

        Activity splash = launch();

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(alert);
        assertTrue(alert.isShowing());
        assertEquals(context().getString(R.string.lbl_under_maintenance),
                shadowOf(alert).getTitle().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
