/*
 * Configures the journey API client: the base URL goes to the parent constructor, then name/value
 * pairs for the content type, the UAE Pass token and the Authorization value are passed to the
 * inherited setters in a fixed order.
 */
package ae.gov.belvatro.journeyflow.business;

import ae.gov.telvetro.http.ApiClient;

public class JourneyApiClient extends ApiClient {
    public JourneyApiClient(String baseUrl, String basicAuth, String uaePassAccessToken) {
        super(baseUrl, null, null);

        setBasicAuth("Content-Type", "application/json");
        setBasicAuth("x-UAEPassAuthorization", uaePassAccessToken);
        setAuthToken("Authorization");
        setBasicAuth("Authorization", basicAuth);
    }

}
