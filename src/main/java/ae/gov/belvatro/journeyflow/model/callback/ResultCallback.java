package ae.gov.belvatro.journeyflow.model.callback;

/**
 * Action of a journey step: called once with the text the step produced (for example the label
 * of an authorization step).
 */
public interface ResultCallback {

    void onResult(String value);
}
