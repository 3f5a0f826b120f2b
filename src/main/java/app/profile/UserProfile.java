/*
 * Models the user profile record inside the profile reply, mapping upper-case JSON keys to fields
 * through Gson's SerializedName. The constructor requires every string to be non-null. equals,
 * hashCode and toString compare, hash and print all ten fields. The nested helper reads the
 * profile currently held by the UserProfileService singleton.
 */
package app.profile;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserProfile {
    /**
     * A reply without VENDOR_ID leaves this int at 0, because a primitive cannot hold null.
     */
    @SerializedName(value = "VENDOR_ID")
    private final int vendorId;
    @SerializedName(value = "PARTY_NAME")
    private final String partyName;
    @SerializedName(value = "PERSON_FIRST_NAME")
    private final String firstName;
    @SerializedName(value = "PERSON_LAST_NAME")
    private final String lastName;
    @SerializedName(value = "EMAIL_ADDRESS")
    private final String emailAddress;
    @SerializedName(value = "PRIMARY_PHONE_NUMBER")
    private final String primaryPhoneNumber;
    @SerializedName(value = "VENDOR_NAME")
    private final String vendorName;
    @SerializedName(value = "JOB_TITLE")
    private final String jobTitle;
    @SerializedName(value = "FAX_AREA_CODE")
    private final String areaCode;

    /**
     * UserProfileHelper.getCurrentEmail reads the address through this getter.
     */
    public final String getEmailAddress() {
        return emailAddress;
    }

    @SerializedName(
        value = "FAX"
    )
    private final String fax;

    public static final class UserProfileHelper {

        private UserProfileHelper() {
        }

        public UserProfileHelper(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns null when no profile is stored yet, for example before fetchProfile succeeds. It
         * throws from getInstance if the service singleton was never set.
         */
        public final String getCurrentEmail() {
            UserProfileService service = UserProfileService.Companion.getInstance();
            UserProfile profile = service.getProfile();
            return profile != null ? profile.getEmailAddress() : null;
        }

    }

    /**
     * Each string check throws on null, so code that builds a profile by hand must pass a value
     * for every field. vendorId is an int and gets no check.
     */
    public UserProfile(int vendorId, String partyName, String firstName, String lastName, String emailAddress, String primaryPhoneNumber, String vendorName, String jobTitle, String areaCode, String fax) {

        Intrinsics.checkParameterIsNotNull(partyName, "partyName");
        Intrinsics.checkParameterIsNotNull(firstName, "firstName");
        Intrinsics.checkParameterIsNotNull(lastName, "lastName");
        Intrinsics.checkParameterIsNotNull(emailAddress, "emailAddress");
        Intrinsics.checkParameterIsNotNull(primaryPhoneNumber, "primaryPhoneNumber");
        Intrinsics.checkParameterIsNotNull(vendorName, "vendorName");
        Intrinsics.checkParameterIsNotNull(jobTitle, "jobTitle");
        Intrinsics.checkParameterIsNotNull(areaCode, "areaCode");
        Intrinsics.checkParameterIsNotNull(fax, "fax");
        this.vendorId = vendorId;
        this.partyName = partyName;
        this.firstName = firstName;
        this.lastName = lastName;
        this.emailAddress = emailAddress;
        this.primaryPhoneNumber = primaryPhoneNumber;
        this.vendorName = vendorName;
        this.jobTitle = jobTitle;
        this.areaCode = areaCode;
        this.fax = fax;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once. Otherwise the other object must be a UserProfile
        // with an equal vendorId and all nine strings equal, compared null-tolerantly through
        // Intrinsics.areEqual.
        if (this != o) {
            if (o instanceof UserProfile) {
                UserProfile other = (UserProfile) o;
                if (vendorId == other.vendorId && Intrinsics.areEqual(partyName, other.partyName)
                        && Intrinsics.areEqual(firstName, other.firstName) && Intrinsics.areEqual(lastName, other.lastName)
                        && Intrinsics.areEqual(emailAddress, other.emailAddress)
                        && Intrinsics.areEqual(primaryPhoneNumber, other.primaryPhoneNumber)
                        && Intrinsics.areEqual(vendorName, other.vendorName) && Intrinsics.areEqual(jobTitle, other.jobTitle)
                        && Intrinsics.areEqual(areaCode, other.areaCode) && Intrinsics.areEqual(fax, other.fax)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A multiply-by-31 chain over the fields in declaration order: vendorId ends up multiplied
        // by 31 nine times, partyName eight times, and so on down to fax, which is added last with
        // no multiplier. int overflow simply wraps. Null strings count as 0, since Gson can fill
        // an instance without running the constructor and leave absent fields null.
        int result = vendorId * 31;
        result = (result + (partyName != null ? partyName.hashCode() : 0)) * 31;
        result = (result + (firstName != null ? firstName.hashCode() : 0)) * 31;
        result = (result + (lastName != null ? lastName.hashCode() : 0)) * 31;
        result = (result + (emailAddress != null ? emailAddress.hashCode() : 0)) * 31;
        result = (result + (primaryPhoneNumber != null ? primaryPhoneNumber.hashCode() : 0)) * 31;
        result = (result + (vendorName != null ? vendorName.hashCode() : 0)) * 31;
        result = (result + (jobTitle != null ? jobTitle.hashCode() : 0)) * 31;
        result = (result + (areaCode != null ? areaCode.hashCode() : 0)) * 31;
        return result + (fax != null ? fax.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The label is spelled vendorID, not vendorId, so any text matching against this output
        // must use that spelling.
        return "UserProfile(vendorID=" + vendorId + ", partyName=" + partyName + ", firstName=" + firstName
                + ", lastName=" + lastName + ", emailAddress=" + emailAddress + ", primaryPhoneNumber="
                + primaryPhoneNumber + ", vendorName=" + vendorName + ", jobTitle=" + jobTitle + ", areaCode="
                + areaCode + ", fax=" + fax + ")";
    }

    /**
     * Shared helper instance, used as UserProfile.helper.getCurrentEmail().
     */
    public static final UserProfileHelper helper = new UserProfileHelper((DefaultConstructorMarker) null);
}
