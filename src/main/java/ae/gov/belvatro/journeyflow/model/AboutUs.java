/*
 * Holds the four strings of an about entry: title, name, detail and value. Gson reads them from
 * the JSON keys of the same names, they have no setters, and they travel between Android
 * components as a Parcelable.
 */
package ae.gov.belvatro.journeyflow.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AboutUs implements Parcelable {

    @SerializedName("title")
    private String title;

    @SerializedName("name")
    private String name;

    @SerializedName("detail")
    private String detail;

    @SerializedName("value")
    private String value;

    public String getDetail() {
        return detail;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }



    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The fields are written in the order title, name, detail, value, and the parcel
        // constructor must read them in exactly that order; adding a field means changing both
        // places.
        parcel.writeString(title);
        parcel.writeString(name);
        parcel.writeString(detail);
        parcel.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected AboutUs(Parcel parcel) {
        title = parcel.readString();
        name = parcel.readString();
        detail = parcel.readString();
        value = parcel.readString();

    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<AboutUs> CREATOR = new Parcelable.Creator<AboutUs>() {
        @Override
        public AboutUs createFromParcel(Parcel parcel) {
            return new AboutUs(parcel);
        }

        @Override
        public AboutUs[] newArray(int i) {
            return new AboutUs[i];
        }
    };
}
