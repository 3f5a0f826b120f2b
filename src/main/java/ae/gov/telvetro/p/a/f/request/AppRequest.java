/*
 * Gson-serialized description of the calling app, sent as the application part of SubmitRequest.
 * platform and type carry fixed defaults, the constructor fills id, url and result, and version is
 * set separately.
 */
package ae.gov.telvetro.p.a.f.request;

import com.google.gson.annotations.SerializedName;

public class AppRequest{

        @SerializedName("applicationID")
        private String applicationId;

        @SerializedName("version")
        private String version;

        @SerializedName("platform")
        private String platform="ANDROID";

        @SerializedName("type")
        private String type="SMARTAPP";

        @SerializedName("url")
        private String url;

        @SerializedName("result")
        private int result;

        @SerializedName("notes")
        private String notes;


    /**
     * This class never sets notes, so Gson's default skipping of null fields leaves it out of the
     * JSON.
     */
    public AppRequest(String applicationId, String url, int result) {
        setApplicationId(applicationId);
        setUrl(url);
        setResult(result);
    }

    public void setApplicationId(String applicationId) {
            this.applicationId = applicationId;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVersion(String version) {
            this.version = version;
        }
}
