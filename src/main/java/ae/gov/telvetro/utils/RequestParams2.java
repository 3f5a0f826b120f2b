package ae.gov.telvetro.utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Named values a journey screen sends with a request. Serializable, as Outcome keeps one as its
 * result. A name added more than once keeps all its values, in order, as a list.
 */
public class RequestParams2 implements Serializable {

    private final HashMap<String, Object> params = new HashMap<>();
    private final HashSet<String> repeated = new HashSet<>();

    @SuppressWarnings("unchecked")
    public void add(String name, Object value) {
        if (!params.containsKey(name)) {
            params.put(name, value);
            return;
        }
        ArrayList<Object> values;
        if (repeated.contains(name)) {
            values = (ArrayList<Object>) params.get(name);
        } else {
            values = new ArrayList<>();
            values.add(params.get(name));
            repeated.add(name);
            params.put(name, values);
        }
        values.add(value);
    }

    public Object get(String name) {
        return params.get(name);
    }

    public boolean containsKey(String name) {
        return params.containsKey(name);
    }

    public HashMap<String, Object> toMap() {
        return params;
    }
}
