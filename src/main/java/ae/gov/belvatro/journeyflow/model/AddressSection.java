/*
 * Gson-mapped address block made of a name, a title, a list of KeyValueOptions items and two
 * action strings for editing and deleting the address. No field has a default and there are no
 * setters, so each getter returns null when its JSON key is absent.
 */
package ae.gov.belvatro.journeyflow.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressSection {

    @SerializedName("name")
    private String name;

    @SerializedName("title")
    private String title;

    @SerializedName("items")
    private List<KeyValueOptions> items;

    @SerializedName("editAddressAction")
    private String editAddressAction;

    @SerializedName("deleteAddressAction")
    private String deleteAddressAction;

    public String getDeleteAddressAction() {
        return deleteAddressAction;
    }

    public String getEditAddressAction() {
        return editAddressAction;
    }

    public List<KeyValueOptions> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }
}
