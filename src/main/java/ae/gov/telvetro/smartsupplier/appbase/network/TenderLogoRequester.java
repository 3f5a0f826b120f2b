/*
 * Requests organisation logos, either one organisation's logo by id or every logo updated since a
 * given timestamp. Each request wraps its parameters in a map under an operation name and goes
 * through AuthRetryRequester. transformBody unwraps whichever of the two response envelopes is
 * present. The companion exposes the fixed key name tender_logo_timestamp.
 */
package ae.gov.telvetro.smartsupplier.appbase.network;

import ae.gov.telvetro.http.BodyTransformer;
import ae.gov.telvetro.http.result.ResultCallback;
import ae.gov.telvetro.smartsupplier.appbase.client.AuthenticatedClient;
import ae.gov.telvetro.smartsupplier.appbase.client.NetworkManagerInterface;
import ae.gov.telvetro.smartsupplier.appbase.common.AppConfig;
import ae.gov.telvetro.smartsupplier.model.LogoInfo;
import ae.gov.telvetro.smartsupplier.model.OrgInfo;
import app.profile.SessionUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class TenderLogoRequester extends AuthRetryRequester implements BodyTransformer {
    private final NetworkManagerInterface api;
    private static final String timestampKey;
    public static final TenderLogoRequester.Companion Companion;

    // Unwraps the logo info from whichever response envelope is present
    @Override
    public String transformBody(URI uri, String response) {
        // For {"getOrgLogoResponse":{"getEntetiesInfo":{...}}} the result is the inner JSON text,
        // and the same applies to getOrgUpdatedLogosInfo under getOrgUpdatedLogosResponse. A body
        // with neither key comes back unchanged. There is no catch here, so parse errors propagate
        // to the caller.
        String json = response;
        JsonParser parser = new JsonParser();
        JsonElement element = parser.parse(response);
        if (element.getAsJsonObject().has("getOrgLogoResponse")) {
            JsonElement logoResponse = element.getAsJsonObject().get("getOrgLogoResponse");
            json = logoResponse.getAsJsonObject().get("getEntetiesInfo").toString();
        } else if (element.getAsJsonObject().has("getOrgUpdatedLogosResponse")) {
            JsonElement updatedLogosResponse = element.getAsJsonObject().get("getOrgUpdatedLogosResponse");
            json = updatedLogosResponse.getAsJsonObject().get("getOrgUpdatedLogosInfo").toString();
        }

        return json;
    }

    /**
     * Throws NullPointerException when there is no session id or login type, so fetchOrgLogo needs
     * an active session.
     */
    private final HashMap<String, String> buildSessionParams() {
        HashMap<String, String> params = new HashMap<>();
        String sessionId = SessionUtils.Companion.getSessionId();
        if (sessionId == null) {
            throw new NullPointerException();
        }

        params.put("pSessionId", sessionId);
        String loginType = SessionUtils.Companion.getLoginType();
        if (loginType == null) {
            throw new NullPointerException();
        }

        params.put("pLoginType", loginType);
        return params;
    }

    public final void fetchOrgLogo(String orgId, ResultCallback<LogoInfo> callback) {
        // The body sent is {"getOrgLogo":{"pSessionId":…,"pLoginType":…,"pOrgId":orgId}}.
        HashMap requestBody = new HashMap();
        Map params = this.buildSessionParams();
        params.put("pOrgId", orgId);
        requestBody.put("getOrgLogo", params);
        this.enqueueCall(this.api.getOrgLogo(requestBody), callback);
    }

    public final void fetchUpdatedLogos(String timestamp, ResultCallback<ArrayList<OrgInfo>> callback) {
        HashMap requestBody = new HashMap();
        // The body sent is {"getOrgUpdatedLogos":{"pLastUpdateDate":timestamp}}, with no session
        // fields, so this call works without a session id.
        Map params = new HashMap();
        params.put("pLastUpdateDate", timestamp);
        requestBody.put("getOrgUpdatedLogos", params);
        this.enqueueCall(this.api.getOrgUpdatedLogos(requestBody), callback);
    }

    public TenderLogoRequester() {
        // The constructor throws NullPointerException when no base URL is configured.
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

    static {
        timestampKey = "tender_logo_timestamp";
        // The Companion constructor is private, so this static field holds its only instance.
        Companion = new TenderLogoRequester.Companion();
    }

    public static final class Companion {
        /**
         * Returns the constant "tender_logo_timestamp" set in the static initializer.
         */
        public final String getTimestampKey() {
            return TenderLogoRequester.timestampKey;
        }

        private Companion() {
        }
    }
}
