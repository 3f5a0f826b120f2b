/*
 * Holds the category list that Gson reads from the JSON key EsmaGetUserFuncsInfo, and carries it
 * through a Parcel as a typed list.
 */
package ae.gov.telvetro.smartsupplier.homescreen;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class CategoryResponse implements Parcelable {
    @SerializedName("EsmaGetUserFuncsInfo")
    private ArrayList<CategoryInfo> categories;

    public CategoryResponse() {}

    /**
     * Returns the list itself rather than a copy, so a caller's changes to it, such as
     * CategoryAdapter's sort, show up here.
     */
    public final ArrayList<CategoryInfo> getCategories() {
        return categories;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Pairs with createTypedArrayList in the Parcel constructor. A null list is written as a
        // marker and read back as null.
        dest.writeTypedList(this.categories);
    }

    protected CategoryResponse(Parcel in) {
        categories = in.createTypedArrayList(CategoryInfo.CREATOR);
    }

    public static final Parcelable.Creator<CategoryResponse> CREATOR = new Parcelable.Creator<CategoryResponse>() {
        @Override
        public CategoryResponse createFromParcel(Parcel source) {
            return new CategoryResponse(source);
        }

        @Override
        public CategoryResponse[] newArray(int size) {
            return new CategoryResponse[size];
        }
    };
}
