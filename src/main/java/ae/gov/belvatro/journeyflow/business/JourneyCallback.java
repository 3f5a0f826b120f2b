/*
 * Receives the outcome of a download: either the raw response bytes or the error.
 */
package ae.gov.belvatro.journeyflow.business;

public interface JourneyCallback {

    void onSuccess(byte[] responseBody);

    void onFailure(Throwable error);
}
