/*
 * Holds the fields of an encrypted-login reply as Gson reads them from JSON keys prefixed with
 * "p". Every field is nullable and stays null when its key is absent. Only five fields have
 * getters, and LoginManager.buildSession uses those to fill a UserSession. equals, hashCode and
 * toString cover all seventeen fields, so two replies compare equal only when every field matches.
 */
package app.login;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class LoginInfo  {
    /**
     * buildSession searches this code for the letters Y, E and L to set the supplier and logged-in
     * flags.
     */
    @SerializedName("apiResult")
    @Nullable
    private String apiResult;
    /**
     * Copied into UserSession as the session id. validateSession later sends it back to the
     * server.
     */
    @SerializedName("pSessionId")
    @Nullable
    private String sessionId;
    @SerializedName("pSessionType")
    @Nullable
    private String sessionType;
    @SerializedName("pPerPartyId")
    @Nullable
    private String perPartyId;
    @SerializedName("pVendorId")
    @Nullable
    private String vendorId;
    @SerializedName("pVendorEname")
    @Nullable
    private String vendorEname;
    @SerializedName("pVendorAname")
    @Nullable
    private String vendorAname;
    @SerializedName("pExtra1")
    @Nullable
    private String extra1;
    /**
     * The only numeric field with a getter. buildSession copies it into UserSession as the user
     * type.
     */
    @SerializedName("pExtra2")
    @Nullable
    private Integer extra2;
    @SerializedName("pExtra3")
    @Nullable
    private Integer extra3;
    @SerializedName("pExtra4")
    @Nullable
    private Integer extra4;
    @SerializedName("pExtra5")
    @Nullable
    private Integer extra5;
    @SerializedName("pExtra6")
    @Nullable
    private Integer extra6;
    @SerializedName("pExtra7")
    @Nullable
    private Integer extra7;
    @SerializedName("pExtra8")
    @Nullable
    private Integer extra8;
    @SerializedName("pExtra9")
    @Nullable
    private Integer extra9;
    @SerializedName("pExtra10")
    @Nullable
    private Integer extra10;

    @Nullable
    public final String getApiResult() {
        return apiResult;
    }

    @Nullable
    public final Integer getExtra2() {
        return extra2;
    }

    @Nullable
    public final String getSessionId() {
        return this.sessionId;
    }

    @Nullable
    public final String getPerPartyId() {
        return this.perPartyId;
    }

    @Nullable
    public final String getVendorId() {
        return this.vendorId;
    }

    /**
     * Each field goes through Intrinsics.areEqual, so two null fields count as equal. The chain
     * stops at the first field that differs.
     */
    @Override
    public boolean equals(@Nullable Object that) {
        if (this != that) {
            return that instanceof LoginInfo &&
                    Intrinsics.areEqual(apiResult, ((LoginInfo) that).apiResult) &&
                    Intrinsics.areEqual(sessionId, ((LoginInfo) that).sessionId) &&
                    Intrinsics.areEqual(sessionType, ((LoginInfo) that).sessionType) &&
                    Intrinsics.areEqual(perPartyId, ((LoginInfo) that).perPartyId) &&
                    Intrinsics.areEqual(vendorId, ((LoginInfo) that).vendorId) &&
                    Intrinsics.areEqual(vendorEname, ((LoginInfo) that).vendorEname) &&
                    Intrinsics.areEqual(vendorAname, ((LoginInfo) that).vendorAname) &&
                    Intrinsics.areEqual(extra1, ((LoginInfo) that).extra1) &&
                    Intrinsics.areEqual(extra2, ((LoginInfo) that).extra2) &&
                    Intrinsics.areEqual(extra3, ((LoginInfo) that).extra3) &&
                    Intrinsics.areEqual(extra4, ((LoginInfo) that).extra4) &&
                    Intrinsics.areEqual(extra5, ((LoginInfo) that).extra5) &&
                    Intrinsics.areEqual(extra6, ((LoginInfo) that).extra6) &&
                    Intrinsics.areEqual(extra7, ((LoginInfo) that).extra7) &&
                    Intrinsics.areEqual(extra8, ((LoginInfo) that).extra8) &&
                    Intrinsics.areEqual(extra9, ((LoginInfo) that).extra9) &&
                    Intrinsics.areEqual(extra10, ((LoginInfo) that).extra10);
        } else {
            return true;
        }
    }

    /**
     * Standard 31-multiplier hash over all seventeen fields in declaration order. A null field
     * adds 0, and int overflow wraps without error. The last field is added without a final
     * multiply. So two objects that differ only in extra10, 5 against 6, have hashes that differ
     * by exactly 1.
     */
    @Override
    public int hashCode() {
        String apiResult = this.apiResult;
        int result = (apiResult != null ? apiResult.hashCode() : 0) * 31;
        String sessionId = this.sessionId;
        result = (result + (sessionId != null ? sessionId.hashCode() : 0)) * 31;
        String sessionType = this.sessionType;
        result = (result + (sessionType != null ? sessionType.hashCode() : 0)) * 31;
        String perPartyId = this.perPartyId;
        result = (result + (perPartyId != null ? perPartyId.hashCode() : 0)) * 31;
        String vendorId = this.vendorId;
        result = (result + (vendorId != null ? vendorId.hashCode() : 0)) * 31;
        String vendorEname = this.vendorEname;
        result = (result + (vendorEname != null ? vendorEname.hashCode() : 0)) * 31;
        String vendorAname = this.vendorAname;
        result = (result + (vendorAname != null ? vendorAname.hashCode() : 0)) * 31;
        String extra1 = this.extra1;
        result = (result + (extra1 != null ? extra1.hashCode() : 0)) * 31;
        Integer extra2 = this.extra2;
        result = (result + (extra2 != null ? extra2.hashCode() : 0)) * 31;
        Integer extra3 = this.extra3;
        result = (result + (extra3 != null ? extra3.hashCode() : 0)) * 31;
        Integer extra4 = this.extra4;
        result = (result + (extra4 != null ? extra4.hashCode() : 0)) * 31;
        Integer extra5 = this.extra5;
        result = (result + (extra5 != null ? extra5.hashCode() : 0)) * 31;
        Integer extra6 = this.extra6;
        result = (result + (extra6 != null ? extra6.hashCode() : 0)) * 31;
        Integer extra7 = this.extra7;
        result = (result + (extra7 != null ? extra7.hashCode() : 0)) * 31;
        Integer extra8 = this.extra8;
        result = (result + (extra8 != null ? extra8.hashCode() : 0)) * 31;
        Integer extra9 = this.extra9;
        result = (result + (extra9 != null ? extra9.hashCode() : 0)) * 31;
        Integer extra10 = this.extra10;
        return result + (extra10 != null ? extra10.hashCode() : 0);
    }

    @NotNull
    @Override
    public String toString() {
        // The labels use the JSON key names, not the Java field names.
        return "EsmaLoginResponse(apiResult=" + this.apiResult + ", pSessionId=" + this.sessionId + ", pSessionType=" + this.sessionType + ", pPerPartyId=" + this.perPartyId + ", pVendorId=" + this.vendorId + ", pVendorEname=" + this.vendorEname + ", pVendorAname=" + this.vendorAname + ", pExtra1=" + this.extra1 + ", pExtra2=" + this.extra2 + ", pExtra3=" + this.extra3 + ", pExtra4=" + this.extra4 + ", pExtra5=" + this.extra5 + ", pExtra6=" + this.extra6 + ", pExtra7=" + this.extra7 + ", pExtra8=" + this.extra8 + ", pExtra9=" + this.extra9 + ", pExtra10=" + this.extra10 + ")";
    }
}
