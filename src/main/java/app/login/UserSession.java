/*
 * Mutable holder for the signed-in user's state. LoginManager creates it, and a new instance is a
 * guest with every other field unset. buildSession fills it through the setters after a supplier
 * login. The name, user id, profile name, phone number and verified fields have getters but no
 * setters, so they keep their defaults (null or false).
 */
package app.login;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class UserSession   {
    private String apiResult;
    /**
     * The only field marked non-null. The constructor sets it to GUEST, and the setter rejects
     * null.
     */
    @NotNull
    private LoginType loginType;
    private String partyId;
    private String sessionId;
    private String vendorId;

    /**
     * Taken from LoginInfo's extra2 during a supplier login.
     */
    private Integer userType;
    private String userName;
    /**
     * Derived from apiResult containing Y or E, not read directly from the reply.
     */
    private boolean supplier;
    /**
     * Derived from apiResult containing L. A freshly built session is false until a supplier login
     * sets it.
     */
    private boolean loggedIn;
    private String name;
    private String userId;
    private String profileName;
    private String phoneNumber;
    private boolean verified;

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getUserId() {
        return this.userId;
    }

    @Nullable
    public final String getProfileName() {
        return this.profileName;
    }

    @Nullable
    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final boolean isVerified() {
        return this.verified;
    }

    @Nullable
    public final String getApiResult() {
        return this.apiResult;
    }

    @NotNull
    public final LoginType getLoginType() {
        return this.loginType;
    }

    @Nullable
    public final String getPartyId() {
        return this.partyId;
    }

    @Nullable
    public final Integer getUserType() {
        return this.userType;
    }


    @Nullable
    public final String getUserName() {
        return userName;
    }

    public final boolean isSupplier() {
        return this.supplier;
    }

    @Nullable
    public final String getSessionId() {
        return this.sessionId;
    }

    @Nullable
    public final String getVendorId() {
        return this.vendorId;
    }

    public final boolean isLoggedIn() {
        return this.loggedIn;
    }

    public final void setApiResult(@Nullable String apiResult) {
        this.apiResult = apiResult;
    }

    /**
     * Throws on null, which keeps the non-null login type.
     */
    public final void setLoginType(@NotNull LoginType loginType) {
        Intrinsics.checkParameterIsNotNull(loginType, "<set-?>");
        this.loginType = loginType;
    }

    public final void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public final void setPartyId(@Nullable String partyId) {
        this.partyId = partyId;
    }


    public final void setUserType(@Nullable Integer userType) {
        this.userType = userType;
    }


    public final void setUserName(@Nullable String userName) {
        this.userName = userName;
    }


    public final void setSupplier(boolean supplier) {
        this.supplier = supplier;
    }

    public final void setSessionId(@Nullable String sessionId) {
        this.sessionId = sessionId;
    }

    public final void setVendorId(@Nullable String vendorId) {
        this.vendorId = vendorId;
    }

    /**
     * Every session starts as a guest with no ids. LoginManager and GUEST login both rely on this
     * default.
     */
    public UserSession() {
        this.loginType = LoginType.GUEST;
    }

}
