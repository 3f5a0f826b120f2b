/*
 * Fetches the signed-in user's profile from the server and keeps the latest one in memory.
 * fetchProfile builds a nested request body and posts it with ApiClient to a path under
 * ApiConfig.baseUrl. Its handler re-serializes the untyped result to JSON, parses it through
 * UserProfileResponse, stores the profile and then calls the caller's callback. The single
 * instance is reached through Companion, which needs setInstance to have run first, and
 * ApiConfig.configure must have run so that the base URL is set.
 */
package app.profile;

import app.network.api.ApiClient;
import app.network.api.ApiError;
import app.network.api.config.ApiConfig;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserProfileService {

    /**
     * The shared instance; it stays null until setInstance runs.
     */
    public static UserProfileService instance;

    public static final UserProfileServiceHelper Companion = new UserProfileServiceHelper(null);



    public final UserProfile getProfile() {
        return this.profile;
    }

    public final void setProfile(UserProfile profile) {
        this.profile = profile;
    }

    /**
     * Wraps three parameters under "EsmaGetMyInfo", posts them, stores the parsed profile and
     * reports it. Any non-null result with the profile's info gives (profile, null); a null result
     * or a reply without that info gives (null, ApiError(400)), whatever status the failure carried.
     */
    public final void fetchProfile(String sessionId, String loginType, String lang, final Function2<? super UserProfile, ? super ApiError, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(sessionId, "sessionId");
        Intrinsics.checkParameterIsNotNull(loginType, "loginType");
        Intrinsics.checkParameterIsNotNull(lang, "lang");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        // Produces a body such as {"EsmaGetMyInfo": {"pSessionId": "abc", "pLang": "en",
        // "pLoginType": "SUPP"}}. HashMap does not fix the order of the keys in the JSON.
        HashMap<String, String> params = MapsKt.hashMapOf(TuplesKt.to("pSessionId", sessionId), TuplesKt.to("pLang", lang), TuplesKt.to("pLoginType", loginType));
        HashMap<String, HashMap<String, String>> body = MapsKt.hashMapOf(TuplesKt.to("EsmaGetMyInfo", params));
        Function2<Object, ApiError, Unit> responseHandler = new Function2<Object, ApiError, Unit>() {
            public final void handle(Object result, ApiError error) {
                if (result != null) {
                    // The result from ApiClient is untyped, so it is turned back into JSON here
                    // and parsed into the typed response classes.
                    String json = (new Gson()).toJson(result);
                    if ((result instanceof Map)) {
                        UserProfileResponse.UserProfileResponseDeserializer deserializer = new UserProfileResponse.UserProfileResponseDeserializer();
                        Intrinsics.checkExpressionValueIsNotNull(json, "json");
                        UserProfileResponse response = deserializer.deserialize(json);
                        UserProfileService service = UserProfileService.this;
                        UserProfileInfo info;
                        if (response != null) {
                            info = response.getProfileInfo();
                        } else {
                            info = null;
                        }

                        // A missing response or info is reported as a failure.
                        if (info == null) {
                            callback.invoke(null, new ApiError(400));
                            return;
                        }

                        // If info is present but holds no EsmaGetMyInfoInfo profile, null is
                        // stored and the callback below receives (null, null).
                        service.setProfile(info.getProfile());
                    } else {
                        // A result that is not a Map stores a placeholder profile with vendorId 0
                        // and empty strings, which is then reported as a success.
                        UserProfileService service = UserProfileService.this;
                        int code = 0;
                        String empty = "";
                        service.setProfile(new UserProfile(code, empty, empty, empty, empty, empty, empty, empty, empty, empty));
                    }

                    // Reads back the stored field, so the caller receives the same object that
                    // getProfile later returns.
                    callback.invoke(UserProfileService.this.getProfile(), null);
                } else {
                    callback.invoke(null, new ApiError(400));
                }
            }


            @Override
            public Unit invoke(Object result, ApiError error) {
                handle(result, error);
                return Unit.INSTANCE;
            }
        };

        String baseUrl = ApiConfig.baseUrl;
        // The headers carry the current bearer token. The handler runs when Fuel completes, after
        // this method has returned.
        ApiClient.helper.postJson(baseUrl + "misc/1.0.0/esmagetmyinfo", body, ApiClient.helper.getHeaders(), responseHandler);
    }

    private UserProfile profile;


    public static final class UserProfileServiceHelper {

        private UserProfileServiceHelper() {
        }

        public UserProfileServiceHelper(DefaultConstructorMarker marker) {
            this();
        }


        /**
         * Throws Kotlin's UninitializedPropertyAccessException instead of returning null, so
         * callers such as UserProfile.helper.getCurrentEmail fail fast when no instance was set.
         */
        public final UserProfileService getInstance() {
            UserProfileService service = UserProfileService.getInstance();
            if (service == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
            }

            return service;
        }

        /**
         * The service must be non-null; it replaces any earlier instance along with that
         * instance's stored profile.
         */
        public final void setInstance(UserProfileService service) {
            Intrinsics.checkParameterIsNotNull(service, "<set-?>");
            UserProfileService.setInstance(service);
        }

    }
    public static final UserProfileService getInstance() {
        return UserProfileService.instance;
    }

    public static final void setInstance(UserProfileService service) {
        UserProfileService.instance = service;
    }

}
