/*
 * Gson-mapped tooltip with a title, detail, icon and clickable flag; it is Serializable so that it
 * can travel inside a Component. clickable is a boxed Boolean, so callers see null rather than
 * false when the JSON omits it.
 */
package ae.gov.belvatro.journeyflow.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Tooltip implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("clickable")
    private Boolean clickable;

    @SerializedName("icon")
    private String icon;

    @SerializedName("detail")
    private String detail;

    public String getDetail() {
        return detail;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getClickable() {
        return clickable;
    }

    public String getIcon() {
        return icon;
    }
}
