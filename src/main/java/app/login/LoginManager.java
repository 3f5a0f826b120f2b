/*
 * Signs users in, keeps the current UserSession and checks whether a session id is still valid on
 * the server. login picks a path by LoginType. For a supplier it calls loginEncrypted, which posts
 * the credentials, parses the reply into LoginInfo and hands it to a callback. That callback turns
 * it into a UserSession with buildSession, stores it in the session field and returns it.
 * validateSession posts a session id and reduces the reply to a boolean. One shared instance is
 * kept in a static field, which the Companion reads and writes.
 */
package app.login;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import app.auth.Auth;
import app.network.api.ApiClient;
import app.network.api.ApiError;
import app.network.api.config.ApiConfig;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class LoginManager  {

    /**
     * Holds the static instance accessors, and getInstance throws if no instance was stored.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Starts as a guest session. login replaces it only on a successful supplier login, and
     * resetSession replaces it with a fresh guest session.
     */
    @NotNull
    private UserSession session = new UserSession();

    /**
     * Set only through setInstance. Until then it is null, and Companion.getInstance throws rather
     * than return null.
     */
    @NotNull
    public static LoginManager instance;

    @NotNull
    public static final LoginManager getInstance() {
        return instance;
    }

    /**
     * Static bridge that lets the callback class inside login reach the private buildSession.
     */
    public static final UserSession createSession(LoginManager manager, LoginInfo info, String userName) {
        return manager.buildSession(info, userName);
    }

    public static final void setInstance(@NotNull LoginManager manager) {
        instance = manager;
    }

    /**
     * Both version values must be present. If either is null, a NullPointerException is thrown at
     * once, before any request is sent and without calling the callback.
     */
    private final void loginEncrypted(String userName, String password,
                                     @NotNull final Function2<? super LoginInfo, ? super ApiError, Unit> callback) {

        String osVersion = Auth.Companion.getOsVersion();
        if (osVersion == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String appVersion = Auth.Companion.getAppVersion();
        if (appVersion == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // The login type is fixed to "SUPP" and the OS type to "Android", whatever the caller is.
        // The language comes from Auth without a null check.
        HashMap payload = MapsKt.hashMapOf(new Pair[] {
                TuplesKt.to((Object)"EsmaLoginEncr", (Object)
                        MapsKt.hashMapOf(
                                new Pair[]{
                                        TuplesKt.to("pUserName", userName),
                                        TuplesKt.to("pPassword", password),
                                        TuplesKt.to("pLoginType", "SUPP"),
                                        TuplesKt.to("pLang", Auth.Companion.getLang()),
                                        TuplesKt.to("osType", "Android"),
                                        TuplesKt.to("osVer", osVersion),
                                        TuplesKt.to("appVer", appVersion)
                                })
                )}
        );

        final class LoginEncryptedCallback extends Lambda implements Function2 {
            LoginEncryptedCallback() {
                super(2);
            }

            public Object invoke(Object info, Object error) {
                this.handleResponse(info, (ApiError) error);
                return Unit.INSTANCE;
            }

            /**
             * Re-serialises the untyped reply and parses it as LoginResponse. A reply without the
             * outer login key gives the caller (null, null).
             */
            public final void handleResponse(Object info, @Nullable ApiError error) {
                if (info != null) {
                    String json = (new Gson()).toJson(info);
                    LoginResponse.LoginResponseParser loginResponseParser = new LoginResponse.LoginResponseParser();
                    Intrinsics.checkExpressionValueIsNotNull(json, "json");
                    LoginResponse response = loginResponseParser.deserialize(json);
                    LoginInfo infoResponse = (response != null) ? response.getInfo() : null;
                    callback.invoke(infoResponse, (ApiError)null);
                } else {
                    callback.invoke(null, error);
                }
            }
        }

        ApiClient.helper.postJson(
                ApiConfig.baseUrl + "userlogin/1.0.0/esmaloginencrypt",
                payload,
                ApiClient.helper.getHeaders(),
                new LoginEncryptedCallback()
        );
    }

    /**
     * Both flags come from substring tests on apiResult. For example, "YL" gives supplier true and
     * logged in true, "E" gives supplier true and logged in false, and "N" gives both false. The
     * login type is always SUPPLIER, and the user type comes from extra2.
     */
    private final UserSession buildSession(LoginInfo info, String userName) {
        UserSession session = new UserSession();
        session.setSupplier(StringsKt.contains(info.getApiResult(), (CharSequence)"Y", false) || StringsKt.contains(info.getApiResult(), (CharSequence)"E", false));
        session.setApiResult(info.getApiResult());
        session.setLoggedIn(StringsKt.contains(info.getApiResult(), (CharSequence)"L", false));
        session.setUserName(userName);
        session.setLoginType(LoginType.SUPPLIER);
        session.setPartyId(info.getPerPartyId());
        session.setVendorId(info.getVendorId());
        session.setUserType(info.getExtra2());
        session.setSessionId(info.getSessionId());
        return session;
    }

    /**
     * Drops the stored session for a new guest session. Callers that still hold the old object
     * keep their copy.
     */
    public final void resetSession() {
        this.session = new UserSession();
    }

    public final UserSession getSession() {
        return this.session;
    }

    /**
     * Only SUPPLIER and GUEST have branches. For GRP, DUBAI_ID and UAE_PASS nothing is sent and
     * the callback is never called.
     */
    public final void login(@NotNull String userName,
                     @NotNull String password,
                     @NotNull LoginType loginType,
                     @NotNull final Function2<? super UserSession, ? super ApiError, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(userName, "userName");
        Intrinsics.checkParameterIsNotNull(password, "password");
        Intrinsics.checkParameterIsNotNull(loginType, "loginType");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        // Final copy of the user name, captured by the callback class below.
        final String userName2 = userName;

        switch (loginType) {
            case SUPPLIER:

                final class SupplierLoginCallback extends Lambda implements Function2 {
                    SupplierLoginCallback() {
                        super(2);
                    }

                    public Object invoke(Object info, Object error) {
                        this.handleResponse((LoginInfo) info, (ApiError) error);
                        return Unit.INSTANCE;
                    }

                    // Any missing LoginInfo is reported as ApiError(401). This covers a network
                    // failure and a reply that parsed to nothing alike, and the original ApiError
                    // is dropped.
                    public final void handleResponse(LoginInfo info, ApiError error) {
                        if (info != null) {
                            LoginManager manager = LoginManager.this;
                            // The session is stored before the callback runs, so code inside the
                            // callback can already read it from getSession.
                            manager.setSession(LoginManager.createSession(manager, info, userName2));
                            callback.invoke(LoginManager.this.getSession(), null);
                        } else {
                            callback.invoke((UserSession) null, new ApiError(401));
                        }

                    }
                }
                this.loginEncrypted(userName, password, new SupplierLoginCallback());
                break;
            case GUEST:
                // Guest login makes no network call and does not replace the stored session. The
                // caller gets a separate new guest session.
                callback.invoke(new UserSession(), (ApiError)null);
        }
    }

    public final void setSession(@NotNull UserSession session) {
        Intrinsics.checkParameterIsNotNull(session, "<set-?>");
        this.session = session;
    }


    /**
     * Reduces every outcome to a boolean. A network error, a reply that can't be parsed and a
     * missing status all give false.
     */
    public final void validateSession(@NotNull String currentSession,
                               @NotNull String loginType,
                               @NotNull final Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(currentSession, "currentSession");
        Intrinsics.checkParameterIsNotNull(loginType, "loginType");
        Intrinsics.checkParameterIsNotNull(callback, "callback");

        HashMap payload = MapsKt.hashMapOf(new Pair[] {
                TuplesKt.to((Object)"EsmaValidateSession", (Object)
                        MapsKt.hashMapOf(
                                new Pair[]{
                                        TuplesKt.to("pSessionId", currentSession),
                                        TuplesKt.to("pLoginType", loginType)
                                })
                )}
        );

        final class ValidateSessionCallback extends Lambda implements Function2 {
            ValidateSessionCallback() {
                super(2);
            }

            public Object invoke(Object info, Object error) {
                this.handleResponse(info, (ApiError) error);
                return Unit.INSTANCE;
            }

            public final void handleResponse(Object info, @Nullable ApiError error) {
                if(info != null) {
                    String json = (new Gson()).toJson(info);
                    SessionValidationResponse.SessionValidationResponseParser esmaSessionResponseParser = new SessionValidationResponse.SessionValidationResponseParser();
                    Intrinsics.checkExpressionValueIsNotNull(json, "json");
                    SessionValidationResponse esmaSessionResponse = esmaSessionResponseParser.deserialize(json);
                    SessionValidationInfo sessionValidation;
                    SessionValidationResult response;
                    // Steps through both nested levels and stops at the first null, so a partial
                    // reply cannot throw here.
                    if (esmaSessionResponse != null && (sessionValidation = esmaSessionResponse.getSessionValidation()) != null) {
                        response = sessionValidation.getResponse();
                    } else {
                        response = null;
                    }
                    // A reply without the nested status block counts as a session that is not valid.
                    if (response == null) {
                        callback.invoke(false);
                        return;
                    }
                    // Only the status "V" counts as valid, as SessionValidationResult.isValid
                    // decides.
                    callback.invoke(response.isValid());
                } else {
                    callback.invoke(false);
                }

            }
        }

        // Same ApiClient helper and headers as the login call, but aimed at the session-validation
        // endpoint.
        ApiClient.helper.postJson(ApiConfig.baseUrl + "userlogin/1.0.0/esmavalidatesession",
                payload,
                ApiClient.helper.getHeaders(),
                new ValidateSessionCallback());
    }

    /**
     * Kotlin-style companion that wraps the static instance field. The marker constructor exists
     * only to create the single Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Throws Kotlin's uninitialized-property exception when setInstance has not yet been
         * called.
         */
        @NotNull
        public final LoginManager getInstance() {
            LoginManager manager = LoginManager.getInstance();
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            return manager;
        }

        public final void setInstance(@NotNull LoginManager manager) {
            Intrinsics.checkParameterIsNotNull(manager, "<set-?>");
            LoginManager.setInstance(manager);
        }

    }
}
