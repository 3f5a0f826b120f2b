package ae.gov.belvatro.journeyflow.model.file;

/**
 * One file a journey asks its host to download.
 */
public class FileRequest {
}
