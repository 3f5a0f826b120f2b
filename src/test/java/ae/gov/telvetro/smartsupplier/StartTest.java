/*
 * Walks the app from the splash screen the way a first-time user would, against the stub server.
 * It taps English when that choice is shown, then loops: each round either follows the activity
 * the current one started, or taps a button when nothing was started. On onboarding screens that
 * button is the first usable one; on the login screen it is the login button, after the fields are
 * filled once. After each move the screen is drawn to a PNG under target/screens, and the calls
 * the server has seen so far are printed.
 */
package ae.gov.telvetro.smartsupplier;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import ae.gov.telvetro.smartsupplier.login.SplashScreenActivity;
import ae.gov.telvetro.smartsupplier.login.SupplierLoginActivity;
import ae.gov.telvetro.smartsupplier.ViewIds;
import ae.gov.telvetro.smartsupplier.onboarding.OnboardingActivity;
import ae.belvatro.smartsupplier.R;

/**
 * The start: runs the app from its launcher activity against the stub server, follows the screens
 * the app itself opens, prints each one and saves its screenshot under target/screens/.
 * Run alone with: mvn -q test -Dtest=StartTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends StubServerTest {

    /**
     * Counter behind the two-digit file prefix, so shots come out as 01-…, 02-… in order.
     */
    private int shot;
    /**
     * Keeps the credentials from being entered twice if the login screen stays after a failed
     * attempt.
     */
    private boolean signedIn;

    /** Before the application is created, as its onCreate reads the keys the stub server holds. */

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        settle();
        save(activity);
        View english = activity.findViewById(R.id.btn_english);
        // The language button appears only on a first run, so it is tapped only when it is
        // actually on screen.
        if (english != null && english.getVisibility() == View.VISIBLE && english.isShown()) {
            english.performClick();
            settle();
        }
        // At most ten moves, whether each one follows a new activity or taps a button.
        for (int steps = 0; steps < 10; steps++) {
            // Robolectric hands out each started intent once, so a later round sees only the
            // activities started after this one.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                // The onboarding journey's pages go on with their first button; the login screen
                // signs in the stub server's supplier.
                Button button = activity instanceof OnboardingActivity ? firstButton(activity.getWindow().getDecorView()) : null;
                if (activity instanceof SupplierLoginActivity && !signedIn) {
                    ((EditText) activity.findViewById(ViewIds.loginUsername)).setText("supplier01");
                    ((EditText) activity.findViewById(ViewIds.loginPassword)).setText("Supplier#2024");
                    button = activity.findViewById(ViewIds.btnlogin);
                    signedIn = true;
                }
                // Nothing started and nothing to tap ends the walk early.
                if (button == null) {
                    break;
                }
                System.out.println("Tap: " + button.getText());
                button.performClick();
                settle();
                save(activity);
                continue;
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            activity = controller.setup().get();
            settle();
            save(activity);
        }
    }

    /**
     * Depth-first, pre-order search for the first Button that is shown and enabled; null when
     * there is none.
     */
    private static Button firstButton(View view) {
        if (view instanceof Button && view.isShown() && view.isEnabled()) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button button = firstButton(((ViewGroup) view).getChildAt(i));
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }

    /** Lets the app's clock run five seconds while the stub server's answers arrive in real time. */
    private void settle() throws InterruptedException {
        FromStart.settle();
    }

    private void save(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A window not yet laid out reports size 0, so a 1080 × 1920 canvas is used instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        String name = String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName());
        System.out.println("Calls: " + server.calls());
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + shot + ": " + activity.getClass().getSimpleName() + " -> target/screens/" + name);
    }
}
