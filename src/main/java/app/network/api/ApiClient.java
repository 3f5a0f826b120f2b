/*
 * Sends JSON POST requests through Fuel and reports each reply to a two-argument callback.
 * postJson serializes the payload with Gson, adds the caller's headers and passes Fuel an
 * Object-typed result holder plus a ResponseCallback. When the reply arrives, the callback gets
 * the parsed value with a null error, or null with an ApiError carrying the status. getHeaders
 * supplies the JSON and bearer-token headers that callers usually pass in.
 */
package app.network.api;

import app.auth.token.ApiToken;
import app.net.status.GsonDeserializer;
import com.github.kittinunf.fuel.Fuel;
import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.result.Result;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

public final class ApiClient {

    public static final ApiRequestHelper helper = new ApiRequestHelper(null);

    public static final class ApiRequestHelper {
        private ApiRequestHelper() {
        }

        public ApiRequestHelper(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The target type is Object, so success values reach callers untyped; UserProfileService
         * checks for a Map and parses again.
         */
        private final GsonDeserializer<Object> createResultHolder() {
            return new GsonDeserializer<>(new TypeToken<Object>() { });
        }

        /**
         * The token is read on every call rather than cached, and each call returns a new map.
         */
        public final HashMap<String, String> getHeaders() {
            String access_token = ApiToken.Companion.getAccessToken();
            String str = ("Bearer " + access_token);
            HashMap<String, String> headers = MapsKt.hashMapOf(TuplesKt.to("Content-Type", "application/json"), TuplesKt.to("Authorization", str));
            return headers;
        }


        /**
         * With null headers, neither Content-Type nor Authorization is sent. Fuel calls back after
         * the request completes, so this method returns before the callback runs.
         */
        public final <T extends Object> void postJson(String url, T data, HashMap<String, String> headers, Function2<Object, ? super ApiError, Unit> callback) {
            Intrinsics.checkParameterIsNotNull(url, "url");
            Intrinsics.checkParameterIsNotNull(callback, "callback");
            String json = (new Gson()).toJson(data);
            Request request = Fuel.INSTANCE.post(url, null);
            if (json != null)
                request.body(json, Charsets.UTF_8);

            if (headers != null)
                request.header(headers);

            request.responseObject(this.createResultHolder(), new ApiClient.ApiRequestHelper.ResponseCallback(callback));
        }

        /**
         * Fuel calls this as a three-argument handler. The request and response must be non-null,
         * but only the result is used.
         */
        static final class ResponseCallback extends Lambda implements Function3 {

            final Function2 callback;

            public final void onResult(Request request, Response response, Result<? extends Object, ? extends FuelError> result) {

                Intrinsics.checkParameterIsNotNull(request, "<anonymous parameter 0>");
                Intrinsics.checkParameterIsNotNull(response, "<anonymous parameter 1>");
                Intrinsics.checkParameterIsNotNull(result, "result");
                if (result instanceof Result.Success) {
                    this.callback.invoke(((Result.Success) result).getValue(), (Object) null);
                } else if (result instanceof Result.Failure) {
                    // The status comes from the response held inside the FuelError, so a 401 reply
                    // yields ApiError(401).
                    int statusCode = ((FuelError) ((Result.Failure) result).getError()).getResponse().getStatusCode();
                    this.callback.invoke((Object) null, new ApiError(statusCode));
                }
            }

            @Override
            public Object invoke(Object p1, Object p2, Object p3) {
                onResult((Request) p1, (Response) p2, (Result) p3);
                return Unit.INSTANCE;
            }

            ResponseCallback(Function2 callback) {
                super(3);
                this.callback = callback;
            }
        }
    }
}
