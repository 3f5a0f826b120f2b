/*
 * Callback contract that receives an EventData and acts on it; Serializable so a handler can be
 * serialized along with the objects that hold it.
 */
package ae.gov.belvatro.journeyflow.model;

import java.io.Serializable;

public interface ActionHandler extends Serializable {
    void handle(EventData eventData);
}
