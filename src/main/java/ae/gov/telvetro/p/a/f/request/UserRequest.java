/*
 * Gson-serialized user block that SubmitRequest attaches. Each instance starts with source
 * ANONYMOUS. email and username have setters, while emiratesId and mobile have none and stay null,
 * so Gson omits them.
 */
package ae.gov.telvetro.p.a.f.request;

import com.google.gson.annotations.SerializedName;

public class UserRequest {

        @SerializedName("source")
        private String source;

        @SerializedName("emiratesID")
        private String emiratesId;

        @SerializedName("mobile")
        private String mobile;

        @SerializedName("email")
        private String email;

        @SerializedName("username")
        private String username;

        public UserRequest() {
            setSource("ANONYMOUS");
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setEmail(String email) {
            this.email = email;
        }


        public void setUsername(String username) {
            this.username = username;
        }
    }
