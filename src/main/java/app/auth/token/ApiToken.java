/*
 * Models a token response that Gson fills from JSON keys such as access_token and expires_in, with
 * value-based equals, hashCode and toString over all five fields. The Companion reads and clears
 * the access token on whichever ApiToken the token LoginManager currently holds as its session.
 * ApiTokenDeserializer lets Fuel turn a response body into an instance.
 */
package app.auth.token;

import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.fuel.core.ResponseDeserializable;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.InputStream;
import java.io.Reader;

import kotlin.jvm.internal.Intrinsics;

public final class ApiToken {

    public static final Companion Companion = new Companion();

    @SerializedName(value = "access_token")
        private String accessToken;
    @SerializedName(value = "expires_in")
        private long expiresIn;
    @SerializedName(value = "id_token")
        private String idToken;
    @SerializedName(value = "scope")
        private String scope;
    @SerializedName(value = "token_type")
        private String tokenType;

    /**
     * These static accessors take the token as an argument, which lets the nested Companion read
     * and write the private field of a given instance.
     */
    public static final String getAccessToken(ApiToken token) {
        return token.accessToken;
    }

    public static final void setAccessToken(ApiToken token, String accessToken) {
        token.accessToken = accessToken;
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-circuits to true. Otherwise the other object must be an ApiToken whose
        // five fields all match, with the string fields compared in a null-tolerant way.
        if (this != o) {
            if (o instanceof ApiToken) {
                ApiToken other = (ApiToken) o;
                if (Intrinsics.areEqual(accessToken, other.accessToken) && expiresIn == other.expiresIn
                        && Intrinsics.areEqual(idToken, other.idToken) && Intrinsics.areEqual(scope, other.scope)
                        && Intrinsics.areEqual(tokenType, other.tokenType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, counting null strings as 0, in
        // step with equals so that equal tokens hash alike. expiresIn is reduced to an int by
        // xoring its high and low halves; for 3600 the high half is 0, so it contributes 3600.
        int result = (accessToken != null ? accessToken.hashCode() : 0) * 31;
        result = ((result + (int) (expiresIn ^ expiresIn >>> 32)) * 31 + (idToken != null ? idToken.hashCode() : 0)) * 31;
        result = (result + (scope != null ? scope.hashCode() : 0)) * 31;
        return result + (tokenType != null ? tokenType.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "APIToken(accessToken=" + accessToken + ", expiresIn=" + expiresIn + ", idToken=" + idToken + ", scope="
                + scope + ", tokenType=" + tokenType + ")";
    }

    public static final class Companion {

        private Companion() {}

        /**
         * Only the access token is nulled and the other fields stay. Afterwards getAccessToken
         * returns null, which Auth's login turns into an ApiError built with 401. When no session
         * is held, nothing happens.
         */
        public final void clearToken() {
            ApiToken token = LoginManager.Companion.getInstance().getSession();
            if (token != null) {
                setAccessToken(token, (String)null);
            }
        }

        /**
         * Returns null both when no session token exists and when one exists but its access token
         * has been cleared.
         */
        public final String getAccessToken() {
            ApiToken token = LoginManager.Companion.getInstance().getSession();
            return token != null ? ApiToken.getAccessToken(token) : null;
        }
    }

    public static final class ApiTokenDeserializer implements ResponseDeserializable<ApiToken> {

        @Override
        public ApiToken deserialize(Response response) {
            return ResponseDeserializable.DefaultImpls.deserialize(this, response);
        }

        @Override
        public ApiToken deserialize(InputStream inputStream) {
            return ResponseDeserializable.DefaultImpls.deserialize(this, inputStream);
        }

        @Override
        public ApiToken deserialize(Reader reader) {
            return ResponseDeserializable.DefaultImpls.deserialize(this, reader);
        }

        /**
         * The only overload with its own body: Gson parses the JSON text into a new ApiToken. The
         * other overloads defer to the interface's default implementations.
         */
        @Override
        public ApiToken deserialize(String content) {
            return new Gson().fromJson(content, ApiToken.class);
        }

        @Override
        public ApiToken deserialize(byte[] bytes) {
            return ResponseDeserializable.DefaultImpls.deserialize(this, bytes);
        }
    }
}
