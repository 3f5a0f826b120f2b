/*
 * Holds the pResult field of a JSON reply and counts it as success only when it equals Y, ignoring
 * case.
 */
package ae.gov.telvetro.smartsupplier.myaccount.model;

import com.google.gson.annotations.SerializedName;

public final class ResultModel {
    @SerializedName("pResult")
    private String result;

    public final boolean isSuccess() {
        String result = this.result;
        return result != null && result.equalsIgnoreCase("Y");
    }
}
