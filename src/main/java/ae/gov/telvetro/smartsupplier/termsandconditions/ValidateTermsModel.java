/*
 * Gson model for the "EsmaValidateTermsResponse" object in a terms-validation reply, holding only
 * the nested ValidateTermsResponse. Parceling writes that nested object; no CREATOR is declared,
 * which the suppressed ParcelCreator lint check allows.
 */
package ae.gov.telvetro.smartsupplier.termsandconditions;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"ParcelCreator"})
public final class ValidateTermsModel implements Parcelable {
    @SerializedName("EsmaValidateTermsResponse")
    private ValidateTermsResponse response;

    public int describeContents() {
        return 0;
    }

    public final ValidateTermsResponse getResponse() {
        return this.response;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "dest");
        // writeParcelable also writes the nested object's class name, and a null response is
        // written as a null marker.
        parcel.writeParcelable(this.response, i);
    }
}
