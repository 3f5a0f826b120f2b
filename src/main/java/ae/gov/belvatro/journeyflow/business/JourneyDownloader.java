/*
 * Fetches a URL's raw bytes with the inherited asynchronous get and hands the outcome to a
 * JourneyCallback. The base URL comes from the JourneyBaseService constructor, and callers such as
 * JourneyManager set headers on the instance before calling download.
 */
package ae.gov.belvatro.journeyflow.business;

import ae.gov.telvetro.utils.RequestParams2;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

class JourneyDownloader extends JourneyBaseService {

    JourneyDownloader(Context context, String baseUrl) {
        super(context, baseUrl);
    }

    /**
     * Sends no request parameters. On success the body bytes go straight to the callback. On
     * failure only the Throwable is passed on; the status code, headers and any error body are not
     * given to the callback.
     */
    void download(Context context, String url, final JourneyCallback callback) {
        get(context, url, null, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                callback.onSuccess(responseBody);
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                RequestParams2 params = null;
                callback.onFailure(error);
                params = new RequestParams2();
                params.add("exception", error.getMessage());
                if (responseBody != null)
                    params.add("responseBody", new String(responseBody));
            }

        });
    }
}
