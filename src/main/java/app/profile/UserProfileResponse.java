/*
 * Top level of the profile reply: the "EsmaGetMyInfoResponse" object holds a UserProfileInfo,
 * which holds the UserProfile. The nested deserializer turns reply text into this type, and
 * UserProfileService feeds it JSON re-serialized from an untyped result. Equality, hashing and
 * printing defer to profileInfo.
 */
package app.profile;

import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.fuel.core.ResponseDeserializable;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.InputStream;
import java.io.Reader;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfileResponse {
    /**
     * Only the String override parses with Gson directly. The others hand this deserializer to the
     * ResponseDeserializable.DefaultImpls helpers.
     */
    public static final class UserProfileResponseDeserializer implements ResponseDeserializable<UserProfileResponse> {


        @Override
        public UserProfileResponse deserialize(Response response) {
            Intrinsics.checkParameterIsNotNull(response, "response");
            return ResponseDeserializable.DefaultImpls.deserialize(this, response);
        }

        @Override
        public UserProfileResponse deserialize(InputStream is) {
            Intrinsics.checkParameterIsNotNull(is, "inputStream");
            return ResponseDeserializable.DefaultImpls.deserialize(this, is);
        }

        @Override
        public UserProfileResponse deserialize(Reader reader) {
            Intrinsics.checkParameterIsNotNull(reader, "reader");
            return ResponseDeserializable.DefaultImpls.deserialize(this, reader);
        }

        @Override
        public UserProfileResponse deserialize(String content) {
            Intrinsics.checkParameterIsNotNull(content, "content");
            // Gson maps JSON keys onto fields through their SerializedName values, ignoring
            // unknown keys and leaving missing ones null. For example,
            // {"EsmaGetMyInfoResponse":{"EsmaGetMyInfoInfo":{"VENDOR_ID":7}}} gives a profile with
            // vendorId 7 and null strings, built without the constructor's null checks.
            return (UserProfileResponse)(new Gson()).fromJson(content, UserProfileResponse.class);
        }

        @Override
        public UserProfileResponse deserialize(byte[] bytes) {
            Intrinsics.checkParameterIsNotNull(bytes, "bytes");
            return ResponseDeserializable.DefaultImpls.deserialize(this, bytes);
        }
    }


    /**
     * Null when the parsed JSON lacked the top key; UserProfileService reports that case as
     * ApiError(400).
     */
    public final UserProfileInfo getProfileInfo() {
        return this.profileInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof UserProfileResponse) {
                UserProfileResponse other = (UserProfileResponse)o;
                if (Intrinsics.areEqual(this.profileInfo, other.profileInfo)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // A null profileInfo, as when the reply lacks the top key, hashes to 0, and two such
        // responses compare equal.
        UserProfileInfo info = this.profileInfo;
        return info != null ? info.hashCode() : 0;
    }

    @Override
    public java.lang.String toString() {
        return "UserProfileResponse(profileInfo=" + this.profileInfo + ")";
    }

    @SerializedName(
            value = "EsmaGetMyInfoResponse"
    )
    private UserProfileInfo profileInfo;
}
