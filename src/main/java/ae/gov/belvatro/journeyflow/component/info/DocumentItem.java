/*
 * Gson model for a document entry, holding texts, a Status, a link and a document name. Unlike the
 * other item types, title, url and value have setters, so callers can change these after parsing
 * while the rest stay as received.
 */
package ae.gov.belvatro.journeyflow.component.info;

import com.google.gson.annotations.SerializedName;

public class DocumentItem{

    @SerializedName("title")
    private String title;
    @SerializedName("detail")
    private String detail;
    @SerializedName("icon")
    private String icon;

    /**
     * This is null when the JSON holds a status other than GRANTED or EXPIRED, so readers of
     * getStatus must handle null.
     */
    @SerializedName("status")
    private Status status;


    @SerializedName("subDetail")
    private String subDetail;
    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private String value;
    @SerializedName("url")
    private String url;

    @SerializedName("documentName")
    private String documentName;

    @SerializedName("description")
    private String description;

    public String getDescription() {
        return description;
    }

    public String getDetail() {
        return detail;
    }

    public String getDocumentName() {
        return documentName;
    }

    public String getName() {
        return name;
    }

    public Status getStatus() {
        return status;
    }

    public String getSubDetail() {
        return subDetail;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getValue() {
        return value;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
