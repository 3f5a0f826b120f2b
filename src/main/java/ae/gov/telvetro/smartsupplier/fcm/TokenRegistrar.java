/*
 * Registers a push token with the backend over an authenticated client. The constructor builds the
 * client from the configured base URL and creates the network interface. registerToken fills a
 * request from its arguments and the current session, wraps it under a fixed key and enqueues the
 * call with the caller's callback. transformBody strips the matching wrapper from a JSON reply.
 */
package ae.gov.telvetro.smartsupplier.fcm;

import app.profile.SessionUtils;

import ae.gov.telvetro.http.BodyTransformer;
import ae.gov.telvetro.http.result.ResultCallback;
import ae.gov.telvetro.network.ApiCallHandler;
import ae.gov.telvetro.smartsupplier.appbase.client.AuthenticatedClient;
import ae.gov.telvetro.smartsupplier.appbase.client.NetworkManagerInterface;
import ae.gov.telvetro.smartsupplier.appbase.common.AppConfig;
import ae.gov.telvetro.utils.AppUtils2;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.net.URI;
import java.util.HashMap;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TokenRegistrar extends ApiCallHandler implements BodyTransformer {

    private final NetworkManagerInterface networkManager;

    /**
     * Returns the contents of the EsmaInsertTokenResponse member as JSON text when the reply is an
     * object holding it, and returns the reply unchanged otherwise. A reply that parses to
     * something other than an object makes getAsJsonObject throw. For
     * {"EsmaInsertTokenResponse":{"pResult":"1"}} it returns {"pResult":"1"}.
     */
    @Override
    public String transformBody(@NotNull URI uri, @NotNull String response) {

        Intrinsics.checkParameterIsNotNull(uri, "uri");
        Intrinsics.checkParameterIsNotNull(response, "response");
        JsonParser parser = new JsonParser();
        JsonElement element = parser.parse(response);
        if (element.getAsJsonObject().has("EsmaInsertTokenResponse")) {
            return element.getAsJsonObject().get("EsmaInsertTokenResponse").toString();
        }
        return response;
    }

    public final void registerToken( @NotNull String token,  @NotNull String deviceId,  @NotNull String appVersion,  @NotNull String googleOrHuawei,  @NotNull ResultCallback<TokenResponse> callback) {
        Intrinsics.checkParameterIsNotNull(token, "token");
        Intrinsics.checkParameterIsNotNull(deviceId, "deviceId");
        Intrinsics.checkParameterIsNotNull(appVersion, "appVersion");
        Intrinsics.checkParameterIsNotNull(googleOrHuawei, "googleOrHuawei");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        TokenRequest tokenRequest = new TokenRequest();
        tokenRequest.setTokenNumber(token);
        // Login type and session id come from the stored session, so they reflect whoever is
        // signed in when this runs.
        tokenRequest.setLoginType(SessionUtils.Companion.getLoginType());
        tokenRequest.setSessionId(SessionUtils.Companion.getSessionId());
        tokenRequest.setAppOsName(googleOrHuawei);
        tokenRequest.setDeviceOsVersion(Build.VERSION.RELEASE);
        tokenRequest.setDeviceId(deviceId);
        tokenRequest.setAppVersion(appVersion);
        tokenRequest.setDeviceType(AppUtils2.getDeviceName());

        HashMap<String, Object> bodyParams = new HashMap<>();
        JsonElement jsonElement = new Gson().toJsonTree(tokenRequest);
        // The request is sent as a JSON tree nested under EsmaInsertToken, using the field names
        // set by its SerializedName annotations.
        bodyParams.put("EsmaInsertToken", jsonElement);


        enqueueCall(this.networkManager.inserToken(bodyParams), callback);
    }

    public TokenRegistrar() {

        String baseUrl = AppConfig.Companion.getInstance().getBaseUrl();
        // requireNonNull throws during construction if no base URL is configured.
        this.apiClient = new AuthenticatedClient(Objects.requireNonNull(baseUrl));
        this.apiClient.setLogger(this);
        Object _networkManager = this.apiClient.create2(NetworkManagerInterface.class);
        Intrinsics.checkExpressionValueIsNotNull(_networkManager, "client.createRequester(N…gerInterface::class.java)");
        this.networkManager = (NetworkManagerInterface)_networkManager;
    }
}
