/*
 * Gson-mapped pair of a name and an address string, both null when missing from the JSON.
 */
package ae.gov.belvatro.journeyflow.model;

import com.google.gson.annotations.SerializedName;

public class Contact {

    @SerializedName("name")
    private String name;
    @SerializedName("address")
    private String address;

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }
}
