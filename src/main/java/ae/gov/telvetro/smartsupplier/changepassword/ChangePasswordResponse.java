/*
 * Gson model for the change-password reply: the JSON key EsmaChangePasswordResponse maps to a
 * nested EsmaChangePasswordResult whose result string the fragment compares with enum names.
 * Equality, hash and text form all come from that one field.
 */
package ae.gov.telvetro.smartsupplier.changepassword;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordResponse {

    @SerializedName("EsmaChangePasswordResponse")
    private EsmaChangePasswordResult esmaChangePasswordResponse;

    public EsmaChangePasswordResult getEsmaChangePasswordResponse() {
        return this.esmaChangePasswordResponse;
    }

    @Override
    public boolean equals(Object other) {
        // Equal when the same object, or when both nested results are equal, with null equal to
        // null; hashCode returns 0 for null to agree.
        if (this != other) {
            if (other instanceof ChangePasswordResponse) {
                ChangePasswordResponse response = (ChangePasswordResponse) other;
                if (Intrinsics.areEqual(this.esmaChangePasswordResponse, response.esmaChangePasswordResponse)) {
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
        EsmaChangePasswordResult result = this.esmaChangePasswordResponse;
        return result != null ? result.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ChangePasswordResponse(esmaChangePasswordResponse=" + this.esmaChangePasswordResponse + ")";
    }
}
