/*
 * Adds authentication and other headers to each outgoing OkHttp request, then reads the whole
 * response body into memory and rebuilds the response from that text. Headers come from three
 * sources, in this order: Basic credentials given to the constructor, a name-to-value map filled
 * through addHeader, and an optional HeaderProvider that is asked again on every request. When a
 * BodyTransformer is set, it may rewrite the text of a 200 response before the rebuilt response
 * goes back to the caller.
 */
package ae.gov.telvetro.http;

import android.util.Base64;

import com.google.gson.Gson;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Interceptor for requests, with option to provide a global auth header
 */
public class AuthInterceptor implements Interceptor {
    private String username;
    private String password;
    private BodyTransformer bodyTransformer = null;
    private boolean loggingEnabled = false;

    public AuthInterceptor(String username, String password) {
        this.username = username;
        this.password = password;
    }

    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8. A null body gives "", and an
     * IOException while writing gives a fixed text instead of being thrown.
     */
    private static String bodyToString(final RequestBody request) {
        try {
            final RequestBody copy = request;
            final okio.Buffer buffer = new okio.Buffer();
            try {
                if (copy != null)
                    copy.writeTo(buffer);
                else
                    return "";
                return buffer.readUtf8();
            } finally {
                buffer.close();
            }
        } catch (final IOException e) {
            return "did not work";
        }
    }

    private String basicAuthValue() {
        // The credentials are joined as "user:password" and Base64-encoded with NO_WRAP, so the
        // header value has no trailing line break; for example "a" and "b" give "Basic YTpi".
        return "Basic " + Base64.encodeToString((username + ":" + password).getBytes(), Base64.NO_WRAP);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        Response response;

        // Both credentials must be non-null for the Authorization header to be sent; if either is
        // null, the request goes out without it.
        if (username != null && password != null) {
            builder.addHeader("Authorization", basicAuthValue());
        }

        // addHeader appends rather than replaces, so a name already on the request, or repeated
        // across the three sources, is sent more than once.
        Iterator keys = extraHeaders.keySet().iterator();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            String value = extraHeaders.get(key);
            // The map is a HashMap, so addHeader(name, null) can store a null value; such entries
            // are skipped here rather than passed to the builder.
            if (value == null) {
                continue;
            }
            builder.addHeader(key, value);
        }

        if (headerProvider != null) {
            // The provider is queried on each request, so its headers can change from one call to
            // the next.
            Map<String, String> providedHeaders = new ConcurrentHashMap<>(headerProvider.getHeaders());
            Iterator providedKeys = providedHeaders.keySet().iterator();
            while (providedKeys.hasNext()) {
                String key = (String) providedKeys.next();
                String value = providedHeaders.get(key);
                if (key == null || value == null) {
                    continue;
                }
                builder.addHeader(key, value);
            }
        }
        com.appdynamics.eumagent.runtime.d.c_2.a(builder);

        Request request = builder.build();
        bodyToString(request.body());

        if (loggingEnabled) {
            String str = new Gson().toJson(request.url().uri());
            str = "Url : " + str;
            request.headers().toString();
        }


        // string() reads the entire body into memory and consumes the original stream, which is
        // why a fresh body must be attached below.
        response = chain.proceed(request);
        if (response.body() != null) {
            String body = response.body().string();

            // Only status 200 is transformed, and the transformer receives the trimmed text; every
            // other status keeps its body as read.
            if (response.code() == 200 && bodyTransformer != null) {
                body = bodyTransformer.transformBody(request.url().uri(), body.trim());
            }
            // A new ResponseBody is created from the possibly transformed text, keeping the original content
            // type.
            response = response.newBuilder().body(ResponseBody.create(response.body().contentType(), body)).build();
        }

        return response;
    }

    /**
     * Header name to value; a second addHeader with the same name replaces the earlier value, and
     * the HashMap does not keep insertion order.
     */
    private HashMap<String, String> extraHeaders = new HashMap<>();

    public void addHeader(String name, String value) {
        extraHeaders.put(name, value);
    }

    public void clearHeaders() {
        extraHeaders.clear();
    }

    public void removeHeader(String name) {
        extraHeaders.remove(name);
    }

    public void setLoggingEnabled(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
    }

    public void setBodyTransformer(BodyTransformer bodyTransformer) {
        this.bodyTransformer = bodyTransformer;
    }

    private AuthInterceptor.HeaderProvider headerProvider;

    public void setHeaderProvider(AuthInterceptor.HeaderProvider headerProvider) {
        this.headerProvider = headerProvider;
    }

    /**
     * Source of headers read on every request; entries with a null key or value are skipped.
     */
    public interface HeaderProvider {
        ConcurrentHashMap<String, String> getHeaders();
    }
}
