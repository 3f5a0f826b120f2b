/*
 * Gson-mapped server error body that sorts itself into an ErrorType by matching text in its error
 * and message fields. getErrorType runs four private checks in a fixed order, returns the first
 * one that matches, and falls back to DEFAULT. The error field is read from either an "error" or
 * an "Error" key.
 */
package ae.gov.belvatro.journeyflow.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ErrorResponse implements Serializable {

    @SerializedName("timestamp")
    private String timestamp;

    @SerializedName(alternate = "Error", value = "error")
    private String error;

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("path")
    private String path;

    /**
     * Requires a non-null error. It then matches either the credentials text in error or a 401
     * text in message, so a null error skips the message test as well.
     */
    private boolean isAuthError() {
        return this.getError() != null && (this.getError().contains("Invalid credentials. OAuth validation failed") || (this.getMessage() != null && this.getMessage().contains("401 Unauthorized")));
    }

    /**
     * Also requires a non-null error before it looks at message. For example, error "Bad" with
     * message "user info not found" matches, but a null error with the same message does not.
     */
    private boolean isUnauthorized() {
        return this.getError() != null && (this.getError().contains("Unauthorized") || (this.getMessage() != null && (this.getMessage().contains("unable to to load user info") || this.getMessage().contains("user info not found") || this.getMessage().contains("Unauthorized"))));
    }

    private boolean isMissingUserInfo() {
        return this.getError() != null && this.getError().contains("missing required user info");
    }

    /**
     * The only check that reads message without first requiring a non-null error.
     */
    private boolean isUserNotVerified() {
        return this.getMessage() != null && this.getMessage().contains("user is not verified");
    }

    public String getError() {
        return error;
    }

    /**
     * Order matters. Error "Unauthorized" with message "401 Unauthorized" passes both the first
     * and second checks but gives AUTHORIZATION, because isAuthError is tested first.
     */
    public ErrorType getErrorType() {
        if (isAuthError()) {
            return ErrorType.AUTHORIZATION;
        } else if (isUnauthorized()) {
            return ErrorType.UAEPASS_TOKEN;
        } else if (isMissingUserInfo()) {
            return ErrorType.UAEPASS_TOKEN_MISSING_INFO;
        } else if (isUserNotVerified()) {
            return ErrorType.UAEPASS_TOKEN_USER_NOT_VERIFIED;
        } else
            return ErrorType.DEFAULT;
    }

    public String getMessage() {
        return message;
    }

    public enum ErrorType {
        AUTHORIZATION,
        UAEPASS_TOKEN,
        UAEPASS_TOKEN_MISSING_INFO,
        UAEPASS_TOKEN_USER_NOT_VERIFIED,
        DEFAULT
    }
}
