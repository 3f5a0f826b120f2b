package ae.gov.belvatro.journeyflow.model.callback;

/**
 * Callback handed to the journey host with a document to sign.
 */
public interface DocumentCallback {
}
