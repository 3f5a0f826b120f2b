/*
 * Wraps the shared API client so every request carries a bearer access token. The constructor
 * fixes one token when the client is built and registers the client as its own callback.
 */
package ae.gov.telvetro.smartsupplier.appbase.client;

import ae.gov.telvetro.http.ApiClient;
import ae.gov.telvetro.http.AuthInterceptor;
import app.auth.token.ApiToken;

import java.util.concurrent.ConcurrentHashMap;

public final class AuthenticatedClient extends ApiClient implements AuthInterceptor.HeaderProvider {

    public AuthenticatedClient(String baseUrl) {
        super(baseUrl, null, null);
        setBasicAuth("Content-Type", "application/json");
        setBasicAuth("Authorization", "Bearer " + ApiToken.Companion.getAccessToken());
        setCallback(this);
    }


    @Override
    public ConcurrentHashMap<String, String> getHeaders() {
        setAuthToken("Authorization");
        ConcurrentHashMap<String, String> headers = new ConcurrentHashMap<>();
        // The token is read again on each call, so a refreshed token reaches later requests.
        headers.put("Authorization", "Bearer " + ApiToken.Companion.getAccessToken());
        return headers;
    }
}
