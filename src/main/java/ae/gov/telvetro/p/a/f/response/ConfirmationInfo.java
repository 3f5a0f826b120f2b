/*
 * Gson-deserialized confirmation block of a ConfirmationResponse, carrying transaction, status and
 * point identifiers; only statusCode can be read, and it is null when the JSON lacks that field.
 */
package ae.gov.telvetro.p.a.f.response;

import com.google.gson.annotations.SerializedName;

public class ConfirmationInfo{

        @SerializedName("transactionID")
        private String transactionId;

        @SerializedName("statusCode")
        private String statusCode;

        @SerializedName("statusDescription")
        private String statusDescription;

        @SerializedName("applicationID")
        private String applicationId;

        @SerializedName("serviceDeskPointID")
        private String serviceDeskPointId;

        public String getStatusCode() {
            return statusCode;
        }
    }
