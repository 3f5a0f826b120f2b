/*
 * Venue listing parsed from JSON. Getters expose the title, starting price, location count,
 * opening hours, info, photo, name and value.
 */
package ae.gov.belvatro.journeyflow.model.venue;

import com.google.gson.annotations.SerializedName;

public class Venue {
    @SerializedName("title")
    private String title;
    /**
     * Primitive numbers default to 0 when their key is missing or null. So a start price or
     * location count of 0 cannot be told apart from an absent value.
     */
    @SerializedName("startPrice")
    private double startPrice;
    @SerializedName("noOfLocations")
    private int noOfLocations;
    @SerializedName("rating")
    private int rating;
    @SerializedName("openHours")
    private String openHours;
    @SerializedName("info")
    private String info;
    @SerializedName("photo")
    private String photo;
    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private String value;

    public String getInfo() {
        return info;
    }

    public String getName() {
        return name;
    }

    public int getNoOfLocations() {
        return noOfLocations;
    }

    public String getOpenHours() {
        return openHours;
    }

    public String getPhoto() {
        return photo;
    }

    public double getStartPrice() {
        return startPrice;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
