/*
 * Empty abstract base that only makes its subclasses Serializable.
 */
package ae.gov.telvetro.model;

import java.io.Serializable;

public abstract class SerializableModel implements Serializable {

}
