/*
 * Holds the raw pResult string of the update-terms reply and returns it unchanged, without reading
 * it as success or failure. When parcelled it writes that one string.
 */
package ae.gov.telvetro.smartsupplier.termsandconditions;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

@SuppressLint("ParcelCreator")
public final class UpdateTermsResponse implements Parcelable {

	@SerializedName("pResult")
	private String result;

	public final String getResult() {
		return this.result;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(@NotNull Parcel dest, int flags) {
		dest.writeString(this.result);
	}

}
