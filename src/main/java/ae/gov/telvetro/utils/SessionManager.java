/*
 * Holds one SessionManager instance and, through the nested Companion, exposes it lazily and runs
 * logout. confirmLogout picks a login or logout prompt depending on whether SessionUtils reports a
 * guest session and shows it with DialogHelper. The dialog's listener calls logout, which clears
 * the session through SessionUtils, opens SplashScreenActivity and finishes the current activity,
 * in that order.
 */
package ae.gov.telvetro.utils;

import ae.gov.telvetro.smartsupplier.customviews.DialogHelper;
import ae.gov.telvetro.smartsupplier.login.SplashScreenActivity;
import ae.belvatro.smartsupplier.R;
import app.profile.SessionUtils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public final class SessionManager {

    public static final Companion Companion = new Companion();

    /**
     * Created eagerly when the class loads; setInstance may replace it, including with null.
     */
    private static SessionManager instance=new SessionManager();

    public static final SessionManager getInstance() {
        return instance;
    }

    public static final void setInstance(SessionManager instance) {
        SessionManager.instance = instance;
    }

    private SessionManager() { }

    public final void showMessage(String message)
    {

    }

    public static final class Companion{

        private Companion() { }

        public final SessionManager getInstance() {
            SessionManager manager;
            // A null left by setInstance is replaced with a new instance before it is returned.
            if (SessionManager.getInstance() == null) {
                manager = new SessionManager();
                SessionManager.setInstance(manager);
            }

            manager = SessionManager.getInstance();
            return manager;
        }

        public final void logout(Activity activity) {
            SessionUtils.Companion.logout();
            // The splash screen is started before finish, so the user lands there rather than on a
            // previous screen.
            Intent intent = new Intent(activity, SplashScreenActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }

        public final void confirmLogout(FragmentActivity activity) {
            String msg;
            if (SessionUtils.Companion.isGuest()) {
                msg = activity.getString(R.string.txt_confirm_login);
            } else {
                msg = activity.getString(R.string.txt_confirm_logout);
            }

            String title = activity.getResources().getString(R.string.lbl_alert);
            DialogInterface.OnClickListener onClickListener = (DialogInterface.OnClickListener)(new SessionManager.Companion.LogoutClickListener(activity));
            // The true argument and the OK label go to DialogHelper; only the OK listener is
            // supplied here.
            DialogHelper.showAlertDialog(activity, msg, activity.getString(R.string.lbl_ok), true, onClickListener, title);
        }

        static final class LogoutClickListener implements DialogInterface.OnClickListener {
            LogoutClickListener(FragmentActivity activity) {
                this.activity = activity;
            }

            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // Logs out regardless of which button the listener receives.
                SessionManager.Companion.logout(this.activity);
            }

            final FragmentActivity activity;
        }
    }


}
