package ae.gov.telvetro.smartsupplier.appbase.network;

import ae.gov.telvetro.http.result.ResultCallback;
import ae.gov.telvetro.smartsupplier.appbase.client.NetworkManagerInterface;
import ae.gov.belvatro.journeyflow.business.JourneyApiClient;
import ae.gov.belvatro.journeyflow.model.JourneyRequest;
import ae.gov.belvatro.journeyflow.model.upload.UploadResponse;

/**
 * Journey API requester that sends journey submissions through the retry handling it inherits from
 * AuthRetryRequester.
 */
public final class JourneyRequestClient extends AuthRetryRequester {

    private final  NetworkManagerInterface client;

    /**
     * Creates the requester for the journey API.
     *
     * @param userName user name passed to the journey API client
     * @param password password passed to the journey API client
     * @param baseUrl  base URL of the journey API
     */
    public JourneyRequestClient(String userName, String password, String baseUrl) {
        // apiClient is inherited, not declared here, and must be assigned before createRequester
        // is called on the next line.
        apiClient =  new JourneyApiClient(baseUrl, userName, password);
        client=apiClient.create2(NetworkManagerInterface.class);
    }

    /**
     * The upload result reaches the caller only through callback, by way of enqueueCall; nothing
     * is returned.
     */
    public void submitJourney(String url, JourneyRequest request, ResultCallback<UploadResponse> callback) {

        enqueueCall(client.postJourneyRequest(url, request), callback);
    }
}
