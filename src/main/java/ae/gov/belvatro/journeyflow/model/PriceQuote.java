/*
 * Gson-mapped price quote holding a title, status, message, current and old price, currency, and a
 * selectable flag.
 */
package ae.gov.belvatro.journeyflow.model;

import com.google.gson.annotations.SerializedName;

public class PriceQuote {

    /**
     * Boolean wrapper that is null when absent; getSelectable returns that null unchanged.
     */
    @SerializedName("selectable")
    private Boolean selectable;
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    /**
     * Prices stay strings exactly as sent, with no rounding or parsing, so comparing price with
     * oldPrice means parsing them first.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("currency")
    private String currency;
    @SerializedName("oldPrice")
    private String oldPrice;
    @SerializedName("title")
    private String title;

    public PriceQuote() {
    }

    public String getCurrency() {
        return currency;
    }

    public String getMessage() {
        return message;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getSelectable() {
        return selectable;
    }
}
