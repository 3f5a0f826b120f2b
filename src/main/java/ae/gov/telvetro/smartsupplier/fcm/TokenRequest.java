/*
 * Carries the fields of a push token registration, which Gson serializes under the p-prefixed
 * names given by each SerializedName annotation. The class has only setters, so its fields are
 * read only through serialization.
 */
package ae.gov.telvetro.smartsupplier.fcm;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TokenRequest {
    @SerializedName("pSessionId")
    private String sessionId;

    @SerializedName("pLoginType")
    private String loginType;

    @SerializedName("pDeviceType")
    private String deviceType;
    @SerializedName("pTokenNumber")
    private String tokenNumber;
    @SerializedName("pDeviceOsVer")
    private String deviceOsVersion;
    @SerializedName("pAppOsName")
    private String appOsName;
    @SerializedName("pDeviceId")
    private String deviceId;
    @SerializedName("pMobAppVer")
    private String appVersion;

    /**
     * Only this setter rejects null, throwing from the check. The other setters accept null, and
     * by default Gson leaves null fields out of the JSON.
     */
    public final void setDeviceType(@NotNull String mPDeviceType) {
        Intrinsics.checkParameterIsNotNull(mPDeviceType, "mPDeviceType");
        this.deviceType = mPDeviceType;
    }

    public final void setTokenNumber(String tokenNumber) {
        this.tokenNumber = tokenNumber;
    }

    public final void setDeviceOsVersion(String deviceOsVersion) {
        this.deviceOsVersion = deviceOsVersion;
    }

    public final void setAppOsName(String appOsName) {
        this.appOsName = appOsName;
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }


    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public final void setLoginType(String loginType) {
        this.loginType = loginType;
    }


}
