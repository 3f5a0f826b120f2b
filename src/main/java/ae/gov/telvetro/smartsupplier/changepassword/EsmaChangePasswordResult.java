/*
 * Gson model holding the pResult string of the change-password reply; getResult returns it as
 * parsed, and it may be null.
 */
package ae.gov.telvetro.smartsupplier.changepassword;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EsmaChangePasswordResult {
    @SerializedName("pResult")
    private String result;

    public final String getResult() {
        return this.result;
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hash follow the single result string, with null equal to null and hashing
        // to 0; toString prints it under the pResult key.
        if (this != other) {
            if (other instanceof EsmaChangePasswordResult) {
                EsmaChangePasswordResult otherResult = (EsmaChangePasswordResult) other;
                if (Intrinsics.areEqual(this.result, otherResult.result)) {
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
        String value = this.result;
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "EsmaChangePasswordResponse(pResult=" + this.result + ")";
    }
}
