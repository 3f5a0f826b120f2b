/*
 * Requests the app's version info through an authenticated client built on the configured base
 * URL. Calls go through AuthRetryRequester, so session checks and one OAuth retry apply, while
 * transformBody reduces a response to its inner getAppVersionInfo object.
 */
package ae.gov.telvetro.smartsupplier.appbase.network;

import ae.gov.telvetro.http.BodyTransformer;
import ae.gov.telvetro.http.result.ResultCallback;
import ae.gov.telvetro.smartsupplier.appbase.client.AuthenticatedClient;
import ae.gov.telvetro.smartsupplier.appbase.client.NetworkManagerInterface;
import ae.gov.telvetro.smartsupplier.appbase.common.AppConfig;
import ae.gov.telvetro.smartsupplier.model.AppVersionInfo;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public final class AppVersionRequester extends AuthRetryRequester implements BodyTransformer {
    private final NetworkManagerInterface api;

    // Unwraps the version info from the response envelope; unparsable bodies become empty
    @Override
    public String transformBody(URI uri, String response) {
        // For {"getAppVersionResponse":{"getAppVersionInfo":{...}}} the result is the inner
        // object's JSON text, and a body without the outer key comes back unchanged. Non-JSON
        // text, a non-object body or a missing inner key throws inside the try and yields "".
        String baseResponse = response;
        JsonParser parser = new JsonParser();

        try {
            JsonElement element = parser.parse(response);
            if (element.getAsJsonObject().has("getAppVersionResponse")) {
                JsonElement versionResponse = element.getAsJsonObject().get("getAppVersionResponse");
                baseResponse = versionResponse.getAsJsonObject().get("getAppVersionInfo").toString();
            }

            return baseResponse;
        } catch (Exception e) {
            return "";
        }
    }

    public final void fetchAppVersion(ResultCallback<AppVersionInfo> callback) {
        Map params = new HashMap();
        // Sent through the overridden enqueueCall, so the call passes session verification and is
        // wrapped in AuthRetryCallback.
        this.enqueueCall(this.api.getAppVersion(), callback);
    }

    public AppVersionRequester() {
        // The constructor throws NullPointerException when no base URL is configured, before any
        // client is created.
        String baseUrl = AppConfig.Companion.getInstance().getBaseUrl();
        if (baseUrl == null) {
            throw new NullPointerException();
        }
        AuthenticatedClient client = new AuthenticatedClient(baseUrl);
        this.apiClient = client;
        this.apiClient.setLogger(this);
        Object requester = this.apiClient.create2(NetworkManagerInterface.class);
        this.api = (NetworkManagerInterface) requester;
    }
}
