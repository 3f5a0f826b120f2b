package ae.gov.belvatro.journeyflow.model.upload;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the server's answer to a journey upload or delete: whether it succeeded and the id given to an uploaded attachment.
 */
public class UploadResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("attachmentId")
    private String attachmentId;

    public boolean isSuccess() {
        return success;
    }

    public String getAttachmentId() {
        return attachmentId;
    }
}
