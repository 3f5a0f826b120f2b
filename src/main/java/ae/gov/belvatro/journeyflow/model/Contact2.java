package ae.gov.belvatro.journeyflow.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a contact a journey asks to save to the device's contacts. Any field may be null.
 */
public class Contact2 {

    @SerializedName("name")
    private String name;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("phone")
    private String phone;
    @SerializedName("email")
    private String email;
    @SerializedName("query")
    private String query;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    /** The primary number of the contact: its mobile. */
    public String getPhone() {
        return mobile;
    }

    /** The other number (landline) of the contact. */
    public String getSecondaryPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getQuery() {
        return query;
    }
}
