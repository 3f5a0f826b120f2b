/*
 * Gson-mapped entry describing one service: its name, value, title, description, icon, and the id
 * and name of its organisation. The class has only getters and an explicit no-argument
 * constructor. Its fields are filled when Gson reads JSON, and each field is null when its key is
 * absent.
 */
package ae.gov.belvatro.journeyflow.model;

import com.google.gson.annotations.SerializedName;

public class ServiceItem {

    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private String value;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("icon")
    private String icon;

    @SerializedName("orgId")
    private String orgId;

    @SerializedName("orgName")
    private String orgName;

    public ServiceItem() {
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

}
