/*
 * Gson field mapping for the serviceDeskPoint block of SubmitRequest; it has no constructor or
 * setters, so a new instance serializes as just result 0, because Gson skips null strings by
 * default.
 */
package ae.gov.telvetro.p.a.f.request;

import com.google.gson.annotations.SerializedName;

public class ServiceDeskPointRequest {

        @SerializedName("deviceID")
        private String deviceId;

        @SerializedName("serviceDeskPointID")
        private String serviceDeskPointId;

        @SerializedName("gps")
        private String gps;

        @SerializedName("serviceDescription")
        private String serviceDescription;

        @SerializedName("result")
        private int result;

        @SerializedName("notes")
        private String notes;
    }
