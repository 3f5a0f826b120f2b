package app.login;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the server's session status string and turns it into the valid flag that validateSession
 * passes back.
 */
public final class SessionValidationResult   {
    @SerializedName("SESSION_STATUS")
    @Nullable
    private String status;


    /**
     * True only for the exact, case-sensitive status "V". Any other value, including null, means
     * not valid.
     */
    public final boolean isValid() {
       return Intrinsics.areEqual(status, "V");
    }

    @Override
    public boolean equals(@Nullable Object that) {
        if (this != that) {
            return that instanceof SessionValidationResult &&
                    Intrinsics.areEqual(status, ((SessionValidationResult) that).status);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return status != null ? status.hashCode() : 0;
    }

    @NotNull
    @Override
    public String toString() {
        return "ValidateSessionInfoResponse(result=" + this.status + ")";
    }

}
