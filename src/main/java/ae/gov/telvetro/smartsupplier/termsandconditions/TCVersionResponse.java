/*
 * Middle layer of the terms-version reply, holding the TCVersionInfo under its key. When parcelled
 * it writes only that nested object with writeParcelable, passing the flags through.
 */
package ae.gov.telvetro.smartsupplier.termsandconditions;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

@SuppressLint("ParcelCreator")
public final class TCVersionResponse implements Parcelable {

	@SerializedName("EsmaGetTcVersionInfo")
	private TCVersionInfo versionInfo;

	public final TCVersionInfo getVersionInfo() {
		return this.versionInfo;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(@NotNull Parcel dest, int flags) {
		dest.writeParcelable(this.versionInfo, flags);
	}

}
