package ae.gov.telvetro.happiness;

import java.io.Serializable;

/**
 * Marker interface for response objects parsed with Gson.
 */
public interface Response2 extends Serializable {
}
