package ae.gov.belvatro.journeyflow.model.callback;

/**
 * Callback handed to the journey host with a file to upload.
 */
public interface CallbackMarker {
}
