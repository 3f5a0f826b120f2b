package ae.gov.belvatro.journeyflow.model.keyvalue;

/**
 * Callback handed to the journey host with a lookup.
 */
public interface KeyValueMarker {
}
