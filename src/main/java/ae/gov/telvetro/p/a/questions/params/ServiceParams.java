/*
 * Request body for QuestionClient.fetchQuestions, serialized by toJson4. Only the app name,
 * channel and provider code have setters. The center, counter and desk point ids stay null and
 * Gson's defaults leave them out, so a body with only the provider set reads
 * {"serviceProviderCode":"X"}.
 */
package ae.gov.telvetro.p.a.questions.params;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

public class ServiceParams {

    @SerializedName("serviceProviderCode")
    private String serviceProviderCode;
    @SerializedName("serviceChannel")
    private String serviceChannel;

    @SerializedName("serviceCenterId")
    private String serviceCenterId;

    @SerializedName("serviceCounterId")
    private String serviceCounterId;

    @SerializedName("serviceDeskPointId")
    private String serviceDeskPointId;

    @SerializedName("appName")
    private String appName;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setServiceChannel(String serviceChannel) {
        this.serviceChannel = serviceChannel;
    }

    public void setServiceProviderCode(String serviceProviderCode) {
        this.serviceProviderCode = serviceProviderCode;
    }

    public String toJson4() {
        return new GsonBuilder().create().toJson(this);
    }
}
