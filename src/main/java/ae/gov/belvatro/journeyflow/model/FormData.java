/*
 * Holds one name/value pair, plus two static helpers that convert between empty strings and null.
 * The pair can travel in a Parcel, with name written before value.
 */
package ae.gov.belvatro.journeyflow.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FormData implements Parcelable {
    public static String nullIfEmpty(String value) {
        // The argument must not be null, because isEmpty is called on it. "" gives null, and every
        // other string, even " ", comes back unchanged.
        return value.isEmpty() ? null : value;
    }

    /**
     * The value as written into a joined request string: null becomes "".
     */
    public static String toValueString(String value) {
        return value == null ? "" : value;
    }

    private String name;
    private String value;

    public FormData(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // The labels mName and mValue are fixed text, and a null field prints as null.
        return "FormData{" +
                "mName='" + name + '\'' +
                ", mValue='" + value + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeString(this.value);
    }

    /**
     * Leaves both fields null.
     */
    public FormData() {
    }

    protected FormData(Parcel in) {
        // Reads name and then value, matching the order in writeToParcel.
        this.name = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<FormData> CREATOR = new Parcelable.Creator<FormData>() {
        @Override
        public FormData createFromParcel(Parcel source) {
            return new FormData(source);
        }

        @Override
        public FormData[] newArray(int size) {
            return new FormData[size];
        }
    };
}
