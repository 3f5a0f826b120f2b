/*
 * Mutable event holding a name, a lazily created string-keyed data map and a consumed flag; it is
 * the argument type of ActionHandler.handle.
 */
package ae.gov.belvatro.journeyflow.model;

import java.util.HashMap;

public class EventData {

    private String name;
    private HashMap<String, Object> data;
    private boolean consumed;

    public EventData() {
        super();
    }

    public EventData(String name) {
        this.name = name;
    }

    /**
     * Goes through getData, so the first put creates the map; putting an existing key overwrites
     * its value.
     */
    public void put2(String key, Object value) {
        getData().put(key, value);
    }

    public String getName() {
        return name;
    }

    /**
     * Creates the map on the first call and returns that same live instance afterwards, so changes
     * to it change the event.
     */
    public HashMap<String, Object> getData() {
        if (data == null) {
            data = new HashMap<>();
        }
        return data;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setConsumed(boolean consumed) {
        this.consumed = consumed;
    }

    /**
     * Replaces the map; passing null makes the next getData create a fresh empty one.
     */
    public void setData(HashMap data) {
        this.data = data;
    }
}
