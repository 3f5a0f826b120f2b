/*
 * Wraps a UserProfile under the "EsmaGetMyInfoInfo" key, the middle level of the profile reply
 * that UserProfileResponse holds. Equality, hashing and printing all defer to the profile, and a
 * null profile hashes to 0.
 */
package app.profile;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfileInfo {
    public final UserProfile getProfile() {
        return this.profile;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof UserProfileInfo) {
                UserProfileInfo other = (UserProfileInfo)o;
                if (Intrinsics.areEqual(this.profile, other.profile)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        UserProfile profile = this.profile;
        return profile != null ? profile.hashCode() : 0;
    }

    @Override
    public java.lang.String toString() {
        return "UserProfileInfo(profile=" + this.profile + ")";
    }

    /**
     * Gson fills this field when parsing. If the key is absent, it stays null and getProfile
     * returns null.
     */
    @SerializedName(
            value = "EsmaGetMyInfoInfo"
    )
    private UserProfile profile;
}
