/*
 * Item of a journey list, parsed from JSON. The icon, name, orgName, title, type and value getters
 * replace a null with an empty string and store it. So the first read changes the object, and
 * later reads or a later Gson serialization see "" instead of null. The detail, pDate, score and
 * grade getters return the field as parsed, so they may return null.
 */
package ae.gov.belvatro.journeyflow.model;

import com.google.gson.annotations.SerializedName;

public class JourneyItem {
    @SerializedName("type")
    private String type;
    @SerializedName("title")
    private String title;
    @SerializedName("name")
    private String name;
    @SerializedName("icon")
    private String icon;
    @SerializedName("value")
    private String value;
    /**
     * Accepts either "orgName" or "OrgName" in the JSON, and writes the lowercase spelling on
     * output.
     */
    @SerializedName(value = "orgName", alternate = {"OrgName"})
    private String orgName;
    @SerializedName("orgId")
    private String orgId;
    @SerializedName("pDate")
    private String pDate;
    @SerializedName("detail")
    private String detail;
    @SerializedName("score")
    private String score;
    @SerializedName("grade")
    private String grade;

    public String getDetail() {
        return detail;
    }

    public String getGrade() {
        return grade;
    }


    public String getIcon() {
        if (icon == null)
            icon = "";
        return icon;
    }

    public String getName() {
        if (name == null)
            name = "";
        return name;
    }

    public String getOrgName() {
        if (orgName == null)
            orgName = "";
        return orgName;
    }

    public String getPDate() {
        return pDate;
    }

    public String getScore() {
        return score;
    }

    public String getTitle() {
        if (title == null)
            title = "";
        return title;
    }

    public String getType() {
        if (type == null)
            type = "";
        return type;
    }

    public String getValue() {
        if (value == null)
            value = "";
        return value;
    }
}
