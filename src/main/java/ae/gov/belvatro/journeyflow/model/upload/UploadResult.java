package ae.gov.belvatro.journeyflow.model.upload;

import android.content.Intent;

/**
 * Bus event carrying an activity result back to the upload components: the request code it
 * answers (500 for a browsed document, others for the camera) and the returned intent, which may
 * be null.
 */
public class UploadResult {

    private final int resultCode;
    private final Intent data;

    public UploadResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
