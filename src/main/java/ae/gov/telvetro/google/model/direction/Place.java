/*
 * Holds one place (id, name, address and coordinates) as a map cluster item that can be passed
 * through an Android Parcel. The only constructor is private, so instances come from CREATOR,
 * which reads the fields back in the order writeToParcel wrote them. The cluster title and snippet
 * are the name and address.
 */
package ae.gov.telvetro.google.model.direction;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.maps.android.clustering.ClusterItem;

import com.google.android.gms.maps.model.LatLng;

public class Place implements ClusterItem, Parcelable {
    private String placeId;
    private String name;
    private String address;
    private double latitude;
    private double longitude;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Built once in the parcel constructor from the coordinates read there; being final, it stays
     * fixed for the object's lifetime.
     */
    private final LatLng position;

    @Override
    public LatLng getPosition() {
        return this.position;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getSnippet() {
        return address;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: three strings, then latitude
     * and longitude. Changing either side alone would shift every later value.
     */
    private Place(Parcel in) {
        setPlaceId(in.readString());
        setName(in.readString());
        setAddress(in.readString());
        setLatitude(in.readDouble());
        setLongitude(in.readDouble());
        this.position = new LatLng(getLatitude(), getLongitude());
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so no content flags are
        // reported.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getPlaceId());
        dest.writeString(getName());
        dest.writeString(getAddress());
        dest.writeDouble(getLatitude());
        dest.writeDouble(getLongitude());
    }

    public static final Parcelable.Creator<Place> CREATOR = new Parcelable.Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            return new Place(in);

        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };

}
