/*
 * Gson model for a detail row with texts, an icon and a loan instalment string; all fields are
 * read-only once parsed.
 */
package ae.gov.belvatro.journeyflow.component.info;

import com.google.gson.annotations.SerializedName;

public class DetailItem {

    @SerializedName("title")
    private String title;
    @SerializedName("detail")
    private String detail;
    @SerializedName("subDetail")
    private String subDetail;
    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private String value;

    @SerializedName("loanEmi")
    private String loanEmi;

    public String getLoanEmi() {
        return loanEmi;
    }

    /**
     * The icon is read from either an "icon" key or a "photo" key, so both payload shapes fill the
     * same field.
     */
    @SerializedName(alternate = {"photo"}, value = "icon")
    private String icon;

    public String getDetail() {
        return detail;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getName() {
        return this.name;
    }

    public String getSubDetail() {
        return subDetail;
    }

    public String getTitle() {
        return this.title;
    }

    public String getValue() {
        return this.value;
    }
}
