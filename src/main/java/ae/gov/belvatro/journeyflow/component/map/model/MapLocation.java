/*
 * Location record filled from JSON by Gson, each field read under its serialized name: title,
 * address, opening hours, coordinates, name, info, a value string and a list of actions, each
 * action with a title, icon and url. The copy constructor lets the map marker subclasses wrap an
 * existing location, and both the record and its actions are Serializable.
 */
package ae.gov.belvatro.journeyflow.component.map.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MapLocation implements Serializable, Comparable<MapLocation>{

    @SerializedName("title")
    private String title;

    @SerializedName("address")
    private String address;

    @SerializedName("openHours")
    private String openHours;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("name")
    private String name;

    @SerializedName("info")
    private String info;

    @SerializedName("actions")
    private List<MapAction> actions;

    @SerializedName("value")
    private String value;

    /**
     * Shallow copy: the new object shares the same actions list, so a change to that list through
     * one object shows in the other.
     */
    public MapLocation(MapLocation mapLocation) {
        this.title=mapLocation.title;
        this.address=mapLocation.address;
        this.openHours=mapLocation.openHours;
        this.name=mapLocation.name;
        this.value=mapLocation.value;
        this.latitude=mapLocation.latitude;
        this.longitude=mapLocation.longitude;
        this.info=mapLocation.info;
        this.actions=mapLocation.actions;

    }

    public List<MapAction> getActions() {
        return actions;
    }


    public String getAddress() {
        return address;
    }


    public String getTitle() {
        // A missing title is replaced by an empty string and kept, so callers that display it
        // never receive null.
        if (title == null) title = "";
        return title;
    }

    public String getInfo() {
        return info;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }



    public String getOpenHours() {
        return openHours;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int compareTo(MapLocation mapLocation) {
        return 0;
    }

    public static class MapAction implements Serializable {
        @SerializedName("title")
        private String title;
        @SerializedName("icon")
        private String icon;
        @SerializedName("url")
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getIcon() {
            return icon;
        }
    }
}
