package ae.gov.telvetro.http;

import android.util.Base64;

import com.google.gson.Gson;

import g.a0;
import g.b0;
import g.c0;
import g.d0;
import g.u;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Interceptor for requests, with option to provide a global auth header
 */
public class AuthInterceptor implements u {
    private String username;
    private String password;
    private BodyTransformer bodyTransformer = null;
    private boolean loggingEnabled = false;

    /**
     * Basic auth is added only when both username and password are non-null. Passing null for
     * either turns it off.
     */
    public AuthInterceptor(String username, String password) {
        this.username = username;
        this.password = password;
    }

    /**
     * Returns "" for a null body and "did not work" when writing fails. The buffer is closed in
     * either case.
     */
    private static String bodyToString(final b0 request) {
        try {
            final b0 copy = request;
            final h.c_2 buffer = new h.c_2();
            try {
                if (copy != null)
                    copy.writeTo(buffer);
                else
                    return "";
                return buffer.y();
            } finally {
                buffer.close();
            }
        } catch (final IOException e) {
            return "did not work";
        }
    }

    /**
     * Joins username and password with a colon and Base64-encodes them without line breaks, so the
     * value stays on one line. Example: "u" and "p" give "Basic dTpw".
     */
    private String basicAuthValue() {
        return "Basic " + Base64.encodeToString((username + ":" + password).getBytes(), Base64.NO_WRAP);
    }

    @Override
    public c0 a(u.a_2 chain) throws IOException {
        a0.a_2 builder = chain.request().g();
        c0 response;

        if (username != null && password != null) {
            builder.a("Authorization", basicAuthValue());
        }

        // Extra headers follow the auth value, and provider headers follow them. Entries with a
        // null value are skipped.
        Iterator keys = extraHeaders.keySet().iterator();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            String value = extraHeaders.get(key);
            if (value == null) {
                continue;
            }
            builder.a(key, value);
        }

        if (headerProvider != null) {
            // The provider's map is copied before iterating, so later changes the provider makes
            // do not affect this loop.
            Map<String, String> providedHeaders = new ConcurrentHashMap<>(headerProvider.getHeaders());
            Iterator providedKeys = providedHeaders.keySet().iterator();
            while (providedKeys.hasNext()) {
                String key = (String) providedKeys.next();
                String value = providedHeaders.get(key);
                if (key == null || value == null) {
                    continue;
                }
                builder.a(key, value);
            }
        }
        com.appdynamics.eumagent.runtime.d.c_2.a(builder);

        a0 request = builder.b();
        bodyToString(request.a());

        if (loggingEnabled) {
            String str = new Gson().toJson(request.h().F());
            str = "Url : " + str;
            request.d().toString();
        }


        response = chain.c(request);
        if (response.a() != null) {
            String body = response.a().string();

            // The text is trimmed and transformed only for a 200 code with a transformer set.
            // Otherwise it passes through unchanged.
            if (response.d() == 200 && bodyTransformer != null) {
                body = bodyTransformer.transformBody(request.h().F(), body.trim());
            }
            // A new d0 is created from the possibly transformed text, keeping the original content
            // type.
            response = response.n().b(d0.create(response.a().contentType(), body)).c();
        }

        return response;
    }

    /**
     * A null value may be stored here but is never passed to a request.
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

    public interface HeaderProvider {
        ConcurrentHashMap<String, String> getHeaders();
    }
}
