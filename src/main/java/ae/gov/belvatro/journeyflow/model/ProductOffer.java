/*
 * Gson-mapped product offer holding an id, names, provider image and name, a monthly price string,
 * a list of option strings and generic name and value fields.
 */
package ae.gov.belvatro.journeyflow.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProductOffer {
    /**
     * Primitive int: a missing or null productId leaves 0, so 0 cannot be told apart from absent.
     */
    @SerializedName("productId")
    private int productId;
    @SerializedName("productName")
    private String productName;
    @SerializedName("providerImage")
    private String providerImage;
    @SerializedName("providerName")
    private String providerName;
    @SerializedName("monthlyPrice")
    private String monthlyPrice;
    /**
     * Filled from a JSON array of strings; getOptions returns this same list, so a caller's edits
     * change the offer.
     */
    @SerializedName("options")
    private ArrayList<String> options;
    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private String value;

    public String getMonthlyPrice() {
        return monthlyPrice;
    }

    public ArrayList<String> getOptions() {
        return options;
    }

    public String getName() {
        return name;
    }

    public String getProductName() {
        return productName;
    }

    public String getProviderImage() {
        return providerImage;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getValue() {
        return value;
    }

}
