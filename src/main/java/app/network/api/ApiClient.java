package app.network.api;

import app.auth.token.ApiToken;
import app.net.status.GsonDeserializer;
import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.q;
import com.github.kittinunf.fuel.core.t;
import com.github.kittinunf.fuel.core.v;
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

/**
 * Static helper for JSON POST requests. Each call reports back through a two-argument callback, as
 * (result, null) or (null, error).
 */
public final class ApiClient {

    /**
     * Shared helper instance. The marker constructor lets this field be built while the
     * no-argument constructor stays private.
     */
    public static final ApiRequestHelper helper = new ApiRequestHelper(null);

    public static final class ApiRequestHelper {
        private ApiRequestHelper() {
        }

        public ApiRequestHelper(DefaultConstructorMarker marker) {
            this();
        }

        private final GsonDeserializer<Object> createResultHolder() {
            return new GsonDeserializer<>(new TypeToken<Object>() { });
        }

        /**
         * Reads the access token on every call, so a token replaced between requests is used by
         * later ones. A null token gives the text "Bearer null".
         */
        public final HashMap<String, String> getHeaders() {
            String access_token = ApiToken.Companion.getAccessToken();
            String str = ("Bearer " + access_token);
            HashMap<String, String> headers = MapsKt.hashMapOf(TuplesKt.to("Content-Type", "application/json"), TuplesKt.to("Authorization", str));
            return headers;
        }


        /**
         * Serializes data with Gson and posts it to url. url and callback must be non-null; data
         * and headers may be null. On success the callback gets (result, null), on failure (null,
         * ApiError).
         */
        public final <T extends Object> void postJson(String url, T data, HashMap<String, String> headers, Function2<Object, ? super ApiError, Unit> callback) {
            Intrinsics.checkParameterIsNotNull(url, "url");
            Intrinsics.checkParameterIsNotNull(callback, "callback");
            String json = (new Gson()).toJson(data);
            q request = t.a_2.a(c.a.a.a.a_2.c, url, null, 2, null);
            if (json != null)
                q.a_2.a(request, json, null, 2, null);

            // With null headers the request carries no Authorization or Content-Type from
            // getHeaders; callers pass them in explicitly.
            if (headers != null)
                request.i(headers);

            request.f(this.createResultHolder(), new ApiClient.ApiRequestHelper.ResponseCallback(callback));
        }

        /**
         * Adapts the three-argument handler to the caller's two-argument callback. super(3)
         * declares that arity.
         */
        static final class ResponseCallback extends Lambda implements Function3 {

            final Function2 callback;

            public final void onResult(q request, v response, com.github.kittinunf.result.a_2<? extends Object, ? extends FuelError> result) {

                Intrinsics.checkParameterIsNotNull(request, "<anonymous parameter 0>");
                Intrinsics.checkParameterIsNotNull(response, "<anonymous parameter 1>");
                Intrinsics.checkParameterIsNotNull(result, "result");
                if (result instanceof com.github.kittinunf.result.a_2.c_2) {
                    this.callback.invoke(((com.github.kittinunf.result.a_2.c_2) result).a(), (Object) null);
                } else if (result instanceof com.github.kittinunf.result.a_2.b_2) {
                    // The failure is reduced to the integer statusCode; nothing else from it
                    // reaches the callback.
                    int statusCode = ((FuelError) ((com.github.kittinunf.result.a_2.b_2) result).a()).d().e();
                    this.callback.invoke((Object) null, new ApiError(statusCode));
                }
            }

            /**
             * Called with (request, response, result). Arguments of other types fail the casts
             * with ClassCastException.
             */
            @Override
            public Object invoke(Object p1, Object p2, Object p3) {
                onResult((q) p1, (v) p2, (com.github.kittinunf.result.a_2) p3);
                return Unit.INSTANCE;
            }

            ResponseCallback(Function2 callback) {
                super(3);
                this.callback = callback;
            }
        }
    }
}
