package ae.gov.belvatro.journeyflow.model.callback;

/**
 * Receives the authorization token a journey asked for, or null when there is none.
 */
public interface TokenCallback {

    void onResult(String token);
}
