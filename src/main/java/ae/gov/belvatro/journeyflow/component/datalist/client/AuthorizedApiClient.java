/*
 * Configures an ApiClient for one base URL, passing a JSON content type and the caller's token
 * under the Authorization key through its setters.
 */
package ae.gov.belvatro.journeyflow.component.datalist.client;

import ae.gov.telvetro.http.ApiClient;

public class AuthorizedApiClient extends ApiClient {
    public AuthorizedApiClient(String baseUrl, String token) {
        super(baseUrl, null, null);
        setBasicAuth("Content-Type", "application/json");
        setAuthToken("Authorization");
        setBasicAuth("Authorization", token);
    }
}
