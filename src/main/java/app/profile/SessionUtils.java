package app.profile;

import app.auth.token.ApiToken;
import app.login.LoginManager;
import app.login.LoginType;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Static access to the current session through LoginManager's shared instance. Each getter fetches
 * it again, so values follow the latest session.
 */
public final class SessionUtils {

    public static final class SessionHelper {

        /**
         * Clears the API token, then resets the login session. ApiClient reads the token on every
         * call, so headers built afterwards use whatever clear left.
         */
        public final void logout() {
            ApiToken.Companion.clearToken();
            LoginManager loginManager = LoginManager.Companion.getInstance();
            loginManager.resetSession();
        }

        public final String getName() {
            LoginManager loginManager = LoginManager.Companion.getInstance();
            return loginManager.getSession().getName();
        }

        public final String getUserId() {
            LoginManager loginManager = LoginManager.Companion.getInstance();
            return loginManager.getSession().getUserId();
        }

        /**
         * Returns the vendor id text of the login reply, which may be null.
         */
        public final String getVendorId() {
            LoginManager loginManager = LoginManager.Companion.getInstance();
            return loginManager.getSession().getVendorId();
        }

        public final String getProfileName() {
            LoginManager loginManager = LoginManager.Companion.getInstance();
            return loginManager.getSession().getProfileName();
        }

        public final String getPhoneNumber() {
            LoginManager loginManager = LoginManager.Companion.getInstance();
            return loginManager.getSession().getPhoneNumber();
        }

        /**
         * True only when the session's login type is GUEST.
         */
        public final boolean isGuest() {
            LoginManager loginManager = LoginManager.Companion.getInstance();
            return loginManager.getSession().getLoginType() == LoginType.GUEST;
        }

        public final boolean isLoggedIn() {
            LoginManager loginManager = LoginManager.Companion.getInstance();
            return loginManager.getSession().isLoggedIn();
        }

        public final boolean isVerified() {
            LoginManager loginManager = LoginManager.Companion.getInstance();
            return loginManager.getSession().isVerified();
        }

        /**
         * The session id the server gave at login; null for a guest.
         */
        public final String getSessionId() {
            LoginManager loginManager = LoginManager.Companion.getInstance();
            return loginManager.getSession().getSessionId();
        }

        public final String getUserName() {
            LoginManager loginManager = LoginManager.Companion.getInstance();
            return loginManager.getSession().getUserName();
        }

        /**
         * The login type as the server's requests name it: "SUPP" for a supplier, else the type's
         * name.
         */
        public final String getLoginType() {
            LoginManager loginManager = LoginManager.Companion.getInstance();
            LoginType loginType = loginManager.getSession().getLoginType();
            return loginType == LoginType.SUPPLIER ? "SUPP" : loginType.name();
        }

        /**
         * A push token is registered against a session, so a guest skips registration.
         */
        public final boolean isTokenRegistrationSkipped() {
            return isGuest();
        }

        /**
         * Minutes the app may stay in the background before a signed-in session times out; null
         * when no one is signed in (a guest session has nothing to time out).
         */
        public final Integer getSessionTimeoutMinutes() {
            return isLoggedIn() && !isGuest() ? SESSION_TIMEOUT_MINUTES : null;
        }

        /**
         * The timeout warning is off while the session has no timeout.
         */
        public final boolean isTimeoutWarningDisabled() {
            return getSessionTimeoutMinutes() == null;
        }

        private SessionHelper() {
        }

        public SessionHelper(DefaultConstructorMarker marker) {
            this();
        }

    }

    /** Background minutes before a signed-in session times out. */
    private static final int SESSION_TIMEOUT_MINUTES = 5;

    public static final SessionHelper Companion = new SessionHelper((DefaultConstructorMarker)null);
}
