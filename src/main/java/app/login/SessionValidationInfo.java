/*
 * Middle level of a session-validation reply. It holds the status object found under
 * "EsmaValidateSessionInfo", which may be null when that key is absent. Equality and hashing pass
 * through to the nested result.
 */
package app.login;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SessionValidationInfo   {

    @SerializedName("EsmaValidateSessionInfo")
    @Nullable
    private SessionValidationResult response;

    public final SessionValidationResult getResponse() {
        return response;
    }

    @Override
    public boolean equals(@Nullable Object that) {
        if (this != that) {
            return that instanceof SessionValidationInfo &&
                    Intrinsics.areEqual(response, ((SessionValidationInfo) that).response);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return response != null ? response.hashCode() : 0;
    }

    @NotNull
    @Override
    public String toString() {
        return "ValidateSessionInfo(response=" + this.response + ")";
    }

}
