/*
 * Gson model of one geocoding or text-search result, filled by reflection from the snake_case keys
 * named in SerializedName. The nested Geometry, Viewport and Location2 types mirror the JSON
 * nesting, and the coordinate getters on GeocodeResult read through them.
 */
package ae.gov.telvetro.google.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeocodeResult {
    public static class Geometry {
        /**
         * The two corner classes share the same lat and lng shape but are separate types, and
         * neither has getters.
         */
        public static class Viewport {

            public static class NortheastLatLng {

                @SerializedName("lat")
                private double latitude;
                @SerializedName("lng")
                private double longitude;
            }
            public static class SouthwestLatLng {
                @SerializedName("lat")
                private double latitude;
                @SerializedName("lng")
                private double longitude;

            }

            @SerializedName("northeast")
            private NortheastLatLng northeast;
            @SerializedName("southwest")
            private SouthwestLatLng southwest;

        }

        /**
         * A key missing from the location object leaves its double at 0.0, the default for a
         * primitive Gson never sets.
         */
        public static class Location2{
            @SerializedName("lat")
            private double latitude;
            @SerializedName("lng")
            private double longitude;

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }
        }

        @SerializedName("location_type")
        private String locationType;

        @SerializedName("location")
        private Location2 location;

        public Location2 getLocation() {
            return location;
        }

        @SerializedName("viewport")
        private Viewport viewport;

    }

    public static class AddressComponentEntry {

        public String getLongName() {
            return longName;
        }

        public String getShortName() {
            return shortName;
        }

        public List<String> getTypes() {
            return types;
        }

        @SerializedName("long_name")
        private String longName;
        @SerializedName("short_name")
        private String shortName;
        @SerializedName("types")
        private List<String> types;

    }

    @SerializedName("formatted_address")
    private String formattedAddress;

    @SerializedName("address_components")
    private List<AddressComponentEntry> addressComponents;

    @SerializedName("geometry")
    private Geometry geometry;

    @SerializedName("place_id")
    private String placeId;

    @SerializedName("types")
    private List<String> types;


    public List<AddressComponentEntry> getAddressComponents() {
        return addressComponents;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    /**
     * Chains through geometry and location, which stay null when absent from the JSON, so a result
     * lacking either throws NullPointerException here.
     */
    public double getLatitude() {
      return getGeometry().getLocation().getLatitude();
    }

    public double getLongitude() {
        return getGeometry().getLocation().getLongitude();
    }

    public String getPlaceId() {
        return placeId;
    }
}
