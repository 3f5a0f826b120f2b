/*
 * Sends a password-reset request and reports the typed outcome through a callback.
 * requestPasswordReset wraps the user name and parameter in a nested map and posts it to the
 * forgot-password endpoint through ApiClient.helper. A local callback class receives the untyped
 * reply and turns it back into JSON text. ForgetPasswordResponse's parser then reads that text,
 * and the inner ForgetPasswordResult, or null, goes to the caller together with any ApiError.
 */
package app.config;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import app.network.api.ApiClient;
import app.network.api.ApiError;
import app.network.api.config.ApiConfig;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ForgetPasswordClient {

    /**
     * Returns at once and works asynchronously. The caller's callback gets exactly one of (result,
     * null) or (null, error) for each reply that ApiClient delivers.
     */
    public final void requestPasswordReset(@NotNull String username,
                                    @NotNull String param,
                                    @NotNull final Function2<? super ForgetPasswordResult, ? super ApiError, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(username, "username");
        Intrinsics.checkParameterIsNotNull(param, "param");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        // The body nests the fields under one outer key, giving {"EsmaForgetPassword":
        // {"pUserName": ..., "pParamType": ...}}.
        HashMap payload = MapsKt.hashMapOf(
                new Pair[] {
                        TuplesKt.to((Object) "EsmaForgetPassword",
                                MapsKt.hashMapOf(
                                        new Pair[] {
                                                TuplesKt.to((Object) "pUserName", (Object) username),
                                                TuplesKt.to((Object) "pParamType", (Object) param)
                                        }
                                )
                        )
                }
        );
        String userType = String.valueOf(payload.get("pParamType"));

        // Adapts ApiClient's two-argument callback to the caller's typed callback. It captures
        // callback from the enclosing method.
        final class ForgetPasswordCallback extends Lambda implements Function2 {
            ForgetPasswordCallback() {
                super(2);
            }

            public Object invoke(Object info, Object error) {
                this.handleResponse(info, (ApiError) error);
                return Unit.INSTANCE;
            }

            public final void handleResponse(Object info, @Nullable ApiError error) {
                if (info != null) {
                    // The reply comes in as a plain Object, so Gson writes it back to JSON text
                    // that the typed parser can bind.
                    String json = (new Gson()).toJson(info);
                    ForgetPasswordResponse.ForgetPasswordResponseParser forgetPasswordResponseParser = new ForgetPasswordResponse.ForgetPasswordResponseParser();
                    Intrinsics.checkExpressionValueIsNotNull(json, "json");
                    ForgetPasswordResponse forgetPasswordResponse = forgetPasswordResponseParser.deserialize(json);
                    // A reply without the expected outer key parses to a response whose result is
                    // null. The caller then sees (null, null), which is neither a result nor an
                    // error.
                    ForgetPasswordResult response = (forgetPasswordResponse != null) ? forgetPasswordResponse.getResponse() : null;
                    callback.invoke(response, (ApiError) null);
                } else {
                    // With no reply body, the ApiError from the network layer is passed on
                    // unchanged.
                    callback.invoke((ForgetPasswordResult) null, error);
                }
            }
        }

        ApiClient.helper.postJson(
                ApiConfig.baseUrl + "userlogin/1.0.0/esmaforgetpassword",
        payload,
        ApiClient.helper.getHeaders(),
        new ForgetPasswordCallback()
        );
    }
}
