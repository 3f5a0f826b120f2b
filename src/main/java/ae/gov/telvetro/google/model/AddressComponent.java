/*
 * Collects the type strings of one address component for Place.fromJson. Its protected methods
 * return the same instance so calls chain, and addType keeps order and duplicates.
 */
package ae.gov.telvetro.google.model;

import java.util.ArrayList;
import java.util.List;

public class AddressComponent {



    protected AddressComponent() {

        types = new ArrayList<String>();
    }

    private final List<String> types;

    protected AddressComponent addType(String type) {


        types.add(type);
        return this;
    }

    protected AddressComponent longName(String longName) {
        return this;
    }

    protected AddressComponent shortName(String shortName) {
        return this;
    }
}
