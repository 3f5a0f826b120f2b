/*
 * Carries a journey's identifying data, namely name, id, type, code and version, between Android
 * components as a Parcelable. Only name and id have setters here.
 */
package ae.gov.belvatro.journeyflow.model;

import android.os.Parcel;
import android.os.Parcelable;

public class JourneyParameters implements Parcelable {

    private String name;
    private String id;
    private String type;
    private String code;
    /**
     * Declared as Integer rather than int, so a missing version stays null.
     */
    private Integer version;

    public JourneyParameters() {
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public Integer getVersion() {
        return version;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order is id, name, type, code, version, which differs from the field order,
        // and the parcel constructor must read in the same order.
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.type);
        parcel.writeString(this.code);
        // writeValue can carry a null version where writeInt cannot, and readValue then returns
        // null again.
        parcel.writeValue(this.version);

    }

    protected JourneyParameters(Parcel parcel) {
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.type = parcel.readString();
        this.code = parcel.readString();
        this.version = (Integer) parcel.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<JourneyParameters> CREATOR = new Creator<JourneyParameters>() {
        @Override
        public JourneyParameters createFromParcel(Parcel parcel) {
            return new JourneyParameters(parcel);
        }

        @Override
        public JourneyParameters[] newArray(int i) {
            return new JourneyParameters[i];
        }
    };
}
