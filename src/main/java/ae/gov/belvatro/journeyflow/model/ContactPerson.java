/*
 * Gson-mapped contact record holding name parts, position, department, email, mobile numbers,
 * identifiers, a verification flag and generic name and value fields.
 */
package ae.gov.belvatro.journeyflow.model;

import com.google.gson.annotations.SerializedName;

public class ContactPerson {

    @SerializedName("contactId")
    private String contactId;
    @SerializedName("vendorId")
    private String vendorId;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("middleName")
    private String middleName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("position")
    private String position;
    @SerializedName("department")
    private String department;
    @SerializedName("email")
    private String email;
    @SerializedName("mobile")
    private String mobile;
    /**
     * Boolean wrapper that is null when the key is absent, so getVerified can return null.
     */
    @SerializedName("verified")
    private Boolean verified;
    @SerializedName("alternativeMobile")
    private String alternativeMobile;
    @SerializedName("emiratesId")
    private String emiratesId;
    /**
     * name and value are separate keys; Gson fills name only from "name", never by joining
     * firstName, middleName and lastName.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private String value;

    /**
     * Gson uses this no-arg constructor to create the instance before filling fields from JSON.
     */
    public ContactPerson() {
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }

    public String getValue() {
        return value;
    }

    public Boolean getVerified() {
        return verified;
    }
}
