package ae.gov.belvatro.journeyflow.model.country;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a country row: its name, its code (which also names its flag drawable) and an
 * optional icon.
 */
public class Country {

    @SerializedName("name")
    private String name;

    @SerializedName("code")
    private String code;

    @SerializedName("icon")
    private String icon;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getIcon() {
        return icon;
    }
}
