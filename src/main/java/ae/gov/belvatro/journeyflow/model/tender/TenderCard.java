package ae.gov.belvatro.journeyflow.model.tender;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a tender card row. Colours are strings Color.parseColor accepts; blank ones are skipped by the row.
 */
public class TenderCard {

    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private String value;

    @SerializedName("type")
    private String type;

    @SerializedName("title")
    private String title;

    @SerializedName("tenderType")
    private String tenderType;

    @SerializedName("tenderNumber")
    private String tenderNumber;

    @SerializedName("orgName")
    private String orgName;

    @SerializedName("icon")
    private String icon;

    @SerializedName("rfqInfo")
    private String rfqInfo;

    @SerializedName("remainingTime")
    private String remainingTime;

    @SerializedName("foregroundColor")
    private String foregroundColor;

    @SerializedName("backgroundColor")
    private String backgroundColor;

    @SerializedName("detail1Icon")
    private String detail1Icon;

    @SerializedName("detailIcon2")
    private String detailIcon2;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getTenderType() {
        return tenderType;
    }

    public String getTenderNumber() {
        return tenderNumber;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getIcon() {
        return icon;
    }

    public String getRfqInfo() {
        return rfqInfo;
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    public String getForegroundColor() {
        return foregroundColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getDetail1Icon() {
        return detail1Icon;
    }

    public String getDetailIcon2() {
        return detailIcon2;
    }
}
