/*
 * Gson fills three nested levels from the reply. UserInfoModel wraps Response, Response wraps
 * Info, and only Info carries the user's values. A caller walks getResponse().getInfo() and has to
 * test each step for null before reading a field.
 */
package ae.gov.telvetro.smartsupplier.businesscard;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the "my info" operation: the user's details under "EsmaGetMyInfoResponse" /
 * "EsmaGetMyInfoInfo". Every field is null when its key is missing.
 */
public final class UserInfoModel {
    @SerializedName("EsmaGetMyInfoResponse")
    private Response response;

    public final Response getResponse() {
        return response;
    }

    public static final class Response {
        @SerializedName("EsmaGetMyInfoInfo")
        private Info info;

        public final Info getInfo() {
            return info;
        }
    }

    /**
     * Seven strings, each read from its upper-case key. The Java names differ from the keys: name
     * holds the first name and title the job title. A field can be renamed freely, but its
     * SerializedName value must stay exactly as the server sends it.
     */
    public static final class Info {
        @SerializedName("PERSON_FIRST_NAME")
        private String name;
        @SerializedName("PERSON_LAST_NAME")
        private String lastName;
        @SerializedName("DEPARTMENT")
        private String department;
        @SerializedName("JOB_TITLE")
        private String title;
        @SerializedName("EMAIL_ADDRESS")
        private String email;
        @SerializedName("MOBILE_NUMBER")
        private String mobile;
        @SerializedName("PRIMARY_PHONE_NUMBER")
        private String phone;

        public final String getName() {
            return name;
        }

        public final String getLastName() {
            return lastName;
        }

        public final String getDepartment() {
            return department;
        }

        public final String getTitle() {
            return title;
        }

        public final String getEmail() {
            return email;
        }

        public final String getMobile() {
            return mobile;
        }

        public final String getPhone() {
            return phone;
        }
    }
}
