package ae.gov.telvetro.smartsupplier;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDelegate;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ae.gov.telvetro.smartsupplier.helpers.AppHelper;
import ae.gov.telvetro.smartsupplier.login.SplashScreenActivity;
import ae.gov.telvetro.utils.AppPreferences;
import app.auth.token.ApiToken;
import app.login.LoginManager;

/**
 * Drives the app from its launcher activity as a user would, for the tests of the jobs that run
 * after a login. The stub server must be running (started in the test's @BeforeClass).
 */
public final class FromStart {

    private FromStart() {
    }

    /** Lets the app's clock run five seconds while the stub server's answers arrive in real time. */
    public static void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Starts the activity the given one started last, or null when it started none in time. */
    public static Activity next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // A loaded machine answers later: give the app a few more rounds before giving up.
        for (int i = 0; intent == null && i < 8; i++) {
            settle();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        if (intent == null) {
            return null;
        }
        try {
            Activity next = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            settle();
            return next;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A start after an earlier one (English chosen, this version seen), nobody signed in: splash,
     * then the login screen.
     */
    public static Activity toLogin() {
        LoginManager.Companion.getInstance().resetSession();
        ApiToken.Companion.clearToken();
        // A new process starts in the system's night mode; an earlier test may have switched it.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        AppHelper.INSTANCE.getPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("arabic", false).commit();
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putInt("VersionCode", 1);
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        settle();
        return next(splash);
    }

    /** From the start, signs in with the given user on the login screen; the activity the app opens then. */
    public static Activity signIn(String user, String password) {
        Activity login = toLogin();
        ((EditText) login.findViewById(ViewIds.loginUsername)).setText(user);
        ((EditText) login.findViewById(ViewIds.loginPassword)).setText(password);
        login.findViewById(ViewIds.btnlogin).performClick();
        settle();
        return next(login);
    }
}
