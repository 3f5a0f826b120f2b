/*
 * Gson target for a reply that pairs a ServiceMetadata header with a ConfirmationInfo; only the
 * confirmation is exposed, and it is null when the JSON lacks it.
 */
package ae.gov.telvetro.p.a.f.response;

import ae.gov.telvetro.happiness.Response2;
import ae.gov.telvetro.happiness.ServiceMetadata;

import com.google.gson.annotations.SerializedName;

public class ConfirmationResponse implements Response2 {

    @SerializedName("header")
    private ServiceMetadata header;

    @SerializedName("confirmation")
    private ConfirmationInfo confirmation;

    public ConfirmationInfo getConfirmation() {
        return confirmation;
    }


}
