/*
 * Insurance quote parsed from JSON, with getters for the product, provider, premium and cover
 * limits. The damage limit, own-damage cover and excess stay as the text received, so any
 * arithmetic on them needs parsing first.
 */
package ae.gov.belvatro.journeyflow.model.insurance;

import com.google.gson.annotations.SerializedName;

public class InsuranceQuote {
    @SerializedName("productId")
    private int productId;
    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private String value;
    @SerializedName("productName")
    private String productName;
    @SerializedName("providerImage")
    private String providerImage;
    @SerializedName("providerName")
    private String providerName;
    @SerializedName("coverLink")
    private String coverLink;
    /**
     * Whole numbers only: Gson rejects a fractional premium such as 1250.5 for an int field.
     */
    @SerializedName("actualPremium")
    private int actualPremium;
    @SerializedName("specialFeatures")
    private String specialFeatures;
    @SerializedName("thirdPartyDamageLimit")
    private String thirdPartyDamageLimit;
    @SerializedName("damageToYourVehicle")
    private String damageToYourVehicle;
    @SerializedName("excess")
    private String excess;

    public int getActualPremium() {
        return actualPremium;
    }

    public String getDamageToYourVehicle() {
        return damageToYourVehicle;
    }

    public String getExcess() {
        return excess;
    }

    public int getProductId() {
        return productId;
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

    public String getThirdPartyDamageLimit() {
        return thirdPartyDamageLimit;
    }
}
