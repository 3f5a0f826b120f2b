/*
 * Sends bug reports to the smart supplier API URL through a client that carries the given token as
 * an Authorization header. postBugReport builds a flat string map from the session, the login
 * type, the language, the report fields and version values, and sends it through
 * AuthRetryRequester's enqueueCall.
 */
package ae.gov.telvetro.smartsupplier.appbase.network;

import ae.gov.telvetro.http.result.ResultCallback;
import ae.gov.telvetro.smartsupplier.BuildConfig;
import ae.gov.telvetro.smartsupplier.appbase.client.AuthenticatedClient;
import ae.gov.telvetro.smartsupplier.appbase.client.NetworkManagerInterface;
import ae.gov.telvetro.smartsupplier.appbase.common.AppConfig;
import ae.gov.telvetro.utils.LocaleUtils2;
import app.profile.SessionUtils;

import java.util.HashMap;

public final class BugReportRequester extends AuthRetryRequester {
    private final NetworkManagerInterface api;

    public BugReportRequester(String authorizationToken) {
        super();
        AuthenticatedClient client;
        String apiUrl = AppConfig.Companion.getInstance().getSmartSupplierApiUrl();
        if (apiUrl != null) {
            client = new AuthenticatedClient(apiUrl);
            this.apiClient = client;
            this.apiClient.cancelRequests();
            // The token is passed as given under the Authorization header name.
            this.apiClient.setBasicAuth("Authorization", authorizationToken);
            Object requester = this.apiClient.create2(NetworkManagerInterface.class);
            this.api = (NetworkManagerInterface) requester;
            return;
        }

        // Reached only when no smart supplier API URL is configured; the object is never built.
        throw new NullPointerException();
    }

    public final void postBugReport(String description, String bytes, String phone, String email, String journey, String screenName, ResultCallback<Object> callback) {
        HashMap<String, String> params = new HashMap<>();
        String sessionId = SessionUtils.Companion.getSessionId();
        // A missing session id or login type is sent as "" rather than failing, unlike
        // TenderLogoRequester, which throws in that case.
        if (sessionId == null) {
            sessionId = "";
        }

        params.put("pSessionId", sessionId);
        String loginType = SessionUtils.Companion.getLoginType();
        if (loginType == null) {
            loginType = "";
        }

        params.put("pLoginType", loginType);
        // pLang comes from LocaleUtils2.getCountryCode and is added without a null check.
        String lang = LocaleUtils2.getCountryCode();
        params.put("pLang", lang);
        // A null text field is sent as "", but fileContent is passed through as given.
        params.put("description", description == null ? "" : description);
        params.put("fileContent", bytes);
        params.put("phone", phone == null ? "" : phone);
        params.put("email", email == null ? "" : email);
        params.put("journey", journey == null ? "" : journey);
        params.put("screenName", screenName == null ? "" : screenName);
        // The app version is fixed text, while the docker version comes from BuildConfig.
        params.put("appVersion", "1.6");
        // Sends the boxed number as plain decimal text, so a value of 42 is sent as "42".
        params.put("dockerVersion", String.valueOf(BuildConfig.DOCKER_VERSION.intValue()));
        this.enqueueCall(this.api.postBugReporting(params), callback);
    }
}
