/*
 * Holds the outer JSON object of a forgot-password reply and parses it from text. The single field
 * takes the nested ForgetPasswordResult, and Gson fills it by reflection. The nested parser class
 * gives the Fuel deserializer interface its own Gson-based String overload. Its other overloads
 * are handed to the interface's default implementations.
 */
package app.config;

import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.fuel.core.ResponseDeserializable;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.InputStream;
import java.io.Reader;

import kotlin.jvm.internal.Intrinsics;

public final class ForgetPasswordResponse  {

    /**
     * Filled only when the reply has this exact key. If the key is missing, the field stays null.
     */
    @SerializedName("EsmaForgetPasswordResponse")
    private ForgetPasswordResult response;


    public final ForgetPasswordResult getResponse() {
        return response;
    }

    /**
     * Two responses are equal when their nested results are equal. Two responses with null results
     * are also equal.
     */
    @Override
    public boolean equals(@Nullable Object that) {
        if (this != that) {
            return that instanceof ForgetPasswordResponse &&
                    Intrinsics.areEqual(response, ((ForgetPasswordResponse) that).response);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return response != null ? response.hashCode() : 0;
    }

    @NotNull
    @Override
    public String toString() {
        return "ForgetPasswordResponse(esmaForgetPasswordResponse=" + this.response + ")";
    }


    /**
     * Only the String overload is written here. The Response, InputStream, Reader and byte-array
     * overloads go to the interface's DefaultImpls.
     */
    public static final class ForgetPasswordResponseParser implements ResponseDeserializable<ForgetPasswordResponse> {

        @Override
        public ForgetPasswordResponse deserialize(@NotNull Response response) {
            Intrinsics.checkParameterIsNotNull(response, "response");
            return DefaultImpls.deserialize(this, response);
        }

        @Override
        public ForgetPasswordResponse deserialize(@NotNull InputStream inputStream) {
            Intrinsics.checkParameterIsNotNull(inputStream, "inputStream");
            return DefaultImpls.deserialize(this, inputStream);
        }

        @Override
        public ForgetPasswordResponse deserialize(@NotNull Reader reader) {
            Intrinsics.checkParameterIsNotNull(reader, "reader");
            return DefaultImpls.deserialize(this, reader);
        }

        @Override
        public ForgetPasswordResponse deserialize(@NotNull String content) {
            Intrinsics.checkParameterIsNotNull(content, "content");
            // Gson returns null for empty input. Unknown keys are ignored, so any JSON object
            // yields a response, even if it has no result.
            return (new Gson()).fromJson(content, ForgetPasswordResponse.class);
        }

        @Override
        public ForgetPasswordResponse deserialize(@NotNull byte[] bytes) {
            Intrinsics.checkParameterIsNotNull(bytes, "bytes");
            return DefaultImpls.deserialize(this, bytes);
        }
    }
}
