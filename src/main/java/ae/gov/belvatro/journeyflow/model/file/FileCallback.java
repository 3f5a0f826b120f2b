package ae.gov.belvatro.journeyflow.model.file;

/**
 * Callback handed to the journey host with files to download.
 */
public interface FileCallback {
}
