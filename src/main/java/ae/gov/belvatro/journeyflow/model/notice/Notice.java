package ae.gov.belvatro.journeyflow.model.notice;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a request history row. Every field is a string and may be null.
 */
public class Notice {

    @SerializedName("title")
    private String title;

    @SerializedName("detail")
    private String detail;

    @SerializedName("subDetail")
    private String subDetail;

    @SerializedName("status")
    private String status;

    @SerializedName("date")
    private String date;

    @SerializedName("priorityIcon")
    private String priorityIcon;

    @SerializedName("priorityIconColor")
    private String priorityIconColor;

    @SerializedName("attachIcon")
    private String attachIcon;

    @SerializedName("value")
    private String value;

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getSubDetail() {
        return subDetail;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }

    public String getPriorityIcon() {
        return priorityIcon;
    }

    public String getPriorityIconColor() {
        return priorityIconColor;
    }

    public String getAttachIcon() {
        return attachIcon;
    }

    public String getValue() {
        return value;
    }
}
