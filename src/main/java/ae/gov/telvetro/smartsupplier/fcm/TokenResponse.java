/*
 * Holds the result string that Gson reads from the pResult member of a token response.
 */
package ae.gov.telvetro.smartsupplier.fcm;

import com.google.gson.annotations.SerializedName;

public final class TokenResponse {
    @SerializedName("pResult")
    private String result;

    public final String getResult() {
        return this.result;
    }
}
