/*
 * Gson field mapping for the transaction block of SubmitRequest; it has no setters, so a new
 * instance serializes only result, as 0, because Gson omits the null string fields by default.
 */
package ae.gov.telvetro.p.a.f.request;

import com.google.gson.annotations.SerializedName;

public class TransactionRequest {

        @SerializedName("transactionID")
        private String transactionId;

        @SerializedName("gessEnabled")
        private String gessEnabled;

        @SerializedName("serviceCode")
        private String serviceCode;

        @SerializedName("serviceDescription")
        private String serviceDescription;

    @SerializedName("channel")
    private String channel;

        @SerializedName("result")
        private int result;

        @SerializedName("notes")
        private String notes;
    }
