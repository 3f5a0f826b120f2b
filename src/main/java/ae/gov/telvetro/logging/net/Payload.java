/*
 * Marker for parsed response bodies; it adds nothing beyond Serializable.
 */
package ae.gov.telvetro.logging.net;

import java.io.Serializable;

public interface Payload extends Serializable {

}
