/*
 * Gson-mapped document link holding a display name, a URL and a raw JSON object of
 * uaepassParameters.
 */
package ae.gov.belvatro.journeyflow.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class DocumentLink {
    @SerializedName("documentName")
    private String documentName;
    @SerializedName("url")
    private String url;
    /**
     * Kept as a Gson JsonObject tree, so any nested structure passes through without a model
     * class; null when absent.
     */
    @SerializedName("uaepassParameters")
    private JsonObject uaepassParameters;

    public String getDocumentName() {
        return documentName;
    }

    public JsonObject getUaepassParameters() {
        return uaepassParameters;
    }

    public String getUrl() {
        return url;
    }
}
