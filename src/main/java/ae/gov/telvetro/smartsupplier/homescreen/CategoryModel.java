/*
 * Wraps the category response for Gson, which reads it from the JSON key EsmaGetUserFuncsResponse.
 * It also lets the response travel in a Parcel by writing and reading the nested CategoryResponse.
 */
package ae.gov.telvetro.smartsupplier.homescreen;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class CategoryModel implements Parcelable {
    @SerializedName("EsmaGetUserFuncsResponse")
    private CategoryResponse response;

    /**
     * When this no-argument constructor is present, Gson uses it to create the object before
     * filling response.
     */
    public CategoryModel() {}

    public final CategoryResponse getResponse() {
        return response;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the Parcel constructor, which reads this single value back using
        // CategoryResponse's class loader.
        dest.writeParcelable(this.response, flags);
    }

    protected CategoryModel(Parcel in) {
        response = in.readParcelable(CategoryResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<CategoryModel> CREATOR = new Parcelable.Creator<CategoryModel>() {
        @Override
        public CategoryModel createFromParcel(Parcel source) {
            return new CategoryModel(source);
        }

        @Override
        public CategoryModel[] newArray(int size) {
            return new CategoryModel[size];
        }
    };
}
