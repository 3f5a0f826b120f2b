/*
 * Outer level of a session-validation reply, with its own Gson parser. The field takes the block
 * under "EsmaValidateSessionResponse", which holds a SessionValidationInfo, which in turn holds a
 * SessionValidationResult. validateSession steps down all three levels. The parser's String
 * overload uses a new Gson, and its other Fuel overloads are handed to the interface defaults.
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

public final class SessionValidationResponse   {
    /**
     * Null when the key is missing. validateSession then treats the session as not valid.
     */
    @SerializedName("EsmaValidateSessionResponse")
    @Nullable
    private SessionValidationInfo sessionValidation;

    public final SessionValidationInfo getSessionValidation() {
        return sessionValidation;
    }

    /**
     * Equal when the nested info objects are equal. Two responses missing the block are also
     * equal.
     */
    @Override
    public boolean equals(@Nullable Object that) {
        if (this != that) {
          return that instanceof SessionValidationResponse &&
                    Intrinsics.areEqual(sessionValidation, ((SessionValidationResponse) that).sessionValidation);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return sessionValidation != null ? sessionValidation.hashCode() : 0;
    }

    @NotNull
    @Override
    public String toString() {
        return "ValidateSessionResponse(esmaSessionResponse=" + this.sessionValidation + ")";
    }


    /**
     * Only the String overload is written here, and it is the only one validateSession calls.
     */
    public static final class SessionValidationResponseParser implements ResponseDeserializable<SessionValidationResponse> {
        @Override
        public SessionValidationResponse deserialize(@NotNull Response response) {
            Intrinsics.checkParameterIsNotNull(response, "response");
            return DefaultImpls.deserialize(this, response);
        }

        @Override
        public SessionValidationResponse deserialize(@NotNull InputStream inputStream) {
            Intrinsics.checkParameterIsNotNull(inputStream, "inputStream");
            return DefaultImpls.deserialize(this, inputStream);
        }

        @Override
        public SessionValidationResponse deserialize(@NotNull Reader reader) {
            Intrinsics.checkParameterIsNotNull(reader, "reader");
            return DefaultImpls.deserialize(this, reader);
        }

        @Override
        public SessionValidationResponse deserialize(@NotNull String content) {
            Intrinsics.checkParameterIsNotNull(content, "content");
            // Returns null for empty text. A JSON object without the expected key returns an
            // object whose field is null.
            return (new Gson()).fromJson(content, SessionValidationResponse.class);
        }

        @Override
        public SessionValidationResponse deserialize(@NotNull byte[] bytes) {
            Intrinsics.checkParameterIsNotNull(bytes, "bytes");
           return DefaultImpls.deserialize(this, bytes);
        }
    }
}
