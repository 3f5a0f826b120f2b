/*
 * Uploads an HttpEntity to the smart supplier host through a JourneyFlowUploader that sends the
 * given Authorization token. The response bytes are written to app storage under fileName by
 * FileStorage. The outcome reaches the caller's Handler.Callback as a Message: what 1 with the
 * saved File in obj, or what 0 on failure.
 */
package ae.gov.telvetro.smartsupplier.appbase.network;

import ae.gov.telvetro.network.ApiCallHandler;
import ae.gov.telvetro.smartsupplier.appbase.common.AppConfig;
import ae.gov.belvatro.journeyflow.business.JourneyCallback;
import ae.gov.belvatro.journeyflow.utils.FileStorage;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cz.msebera.android.httpclient.HttpEntity;

import java.io.File;

public final class FileUploadRequester extends ApiCallHandler {
    public final void uploadFile(Context context, String url, String fileName, String authorizationToken, HttpEntity entity, String contentType, Handler.Callback callback) {
        String hostUrl = AppConfig.Companion.getInstance().getSmartSupplierHostUrl();
        // With no host URL configured it throws NullPointerException before any request starts.
        if (hostUrl != null) {
            JourneyFlowUploader uploader = new JourneyFlowUploader(context, hostUrl);
            // The uploader's headers are cleared before the token is added under Authorization.
            uploader.removeAllHeaders();
            uploader.addHeader("Authorization", authorizationToken);
            SavedImageCallback savedImageCallback = new SavedImageCallback(context, fileName, callback);
            uploader.upload(context, url, entity, contentType, savedImageCallback);
        } else {
            throw new NullPointerException();
        }
    }

    // Stores the returned bytes under the file name and reports the saved file (what = 1) or a failure (what = 0)
    public static final class SavedImageCallback implements JourneyCallback {
        /**
         * Context and file name are kept so the response can be written to storage when it
         * arrives.
         */
        final Context context;
        final String fileName;
        final Handler.Callback callback;

        @Override
        public void onFailure(Throwable throwable) {
            Message message = new Message();
            // The failure message carries neither the Throwable nor an obj, so the caller can only
            // tell that the upload or save failed.
            message.what = 0;
            this.callback.handleMessage(message);
        }

        @Override
        public void onSuccess(byte[] image) {
            // The path is built even when the write fails, but the File is attached only when
            // writeBytes returned true.
            boolean fileSaved = FileStorage.writeBytes(this.context, this.fileName, image);
            String filePath = FileStorage.getFilePath(this.context, this.fileName);
            File imageFile = new File(filePath);
            Message message = new Message();
            if (fileSaved) {
                message.obj = imageFile;
                message.what = 1;
            } else {
                message.what = 0;
            }

            // The callback gets exactly one message per response, on either the saved or the
            // failed branch.
            this.callback.handleMessage(message);
        }

        SavedImageCallback(Context context, String fileName, Handler.Callback callback) {
            this.context = context;
            this.fileName = fileName;
            this.callback = callback;
        }
    }
}
