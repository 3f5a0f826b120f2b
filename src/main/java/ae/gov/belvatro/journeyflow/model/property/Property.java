package ae.gov.belvatro.journeyflow.model.property;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a property listing row. villa tells villas from apartments; bedrooms and washrooms of 0 are hidden.
 */
public class Property {

    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private String value;

    @SerializedName("title")
    private String title;

    @SerializedName("location")
    private String location;

    @SerializedName("digital")
    private String digital;

    @SerializedName("bedrooms")
    private int bedrooms;

    @SerializedName("washrooms")
    private int washrooms;

    @SerializedName("sqft")
    private String sqft;

    @SerializedName("price")
    private long price;

    @SerializedName("pricePeriod")
    private String pricePeriod;

    @SerializedName("image")
    private String image;

    @SerializedName("villa")
    private boolean villa;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    public String getLocation() {
        return location;
    }

    public String getDigital() {
        return digital;
    }

    public int getBedrooms() {
        return bedrooms;
    }

    public int getWashrooms() {
        return washrooms;
    }

    public String getSqft() {
        return sqft;
    }

    public long getPrice() {
        return price;
    }

    public String getPricePeriod() {
        return pricePeriod;
    }

    public String getImage() {
        return image;
    }

    public boolean isVilla() {
        return villa;
    }
}
