/*
 * Carries a timestamp and a service-provider name, which Gson writes under the keys timestamp and
 * serviceProvider; it has setters only.
 */
package ae.gov.telvetro.happiness;

import com.google.gson.annotations.SerializedName;

public class ServiceMetadata {

    @SerializedName("timestamp")
    private String timestamp;

    @SerializedName("serviceProvider")
    private String serviceProvider;

    public void setServiceProvider(String serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
