/*
 * Wraps a single "url" string from JSON and returns it as parsed, possibly null.
 */
package ae.gov.belvatro.journeyflow.model.media;

import com.google.gson.annotations.SerializedName;

public class MediaLink {
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
