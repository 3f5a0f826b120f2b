package ae.gov.belvatro.journeyflow.model.keyvalue;

/**
 * One entry of a lookup a journey hands to its host.
 */
public class KeyValue {
}
