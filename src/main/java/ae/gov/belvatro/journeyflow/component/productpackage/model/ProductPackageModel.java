/*
 * Holds a product package read by Gson from the JSON keys title, value, detail and info, where
 * info lists ProductInfo entries with icon, title and detail. Parcelling carries only value:
 * writeToParcel writes it and the Parcel constructor reads it back, so a copy rebuilt through
 * CREATOR has null title, detail and info.
 */
package ae.gov.belvatro.journeyflow.component.productpackage.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductPackageModel implements Parcelable {

    @SerializedName(value = "title")
    private String title;

    @SerializedName(value = "value")
    private String value;

    @SerializedName(value = "detail")
    private String detail;

    @SerializedName(value = "info")
    private List<ProductInfo> info;

    /**
     * Reads just the one string writeToParcel writes; the two must stay in the same order if
     * fields are added.
     */
    protected ProductPackageModel(Parcel in) {
        value = in.readString();
    }

    public static final Creator<ProductPackageModel> CREATOR = new Creator<ProductPackageModel>() {
        @Override
        public ProductPackageModel createFromParcel(Parcel in) {
            return new ProductPackageModel(in);
        }

        @Override
        public ProductPackageModel[] newArray(int size) {
            return new ProductPackageModel[size];
        }
    };

    public String getValue() {
        return value;
    }

    public String getDetail() {
        return detail;
    }

    public List<ProductInfo> getInfo() {
        return info;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Non-static inner class filled by Gson from each info entry; it is not part of the parcel.
     */
    public class ProductInfo {
        @SerializedName(value = "icon")
        private String icon;

        @SerializedName(value = "title")
        private String title;

        @SerializedName(value = "detail")
        private String detail;

        public String getDetail() {
            return detail;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
    }
}
