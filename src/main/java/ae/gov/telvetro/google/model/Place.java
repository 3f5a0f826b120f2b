/*
 * Models a place and builds it from org.json data. fromJson reads required keys with get calls and
 * optional ones with opt calls and fallbacks. It turns opening hours into a status and an
 * OpeningHours of periods, and converts address components, types and reviews into model objects.
 * It then fills a new Place through its setters. Any JSONException along the way is logged at
 * WARNING and yields null rather than a partly filled place.
 */
package ae.gov.telvetro.google.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A place built by fromJson from a place details object. Gson responses reach it through
 * PlaceDeserializer, because the SerializedName keys here do not match the wire keys. Equality
 * uses id, and so does the hash.
 */
public class Place {



    @SerializedName("id")
    private  String id;
    @SerializedName("place_id")
    private String placeId;
    @SerializedName("referenceId")
    private String referenceId;
    @SerializedName("name")
    private String name;
    @SerializedName("addr")
    private String address;
    @SerializedName("phone")
    private String phone;
    @SerializedName("internationalPhone")
    private String internationalPhone;

    /**
     * Never null after fromJson, even without opening_hours, because an empty OpeningHours is
     * created first; a Place made by the constructor alone leaves it null.
     */
    @SerializedName("hours")
    private OpeningHours hours;

    @SerializedName("status")
    private PlaceStatus status;

    @SerializedName("iconUrl")
    private String iconUrl;

    /**
     * types, addressComponents and reviews are final lists created by the constructor that only
     * grow through the add methods, so parsed items are appended, never swapped in.
     */
    @SerializedName("types")
    private final List<String> types;


    @SerializedName("addressComponents")
    private final List<AddressComponent> addressComponents;

    @SerializedName("lat")
    private double latitude;

    @SerializedName("lng")
    private double longitude;
    @SerializedName("rating")
    private double rating;

    @SerializedName("googleUrl")
    private String googleUrl;

    @SerializedName("website")
    private String website;

    /**
     * fromJson stores -1 here when utc_offset is absent.
     */
    @SerializedName("utcOffset")
    private int utcOffset;

    @SerializedName("vicinity")
    private String vicinity;


    @SerializedName("review")
    private final List<Review> reviews;



    /**
     * fromJson leaves language, accuracy, administrativeAreaLevel1, country and countryCode at
     * null or 0. The last three change only through their public setters.
     */
    @SerializedName("lang")
    private String language;

    @SerializedName("administrative_area_level_1" )
    private String administrativeAreaLevel1;

    @SerializedName("country")
    private String country;

    @SerializedName("countryCode")
    private String countryCode;

    @SerializedName("accuracy")
    private int accuracy;


    /**
     * Refers to the same JSONObject that fromJson was given, so later changes to that object show
     * through here.
     */
    @SerializedName("json")
    private JSONObject rawJson;

    /**
     * -1 marks latitude, longitude and rating as not yet set, and status starts as NONE. The three
     * lists start empty so the add methods can append at once.
     */
    public Place() {

        addressComponents = new ArrayList<AddressComponent>();
        types = new ArrayList<String>();
        reviews = new ArrayList<Review>();
        latitude = -1;
        longitude = -1;
        rating = -1;
        status = PlaceStatus.NONE;
    }


    public static Place fromJson(JSONObject jsonObject) {

        try {


            // id, place_id and name are required: getString throws JSONException when any is
            // missing, which lands in the catch below and gives null.
            String id = jsonObject.getString("id");
            String placeId   = jsonObject.getString("place_id");
            String name      = jsonObject.getString("name");

            // Optional text fields fall back to null, and rating and utc_offset fall back to -1,
            // the same marker the constructor uses.
            String address = jsonObject.optString("formatted_address", null);
            String phone = jsonObject.optString("formatted_phone_number", null);
            String iconUrl =  jsonObject.optString("icon", null);
            String internationalPhone = jsonObject.optString("international_phone_number", null);
            double rating  = jsonObject.optDouble("rating", -1);
            String referenceId = jsonObject.optString("reference", null);
            String googleUrl = jsonObject.optString("url", null);
            String vicinity = jsonObject.optString("vicinity", null);
            String website = jsonObject.optString("website", null);

            int utcOffset = jsonObject.optInt("utc_offset", -1);


            // geometry.location with lat and lng is also required, so a place without coordinates
            // returns null.
            JSONObject geometry = jsonObject.getJSONObject("geometry");
            JSONObject location = geometry.getJSONObject("location");
            double lat = location.getDouble("lat");
            double lng = location.getDouble("lng");


            JSONObject openingHours = jsonObject.optJSONObject("opening_hours");
            PlaceStatus status = PlaceStatus.NONE;
            OpeningHours hours = new OpeningHours();
            if (openingHours != null) {
                // open_now decides between OPENED and CLOSED. An opening_hours object without
                // open_now also counts as CLOSED, and only a missing opening_hours leaves NONE.
                status = openingHours.has("open_now") && openingHours.getBoolean("open_now") ? PlaceStatus.OPENED : PlaceStatus.CLOSED;
                JSONArray periods = openingHours.optJSONArray("periods");
                if (periods != null) {
                    for (int i = 0; i < periods.length(); i++) {
                        JSONObject item = periods.getJSONObject(i);
                        JSONObject openingPeriod = item.getJSONObject("open");
                        boolean is24Hours = false;
                        // Each period needs an open object with day and time. Weekday.values()
                        // maps day 0 to SUNDAY through 6 to SATURDAY. A day outside 0 to 6 throws
                        // ArrayIndexOutOfBoundsException, which is not a JSONException and so
                        // escapes fromJson instead of producing null.
                        Weekday openDay = Weekday.values()[openingPeriod.getInt("day")];
                        String openTime = openingPeriod.getString("time");
                        // A period opening Sunday 00:00 without a closing time means open around the clock
                        if (openDay == Weekday.SUNDAY && openTime.equals("0000")) {
                            is24Hours = !item.has("close");
                        }


                        if (is24Hours) {
                            hours.setOpen24Hours(true);
                            // Leaves the loop, so periods after the around-the-clock one are never
                            // read, while periods already added stay in hours.
                            break;
                        } else {

                            // Any other period must carry a close object. A period without one
                            // throws JSONException, and the whole place comes back null.
                            JSONObject closingPeriod = item.getJSONObject("close");
                            Weekday closeDay = Weekday.values()[closingPeriod.getInt("day")];
                            String closeTime = closingPeriod.getString("time");
                            OpeningHours.Period itemPeriod = new OpeningHours.Period();

                            itemPeriod.setOpenDay(openDay);
                            itemPeriod.setOpenTime(openTime);
                            itemPeriod.setCloseDay(closeDay);
                            itemPeriod.setCloseTime(closeTime);

                            hours.addPeriod(itemPeriod);
                        }
                    }
                }
            }

            // Created here but returned only at the end, so a JSONException in the loops below
            // still discards it.
            Place place = new Place();
            JSONArray addressComponents = jsonObject.optJSONArray("address_components");
            List<AddressComponent> itemsComponentsList = new ArrayList<AddressComponent>();
            if (addressComponents != null)
                for (int i = 0; i < addressComponents.length(); i++) {
                    JSONObject addressComponentItem = addressComponents.getJSONObject(i);
                    AddressComponent addressComponent = new AddressComponent();
                    // Both names fall back to null, and each component keeps its types in JSON
                    // order.
                    String longName = addressComponentItem.optString("long_name", null);
                    String shortName = addressComponentItem.optString("short_name", null);
                    addressComponent.longName(longName);
                    addressComponent.shortName(shortName);
                    JSONArray types = addressComponentItem.optJSONArray("types");
                    if (types != null)
                        for (int j = 0; j < types.length(); j++) {
                            String type = types.getString(j);
                            addressComponent.addType(type);
                        }


                    itemsComponentsList.add(addressComponent);
                }


            JSONArray types = jsonObject.optJSONArray("types");
            List<String> typesList = new ArrayList<String>();
            if (types != null)
                for (int i = 0; i < types.length(); i++) {
                    String type = types.getString(i);
                    typesList.add(type);
                }


            JSONArray ratings = jsonObject.optJSONArray("reviews");
            List<Review> reviewsList = new ArrayList<Review>();
            if (ratings != null) {
                for (int i = 0; i < ratings.length(); i++) {

                    JSONObject ratingItem = ratings.getJSONObject(i);
                    String authorName = ratingItem.optString("author_name", null);
                    String authorUrl = ratingItem.optString("author_url", null);
                    String language = ratingItem.optString("language", null);
                    // A review without rating or time gets -1. Each aspect, when present, must
                    // have type and rating, or getString and getInt throw and the whole place is
                    // null.
                    int rt = ratingItem.optInt("rating", -1);
                    String text = ratingItem.optString("text", null);
                    long time = ratingItem.optLong("time", -1L);

                    JSONArray aspects = ratingItem.optJSONArray("aspects");
                    List<Review.ReviewAspect> aspectsList = new ArrayList<Review.ReviewAspect>();
                    if (aspects != null)
                        for (int j = 0; j < aspects.length(); j++) {
                            JSONObject aspect = aspects.getJSONObject(j);

                            String type = aspect.getString("type");
                            int rtr = aspect.getInt("rating");

                            Review.ReviewAspect aspecte = new Review.ReviewAspect(rtr, type);
                            aspectsList.add(aspecte);

                        }
                    Review review = new Review();
                    review.addAspects(aspectsList);
                    review.setAuthorName(authorName);
                    review.setAuthorUrl(authorUrl);
                    review.setLanguage(language);
                    review.setRating(rt);
                    review.setText(text);
                    review.setTime(time);
                    reviewsList.add(review);
                }
            }


            // Every parsed value is applied here. Keys the JSON lacked already hold null or -1
            // from the reads above.
            place.setId(id);
            place.setPlaceId(placeId);
            place.setName(name);
            place.setAddress(address);
            place.setIconUrl(iconUrl);
            place.setLatitude(lat);
            place.setLongitude(lng);
            place.addTypes(typesList);


            place.setRating(rating);
            place.setReferenceId(referenceId);
            place.setStatus(status);
            place.setVicinity(vicinity);
            place.setPhone(phone);
            place.setInternationalPhone(internationalPhone);
            place.setGoogleUrl(googleUrl);
            place.setWebsite(website);
            place.addAddressComponents(itemsComponentsList);
            place.setHours(hours);
            place.addReviews(reviewsList);
            place.setUtcOffset(utcOffset);
            // The raw object is kept with the place.
            place.setRawJson(jsonObject);

            return place;

        } catch (JSONException e) {
            Logger.getLogger(Place.class.getName()).log(Level.WARNING, "Could not parse place", e);
        }
        return null;

    }

    /**
     * Setters return this for chaining, except setAdministrativeAreaLevel1, setCountry and
     * setCountryCode, which return void.
     */
    protected Place setReferenceId(String referenceId) {

        this.referenceId = referenceId;
        return this;
    }

    public void setAdministrativeAreaLevel1(String administrativeAreaLevel1) {
        this.administrativeAreaLevel1 = administrativeAreaLevel1;
    }


    protected Place setStatus(PlaceStatus status) {

        this.status = status;
        return this;
    }

    protected Place setUtcOffset(int utcOffset) {

        this.utcOffset = utcOffset;
        return this;
    }


    public Place setVicinity(String vicinity) {
        this.vicinity = vicinity;
        return this;
    }

    protected Place setWebsite(String website) {

        this.website = website;
        return this;
    }


    /**
     * addAll appends to the existing list, so a second call adds the components again rather than
     * replacing them. addReviews and addTypes behave the same way.
     */
    protected Place addAddressComponents(Collection<AddressComponent> components) {
        this.addressComponents.addAll(components);
        return this;
    }


    protected Place addReviews(Collection<Review> reviews) {
        this.reviews.addAll(reviews);
        return this;
    }


    protected Place addTypes(Collection<String> types) {
        this.types.addAll(types);
        return this;
    }


    public String getAddress() {
        return address;
    }

    public String getCountry() {
        return country;
    }

    @Override
    public boolean equals(Object o) {
        // Compares ids with String.equals. A null or non-Place argument returns false, but a Place
        // argument whose id is null throws NullPointerException.
        return o instanceof Place && ((Place) o).id.equals(this.id);
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Returns -1 when no coordinates were set, the constructor's marker.
     */
    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Uses id only, matching equals. A Place without an id hashes to 0.
     */
    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    public String getName() {
        return name;
    }

    public String getAdministrativeAreaLevel1() {
        return administrativeAreaLevel1;
    }

    public Place setAddress(String address) {
        this.address = address;
        return this;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    protected Place setGoogleUrl(String googleUrl) {
        this.googleUrl = googleUrl;
        return this;
    }

    protected Place setHours(OpeningHours hours) {
        this.hours = hours;
        return this;
    }

    protected Place setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    public Place setId(String id) {
        this.id = id;
        return this;
    }

    protected Place setInternationalPhone(String internationalPhone) {
        this.internationalPhone = internationalPhone;
        return this;
    }

    protected Place setRawJson(JSONObject rawJson) {

        this.rawJson = rawJson;
        return this;
    }

    public Place setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public Place setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public Place setName(String name) {
        this.name = name;
        return this;
    }

    protected Place setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public Place setPlaceId(String placeId) {
        this.placeId = placeId;
        return this;
    }

    protected Place setRating(double rating) {
        this.rating = rating;
        return this;
    }



    @Override
    public String toString() {

        // Locale.ENGLISH keeps the decimal point a dot, and %f prints six decimals, so latitude
        // 25.2 appears as 25.200000.
        return String.format(Locale.ENGLISH, "Place{id=%s,loc=%f,%f,name=%s,addr=%s,ref=%s",this.id,latitude,longitude,name,address,referenceId);
    }
}
