/*
 * Holds the outer JSON object of an encrypted-login reply and parses it from text. The single
 * field takes the nested LoginInfo under the "EsmaLoginEncrResponse" key. The nested parser
 * follows the same pattern as the other response parsers. Its String overload uses a new Gson, and
 * its other overloads are handed to the interface defaults.
 */
package app.login;

import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.fuel.core.ResponseDeserializable;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.InputStream;
import java.io.Reader;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResponse  {
    /**
     * Stays null when the reply lacks this key. loginEncrypted then passes null LoginInfo to its
     * callback.
     */
    @SerializedName("EsmaLoginEncrResponse")
    @Nullable
    private LoginInfo info;

    public final LoginInfo getInfo() {
        return info;
    }

    /**
     * Equality and hashing pass through to LoginInfo, so they compare every login field.
     */
    @Override
    public boolean equals(@Nullable Object that) {
        if (this != that) {
            return that instanceof LoginResponse &&
                    Intrinsics.areEqual(info, ((LoginResponse) that).info);
        } else {
            return true;
        }
    }
    @Override
    public int hashCode() {
        return info != null ? info.hashCode() : 0;
    }

    @NotNull
    @Override
    public String toString() {
        return "LoginResponse(esmaLoginResponse=" + this.info + ")";
    }

    /**
     * LoginManager calls only the String overload. The other overloads rely on the interface's
     * DefaultImpls.
     */
    public static final class LoginResponseParser implements ResponseDeserializable<LoginResponse> {

        @Override
        public LoginResponse deserialize(@NotNull Response response) {
            Intrinsics.checkParameterIsNotNull(response, "response");
            return DefaultImpls.deserialize(this, response);
        }

        @Override
        public LoginResponse deserialize(@NotNull InputStream inputStream) {
            Intrinsics.checkParameterIsNotNull(inputStream, "inputStream");
            return DefaultImpls.deserialize(this, inputStream);
        }

        @Override
        public LoginResponse deserialize(@NotNull Reader reader) {
            Intrinsics.checkParameterIsNotNull(reader, "reader");
            return DefaultImpls.deserialize(this, reader);
        }

        @Override
        public LoginResponse deserialize(@NotNull String content) {
            Intrinsics.checkParameterIsNotNull(content, "content");
            // Gson returns null for empty text, and callers check for null before reading getInfo.
            return (new Gson()).fromJson(content, LoginResponse.class);
        }

        @Override
        public LoginResponse deserialize(@NotNull byte[] bytes) {
            Intrinsics.checkParameterIsNotNull(bytes, "bytes");
            return DefaultImpls.deserialize(this, bytes);
        }

    }
}
