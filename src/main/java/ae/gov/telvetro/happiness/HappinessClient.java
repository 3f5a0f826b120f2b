/*
 * Posts JSON to paths under a base URL and reports each reply to a ResponseListener. The reply is
 * parsed with Gson into a given Response2 class, or into an array of it when the body is a JSON
 * array. A call runs postJson, then the overridden post (which builds the full URL and re-enables
 * dispatching), then the loopj handler, then handleResponse, which preprocesses, parses and
 * dispatches. The disabled flag gates the dispatch methods. Subclasses can supply a date format
 * and a preprocessing hook. The static server value reroutes every base URL set through setBaseUrl
 * to another scheme and host.
 */
package ae.gov.telvetro.happiness;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;

import java.lang.reflect.Array;

public abstract class HappinessClient extends AsyncHttpClient {

	/**
	 * Checked by handleResponse, dispatchSuccess and dispatchFailure to drop results; every post
	 * resets it to false.
	 */
	private boolean disabled = false;

	/**
	 * Scheme, host and port that replace those of every base URL when set (AppConfig.configure
	 * sets it from its server setting); the paths stay.
	 */
	public static String server = null;

	public enum Environment2 {PRODUCTION, SANDBOX}

	private String baseUrl = null;

	/**
	 * Starts on the sandbox URL, passed through setBaseUrl so that a set server replaces its host;
	 * apiKey and secretKey become basic-auth credentials, and the timeout is 30 s (30 * 1000 ms).
	 */
	public HappinessClient(String apiKey, String secretKey) {
		Environment2 mEnvironment2 = Environment2.SANDBOX;

		setBaseUrl("https://api.qa.happiness.example/secure/happiness/1.0.0/");

		setBasicAuth(apiKey, secretKey);
		setTimeout(30 * 1000);
	}

	private Response2[] parseArray(String content, Class<? extends Response2> responseClass) {
		// Array.newInstance(responseClass, 1).getClass() yields the array class of the concrete
		// type, for example ConfirmationResponse[].class, so Gson builds elements of that type;
		// the one-element array itself is discarded.
		return createGson().fromJson(content, ((Response2[]) Array.newInstance(responseClass, 1)).getClass());
	}

	private Response2 parseObject(String content, Class<? extends Response2> responseClass) {
		return createGson().fromJson(content, responseClass);
	}

	private void handleFailure(Throwable e, ResponseListener listener) {
		dispatchFailure(listener, e);
	}

	/**
	 * Appends the path to the base URL as plain text, so with the sandbox base the path "beat"
	 * gives ".../1.0.0/beat"; a null path yields the base alone.
	 */
	private String buildUrl(String uriIndex) {
		if (uriIndex == null) {
			uriIndex = "";
		}
		return this.baseUrl + uriIndex;
	}

	/**
	 * A new Gson is built on every parse, so an overridden getDateFormat applies each time;
	 * serializeNulls only affects writing JSON, not reading it.
	 */
	private Gson createGson() {
		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.serializeNulls();
		if (getDateFormat() != null) {
			return gsonBuilder.setDateFormat(getDateFormat()).create();
		} else {
			return gsonBuilder.create();
		}
	}

	/**
	 * Results are dropped silently when the client is disabled or no listener is given.
	 */
	private void handleResponse(byte[] responseBody, ResponseListener listener, Class<? extends Response2> c) {
		if (isDisabled() || listener == null) {
			return;
		}

		// A missing body is reported as a failure rather than parsed.
		if (responseBody == null) {
			dispatchFailure(listener, new Throwable("Response is null"));
			return;
		}

		// Decoded with the platform default charset.
		String jsonResponse = new String(responseBody);

		// The hook's return value replaces the body, so a subclass can rewrite the text before it
		// is parsed.
		jsonResponse = preprocessResponse(jsonResponse);

		// A null class skips parsing and reports success with a null response.
		if (c == null) {
			dispatchSuccess(listener, null);
			return;
		}
		// Only a body whose first character is '[' is parsed as an array; a body with leading
		// whitespace goes down the object path.
		boolean isArray = jsonResponse.startsWith("[");

		Response2[] responseArray = null;
		Response2 response = null;
		try {
			if (isArray) {
				responseArray = parseArray(jsonResponse, c);
			} else {
				response = parseObject(jsonResponse, c);
			}
		} catch (Exception e) {
			// A parse error is reported to the listener as a failure, and nothing further is
			// dispatched.
			e.printStackTrace();
			dispatchFailure(listener, e);
			return;
		}
		// Exceptions thrown by the listener's own callbacks are only printed here, so they never
		// become a second, failure callback.
		try {
			if (isArray) {
				dispatchList(listener, responseArray);
			} else {
				dispatchSuccess(listener, response);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void dispatchFailure(final ResponseListener listener, final Throwable error) {
		if (isDisabled()) return;

		if (listener != null)
			listener.onFailure(error);
	}

	protected void dispatchSuccess(final ResponseListener listener, final Response2 response) {
		if (isDisabled()) return;

		if (listener != null) {
			listener.onSuccess(response);
		}
	}

	protected void dispatchList(final ResponseListener listener, final Response2[] response) {

		if (listener != null) {
			listener.onList(response);
		}
	}


	public boolean isDisabled() {
		return disabled;
	}

	protected void postJson(Context context, String uriIndex, HttpEntity entity, final ResponseListener listener, final Class<? extends Response2> c) {

		// addHeader keeps the header on the client, so it is also sent with later requests;
		// because of this header, no content type is passed to post.
		addHeader("Content-Type", "application/json");

		// uriIndex is relative, because the overridden post prefixes it with the base URL.
		post(context, uriIndex, entity, null, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				handleResponse(responseBody, listener, c);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

				if (responseBody != null && HappinessClient.isDebugEnabled()) {
					String responseContent = new String(responseBody);
					String message = "Response Failure" + responseContent;
				}
				// An error status or transport error reaches the listener as onFailure with
				// loopj's Throwable; the body is not parsed.
				handleFailure(error, listener);
			}
		});
	}

	protected String getDateFormat() {
		return null;
	}

	public void setBaseUrl(String baseUrl) {

		this.baseUrl = server == null || baseUrl == null ? baseUrl : baseUrl.replaceFirst("^[a-z]+://[^/]+", server);
	}

	@Override
	public RequestHandle post(Context context, String url, HttpEntity entity, String contentType, ResponseHandlerInterface responseHandler) {
		// Re-enables dispatching before each request is sent.
		disabled = false;

		return super.post(context, buildUrl(url), entity, contentType, responseHandler);
	}

	/**
	 * Hook that receives the raw response before it is parsed; its return value is not used.
	 */
	protected String preprocessResponse(String jsonResponse) {
		return jsonResponse;
	}

	public void setEnvironment(Environment2 environment) {

		if (environment == Environment2.PRODUCTION) {
			this.baseUrl = "https://api.happiness.example/secure/happiness/1.0.0/";
		} else {
			this.baseUrl = "https://api.qa.happiness.example/secure/happiness/1.0.0/";
		}

		// The fixed URL is assigned first, then passed through setBaseUrl so that a set server
		// still overrides its host.
		setBaseUrl(this.baseUrl);
	}

	public static boolean isDebugEnabled() {
		return true;
	}
}
