/*
 * Gson model for a generic list item with texts, icon, price, currency and a Status; each field is
 * filled from the JSON key of the same name and is exposed read-only through getters.
 */
package ae.gov.belvatro.journeyflow.component.info;

import com.google.gson.annotations.SerializedName;

public class BaseItem {
    @SerializedName("title")
    private String title;
    @SerializedName("detail")
    private String detail;
    @SerializedName("icon")
    private String icon;
    @SerializedName("price")
    private String price;
    @SerializedName("currency")
    private String currency;
    /**
     * Only the GRANTED and EXPIRED strings map to a Status; Gson leaves this null for any other
     * value.
     */
    @SerializedName("status")
    private Status status;
    @SerializedName("subDetail")
    private String subDetail;
    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private String value;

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

    public String getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public Status getStatus() {
        return status;
    }
}
