/*
 * Holds one terms-and-conditions version as read from JSON under the serialized keys, with getters
 * for every field except the id. It writes itself to a Parcel in a fixed order: id, version
 * number, text, summary, last update date. Any code reading that parcel must read the fields in
 * the same order.
 */
package ae.gov.telvetro.smartsupplier.termsandconditions;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

@SuppressLint("ParcelCreator")
public final class TCVersionInfo implements Parcelable {

	@SerializedName("VERSION_ID")
	private Integer versionId;

	@SerializedName("VERSION_NUMBER")
	private Float versionNumber;

	@SerializedName("VERSION_TEXT")
	private String versionText;

	@SerializedName("VERSION_SUMMARY")
	private String versionSummary;

	@SerializedName("LAST_UPDATE_DATE")
	private String lastUpdateDate;

	public final String getLastUpdateDate() {
		return this.lastUpdateDate;
	}

	public final Float getVersionNumber() {
		return this.versionNumber;
	}

	public final String getVersionSummary() {
		return this.versionSummary;
	}

	public final String getVersionText() {
		return this.versionText;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(@NotNull Parcel dest, int flags) {
		// writeValue is used for the two boxed numbers so that a null id or version number can
		// still be written.
		dest.writeValue(this.versionId);
		dest.writeValue(this.versionNumber);
		dest.writeString(this.versionText);
		dest.writeString(this.versionSummary);
		dest.writeString(this.lastUpdateDate);
	}

}
