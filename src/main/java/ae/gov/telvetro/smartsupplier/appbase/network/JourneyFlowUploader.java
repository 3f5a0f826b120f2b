/*
 * Posts an entity to this service's base URL joined with a relative path through
 * JourneyBaseService.post. UploadResponseHandler passes AsyncHttpResponseHandler results on to a
 * JourneyCallback.
 */
package ae.gov.telvetro.smartsupplier.appbase.network;

import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.business.JourneyBaseService;
import ae.gov.belvatro.journeyflow.business.JourneyCallback;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;

import kotlin.text.Charsets;

public final class JourneyFlowUploader extends JourneyBaseService {
    public JourneyFlowUploader(Context context, String baseUrl) {
        super(context, baseUrl);
    }

    public final void upload(Context context, String url, HttpEntity entity, String contentType, JourneyCallback handler) {
        UploadResponseHandler responseHandler = new UploadResponseHandler(handler);
        StringBuilder urlBuilder = new StringBuilder();
        // The two parts are joined with no separator, so a base URL without a trailing slash needs
        // a path that starts with one.
        this.post(context, urlBuilder.append(this.getBaseUrl()).append(url).toString(), entity, contentType, responseHandler);
    }

    public static final class UploadResponseHandler extends AsyncHttpResponseHandler {
        final JourneyCallback callback;

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // Only the response body goes on to the callback; the status code and headers are
            // dropped.
            this.callback.onSuccess(responseBody);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // The callback receives only the Throwable, before anything else in this method runs.
            this.callback.onFailure(error);
            RequestParams2 params = new RequestParams2();
            if (error == null) {
                throw new NullPointerException();
            }

            params.add("exception", error.getMessage());
            if (responseBody != null) {
                params.add("responseBody", new String(responseBody, Charsets.UTF_8));
            }
        }

        UploadResponseHandler(JourneyCallback callback) {
            this.callback = callback;
        }
    }
}
