/*
 * Holds the base and sub URL of a journey configuration, filled by Gson under the JSON names
 * baseURL and subURL, by the setters, or rebuilt from a Parcel. validate is meant to run before
 * the values are used and rejects a blank value in either field. The Parcel form writes the base
 * URL and then the sub URL, and the reading constructor must read them back in that same order.
 */
package ae.gov.belvatro.journeyflow.business;

import ae.gov.telvetro.utils.CommonUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class JourneyConfig implements Parcelable {
    @SerializedName("baseURL")
    private String baseUrl;

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getSubUrl() {
        return subUrl;
    }

    @SerializedName("subURL")
    private String subUrl;

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setSubUrl(String subUrl) {
        this.subUrl = subUrl;
    }

    /**
     * Throws a RuntimeException when either URL is blank as judged by CommonUtils.isBlank; the
     * base URL is checked first, so it is the one reported when both are blank.
     */
    public void validate() {
        if (CommonUtils.isBlank(getBaseUrl()))
            throw new RuntimeException("Base URL cannot be null in configuration.");
        if (CommonUtils.isBlank(getSubUrl()))
            throw new RuntimeException("Base URL cannot be null in configuration.");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract with the Parcel constructor below; adding a field
        // means adding it at the same position in both places.
        dest.writeString(this.baseUrl);
        dest.writeString(this.subUrl);
    }


    public static final Creator<JourneyConfig> CREATOR =
            new Creator<JourneyConfig>() {
                @Override
                public JourneyConfig createFromParcel(Parcel in) {
                    return new JourneyConfig(in);
                }

                @Override
                public JourneyConfig[] newArray(int size) {
                    return new JourneyConfig[size];
                }
            };

    /**
     * Reads the fields in the order writeToParcel wrote them; swapping the two reads would
     * silently swap the URLs.
     */
    protected JourneyConfig(Parcel parcel) {
        baseUrl = parcel.readString();
        subUrl = parcel.readString();
    }


    /**
     * No-argument constructor for Gson and for callers that fill the object through the setters.
     */
    public JourneyConfig() {
    }
}
