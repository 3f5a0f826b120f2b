/*
 * Holds the status string of a forgot-password reply, read by Gson from "pResult", and reduces it
 * to a success flag.
 */
package app.config;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ForgetPasswordResult  {

    @SerializedName("pResult")
    private String result;

    /**
     * True only for the exact, case-sensitive text "SUCCESS". Lower-case "success", a different
     * word or a null status all give false.
     */
    public final boolean isSuccess() {
        return Intrinsics.areEqual(result, "SUCCESS");
    }

    @Override
    public boolean equals(@Nullable Object that) {
        if (this != that) {
            return that instanceof ForgetPasswordResult &&
                    Intrinsics.areEqual(result, ((ForgetPasswordResult) that).result);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return result != null ? result.hashCode() : 0;
    }

    @NotNull
    @Override
    public String toString() {
        return "EsmaForgetPasswordResponse(result=" + this.result + ")";
    }
}
