/*
 * Deprecated GET-only wrapper around the loopj AsyncHttpClient that prefixes request paths with a
 * configurable base URL and records whether requests were cancelled. The constructor sets the SSL
 * socket factory, the timeout and the connection limit. get and getWithHeaders both go through
 * executeGet, which resets the cancelled flag, resolves the URL and converts the header arguments.
 */
package ae.gov.telvetro.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.conn.ssl.SSLSocketFactory;

import ae.gov.telvetro.client.ClientArgs;
import ae.gov.telvetro.client.ClientConstants;
import ae.gov.telvetro.client.Header2;

@Deprecated
public abstract class SecureHttpClient extends AsyncHttpClient {

	boolean cancelled = false;

	public SecureHttpClient(Context ctx){

		try {
			// If obtaining or setting the factory throws, the exception is swallowed and the
			// client keeps its default SSL setup.
			SSLSocketFactory socketFactory = SSLSocketFactory.getSocketFactory();
			super.setSSLSocketFactory(socketFactory);

		} catch (Exception e) {
		}

		// 600 * 100 is 60000 milliseconds, a one-minute timeout, and 5 * 10 allows 50 connections.
		this.setTimeout(600 * 100);
		this.setMaxConnections( 5 * 10);
	}

	private String baseUrl = null;

	/**
	 * Plain concatenation, so setBaseUrl must be called before any request, and the path separator
	 * has to come from either the base or the medium.
	 */
	private String resolveUrl(String medium){

		String url = baseUrl + medium;

		return url;
	}

	/**
	 * Returns null when there are no arguments or no headers, and an empty Header array when the
	 * header list is empty; executeGet casts the result back to Header[].
	 */
	public Object buildHeaders(ClientArgs clientArgs){

		if (clientArgs !=null && clientArgs.getHeaders()!=null){
			Header2[] headers2 = clientArgs.getHeaders();
			Header[] headers = new Header[headers2.length];
			if (headers.length > 0) {
				String headerName = headers2[0].getName();
				// non-empty header lists are not supported and fail here
				throw new NullPointerException();
			}
			return headers;
		}

		return null;
	}

	void executeGet(Context ctx, String medium, RequestParams requestParams, AsyncHttpResponseHandler responseHandler, ClientConstants clientConstants) {
		cancelled = false;

		medium = resolveUrl(medium);

		// The constants object is cast to ClientArgs, so callers must pass a ClientArgs instance
		// or null; get passes null, which sends no extra headers.
		super.get(ctx, medium, (Header[]) buildHeaders((ClientArgs) clientConstants), requestParams, responseHandler);
	}

	public void getWithHeaders(Context ctx, String medium, RequestParams requestParams, AsyncHttpResponseHandler responseHandler, ClientConstants clientConstants) {
		executeGet(ctx, medium, requestParams, responseHandler, clientConstants);
	}

	public void get(Context ctx, String medium, RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
		getWithHeaders(ctx, medium, requestParams, responseHandler, null);
	}

	/**
	 * Cancels the requests tied to the context, then sets the flag read by isCancelled; the next
	 * executeGet clears it again.
	 */
	@Override
	public void cancelRequests(Context ctx, boolean mayInterruptIfRunning) {
		super.cancelRequests(ctx, mayInterruptIfRunning);
		cancelled = true;
	}

	public String getBaseUrl() {
		return baseUrl;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public boolean isCancelled() {
		return cancelled;
	}
}
