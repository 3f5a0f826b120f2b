/*
 * Gson model holding the server's "pResult" string for a terms-validation request. Parceling
 * writes just that one string; no CREATOR is declared, and the ParcelCreator lint check is
 * suppressed.
 */
package ae.gov.telvetro.smartsupplier.termsandconditions;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"ParcelCreator"})
public final class ValidateTermsResponse implements Parcelable {
    @SerializedName("pResult")
    private String result;

    public int describeContents() {
        return 0;
    }

    public final String getResult() {
        return this.result;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "dest");
        // A null result is written as a null string.
        parcel.writeString(this.result);
    }
}
