/*
 * Gson-mapped vehicle listing holding features, photos, reference and contact details, and
 * descriptive fields, nearly all stored as strings.
 */
package ae.gov.belvatro.journeyflow.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleListing {

    /**
     * With Object as the element type, Gson fills this with generic values: strings, Doubles for
     * numbers, Booleans, maps for objects and lists for arrays.
     */
    @SerializedName("features")
    private List<Object> features;
    @SerializedName("photos")
    private List<String> photos;
    @SerializedName("referenceNumber")
    private String referenceNumber;
    @SerializedName("contactPhone")
    private String contactPhone;
    @SerializedName("contactEmail")
    private String contactEmail;
    @SerializedName("type")
    private String type;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    /**
     * Price, year, kilometres, cylinders and the other figures are strings that keep their sent
     * form, so they need parsing before any arithmetic.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("priceCurrency")
    private String priceCurrency;
    @SerializedName("year")
    private String year;
    @SerializedName("make")
    private String make;
    @SerializedName("model")
    private String model;
    @SerializedName("trim")
    private String trim;
    @SerializedName("city")
    private String city;
    @SerializedName("community")
    private String community;
    /**
     * The key is exactly "kilometres", like "colour" below; other spellings leave the field null.
     */
    @SerializedName("kilometres")
    private String kilometres;
    @SerializedName("bodyType")
    private String bodyType;
    @SerializedName("cylinders")
    private String cylinders;
    @SerializedName("colour")
    private String colour;
    @SerializedName("bodyCondition")
    private String bodyCondition;
    @SerializedName("mechanicalCondition")
    private String mechanicalCondition;
    @SerializedName("horsepower")
    private String horsepower;
    @SerializedName("transmission")
    private String transmission;
    @SerializedName("fuelType")
    private String fuelType;
    @SerializedName("regionalSpecs")
    private String regionalSpecs;
    @SerializedName("warranty")
    private String warranty;
    @SerializedName("engineSize")
    private String engineSize;

    /**
     * Returns the list itself, or null when the JSON has no photos key.
     */
    public List<String> getPhotos() {
        return photos;
    }
}
