/*
 * Holds the client credentials, language, app version and OS version in static fields and exposes
 * the sign-in flows through the Companion singleton. init installs fresh instances of the token
 * LoginManager, the user LoginManager and UserProfileService, then stores the settings. login,
 * checkSession and verifySession first obtain a client token with the stored client id and secret
 * through the token LoginManager. login and verifySession then continue only if ApiToken reports
 * an access token: login submits the user credentials and fetches the profile, while verifySession
 * validates the stored session. Results come back asynchronously through Kotlin function
 * callbacks, and failures are paired with an ApiError.
 */
package app.auth;

import app.auth.token.ApiToken;
import app.config.ForgetPasswordClient;
import app.config.ForgetPasswordResult;
import app.login.LoginManager;
import app.login.LoginType;
import app.login.UserSession;
import app.network.api.ApiError;
import app.profile.SessionUtils;
import app.profile.UserProfile;
import app.profile.UserProfileService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** A static interface class for Auth resources */
public final class Auth {

    /**
     * Read by login, checkSession and verifySession; while either clientId or clientSecret is
     * null, those methods make no token request.
     */
    private static String clientId;
    private static String clientSecret;
    /**
     * Defaults to "US" until init or setLang replaces it; login passes the current value on to the
     * profile fetch.
     */
    private static String lang = "US";
    private static String appVersion;
    private static String osVersion;


    public static final String getAppVersion() { return appVersion; }
    public static final String getClientId() { return clientId; }
    public static final String getClientSecret() { return clientSecret; }
    public static final String getLang() { return lang; }
    public static final String getOsVersion() { return osVersion; }
    public static final void setAppVersion(String appVersion) { Auth.appVersion = appVersion; }
    public static final void setClientId(String clientId) { Auth.clientId = clientId; }
    public static final void setClientSecret(String clientSecret) { Auth.clientSecret = clientSecret; }
    public static final void setLang(String lang) { Auth.lang = lang; }
    public static final void setOsVersion(String osVersion) { Auth.osVersion = osVersion; }

    /**
     * The single holder through which callers reach the flows; the private constructor means no
     * other instance can be created outside Auth.
     */
    public static final Auth.Companion Companion = new Auth.Companion();

    public static final class Companion {

        private Companion() {}

        /**
         * Fetches the profile for the session id and user name kept in SessionUtils, passing lang
         * through and handing the profile service's result straight to callback.
         */
        private final void sendToken(String lang, final Function2<? super UserProfile, ? super ApiError, Unit> callback) {
            if (SessionUtils.Companion.getSessionId() == null) {
                return;
            } else {
                UserProfileService profileService = UserProfileService.Companion.getInstance();

                profileService.fetchProfile(SessionUtils.Companion.getSessionId(),
                    SessionUtils.Companion.getUserName(), lang, callback);
            }
        }

        /**
         * Runs the user login and sorts the outcome four ways. A null session passes the manager's
         * session and error through unchanged. A session already marked logged in yields an
         * ApiError built with 406. A supplier session is returned only after its profile loads.
         * Any other session yields an ApiError built with 405.
         */
        private final void submitLogin(final String userName, final String password, final LoginType type, final String lang, final Function2<? super UserSession, ? super ApiError, Unit> callback) {
            LoginManager loginManager = LoginManager.Companion.getInstance();
            loginManager.login(userName, password, type, new Function2<UserSession, ApiError, Unit>() {
                public Unit invoke(final UserSession session, ApiError error) {
                    if (session != null) {
                        if (session.isLoggedIn()) {
                            callback.invoke(null, new ApiError(406));
                        } else if (session.isSupplier()) {
                            // the login only succeeds once the profile could be fetched
                            sendToken(lang, new Function2<UserProfile, ApiError, Unit>() {
                                public Unit invoke(UserProfile profile, ApiError profileError) {
                                    if (profile != null) {
                                        // from here on the session is a signed-in one
                                        session.setLoggedIn(true);
                                        callback.invoke(session, null);
                                    } else {
                                        // A missing profile fails the whole login with the profile
                                        // service's error, and the session's logged-in flag stays
                                        // unset.
                                        callback.invoke(null, profileError);
                                    }
                                    return Unit.INSTANCE;
                                }
                            });
                        } else {
                            callback.invoke(null, new ApiError(405));
                        }
                    } else {
                        callback.invoke(session, error);
                    }
                    return Unit.INSTANCE;
                }
            });
        }

        /**
         * Requests a password reset and reduces the outcome to an integer. It gives 1 when the
         * result reports success and -1 when a result arrives but reports failure. When no result
         * comes back, it gives null together with the client's error.
         */
        public final void verifyUser(String userName, String param, final Function2<? super Integer, ? super ApiError, Unit> callback) {
            (new ForgetPasswordClient()).requestPasswordReset(
                userName, param, new Function2<ForgetPasswordResult, ApiError, Unit>() {
                    public Unit invoke(ForgetPasswordResult result, ApiError error) {
                        if (result != null) {
                            if (result.isSuccess()) {
                                callback.invoke(1, null);
                            } else {
                                callback.invoke(-1, null);
                            }
                        } else {
                            callback.invoke(null, error);
                        }
                        return Unit.INSTANCE;
                    }
                });
        }

        public final String getAppVersion() {
            return Auth.getAppVersion();
        }

        public final String getLang() {
            return Auth.getLang();
        }

        public final String getOsVersion() {
            return Auth.getOsVersion();
        }

        /**
         * Each call replaces all three manager singletons with fresh instances, discarding the
         * previous ones. The other methods fetch these through getInstance, so they rely on init
         * having run. setClientId and setClientSecret resolve to Auth's static setters; the other
         * three go through the Companion setters, which delegate to the same statics.
         */
        public final void init(String clientId, String clientSecret, String lang, String appVersion, String osVersion) {
            app.auth.token.LoginManager.Companion.setInstance(new app.auth.token.LoginManager());

            LoginManager.Companion.setInstance(new LoginManager());

            UserProfileService.Companion.setInstance(new UserProfileService());

            setClientId(clientId);
            setClientSecret(clientSecret);
            this.setLang(lang);
            this.setAppVersion(appVersion);
            this.setOsVersion(osVersion);
        }

        /**
         * Obtains a client token with the stored credentials and forwards the token manager's
         * success flag to callback unchanged.
         */
        public final void checkSession(final Function1<? super Boolean, Unit> callback) {

            String clientId = Auth.getClientId();
            String clientSecret = Auth.getClientSecret();
            if (clientId != null && clientSecret != null) {
                app.auth.token.LoginManager.Companion
                    .getInstance().login(clientId, clientSecret, new Function1<Boolean, Unit>() {
                    public Unit invoke(Boolean isSuccess) {
                        callback.invoke(isSuccess);
                        return Unit.INSTANCE;
                    }
                   });
            }

        }

        /**
         * Works in two stages: the client token login, then the user login. The token manager's
         * success flag is not read; stage two depends only on ApiToken reporting an access token.
         * Missing credentials and a missing token both end with an ApiError built with 401.
         */
        public final void login(final String userName, final String password, final LoginType type, final Function2<? super UserSession, ? super ApiError, Unit> callback) {

            String clientId = Auth.getClientId();
            String clientSecret = Auth.getClientSecret();
            if (clientId != null && clientSecret != null) {
                app.auth.token.LoginManager.Companion.getInstance().login(clientId, clientSecret, new Function1<Boolean, Unit>() {
                    public Unit invoke(Boolean isSuccess) {
                        if (ApiToken.Companion.getAccessToken() != null) {
                            // Reads the language when the token request completes, so a setLang
                            // made while the request is pending is picked up.
                            String lang = getLang();
                            submitLogin(userName, password, type, lang, new Function2<UserSession, ApiError, Unit>() {
                                public Unit invoke(UserSession session, ApiError error) {
                                    // Re-pairs the result so that a session always comes with a
                                    // null error and a failure always comes with a null session.
                                    if (session != null) {
                                        callback.invoke(session, null);
                                    } else {
                                        callback.invoke(null, error);
                                    }
                                    return Unit.INSTANCE;
                                }
                            });
                        } else {
                            callback.invoke(null, new ApiError(401));
                        }
                        return Unit.INSTANCE;
                    }
                });
            } else {
                callback.invoke(null, new ApiError(401));
            }
        }

        public final void setAppVersion(String appVersion) {
            Auth.setAppVersion(appVersion);
        }

        public final void setLang(String lang) {
            Auth.setLang(lang);
        }

        public final void setOsVersion(String osVersion) {
            Auth.setOsVersion(osVersion);
        }

        /**
         * Reports true only through LoginManager.validateSession. That requires both an access token
         * and a stored session id; missing credentials give false at once.
         */
        public final void verifySession(final Function1<? super Boolean, Unit> callback) {

            String clientId = Auth.getClientId();
            String clientSecret = Auth.getClientSecret();
            if (clientId != null && clientSecret != null) {
                app.auth.token.LoginManager.Companion.getInstance().login(clientId, clientSecret, new Function1<Boolean, Unit>() {
                    public Unit invoke(Boolean isSuccess) {
                        // Both checks run only after the token request finishes. validateSession
                        // receives callback itself, so its result reaches the caller directly.
                        if (ApiToken.Companion.getAccessToken() != null && SessionUtils.Companion.getSessionId() != null) {
                            LoginManager loginManager = LoginManager.Companion.getInstance();
                            loginManager.validateSession(SessionUtils.Companion.getSessionId(),
                                SessionUtils.Companion.getUserName(), callback);
                        } else {
                            callback.invoke(Boolean.FALSE);
                        }
                        return Unit.INSTANCE;
                    }
                });
            } else {
                callback.invoke(Boolean.FALSE);
            }
        }
    }
}
