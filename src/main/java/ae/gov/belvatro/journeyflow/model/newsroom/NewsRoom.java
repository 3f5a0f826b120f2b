/*
 * News item that Gson fills from JSON and that Android can pass between components as a
 * Parcelable. writeToParcel writes nine strings in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Adding, removing or reordering a
 * field in one method but not the other shifts every value after it.
 */
package ae.gov.belvatro.journeyflow.model.newsroom;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NewsRoom implements Parcelable {
    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private String value;
    @SerializedName("title")
    private String title;
    @SerializedName("detail")
    private String detail;
    @SerializedName("subDetail")
    private String subDetail;
    /**
     * The empty default holds only until a constructor overwrites it. The Parcel constructor
     * replaces it with whatever was written, which may be null.
     */
    @SerializedName("icon")
    private String icon = "";
    @SerializedName("url")
    private String url;
    @SerializedName("header")
    private String header;
    @SerializedName("subTitle")
    private String subTitle;

    protected NewsRoom(Parcel in) {
        name = in.readString();
        value = in.readString();
        title = in.readString();
        detail = in.readString();
        subDetail = in.readString();
        icon = in.readString();
        url = in.readString();
        header = in.readString();
        subTitle = in.readString();
    }

    public String getDetail() {
        return detail;
    }

    public String getHeader() {
        return header;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getSubDetail() {
        return subDetail;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getValue() {
        return value;
    }

    /**
     * Android requires this static CREATOR field to rebuild instances from a Parcel. newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<NewsRoom> CREATOR = new Creator<NewsRoom>() {
        @Override
        public NewsRoom createFromParcel(Parcel in) {
            return new NewsRoom(in);
        }

        @Override
        public NewsRoom[] newArray(int size) {
            return new NewsRoom[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
        dest.writeString(title);
        dest.writeString(detail);
        dest.writeString(subDetail);
        dest.writeString(icon);
        dest.writeString(url);
        dest.writeString(header);
        dest.writeString(subTitle);
    }
}
