/*
 * Gson-mapped vehicle summary holding title, make, model, year, kilometres, price and currency,
 * score, photo, reference number and generic name and value fields.
 */
package ae.gov.belvatro.journeyflow.model;

import com.google.gson.annotations.SerializedName;

public class VehicleSummary {

    @SerializedName("title")
    private String title;
    @SerializedName("year")
    private String year;
    @SerializedName("make")
    private String make;
    @SerializedName("model")
    private String model;
    @SerializedName("kilometres")
    private String kilometres;
    /**
     * Price stays a string with its currency in a separate field; nothing here combines or formats
     * the two.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("priceCurrency")
    private String priceCurrency;
    /**
     * Primitive int: a missing or null score leaves 0, so 0 cannot be told apart from absent.
     */
    @SerializedName("score")
    private int score;
    @SerializedName("photo")
    private String photo;
    /**
     * name and value are read from their own keys, separate from title.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private String value;
    @SerializedName("referenceNumber")
    private String referenceNumber;

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceCurrency() {
        return priceCurrency;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getTitle() {
        return title;
    }
}
