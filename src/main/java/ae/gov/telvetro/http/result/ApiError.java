/*
 * Describes a failed API call: an optional HTTP code (0 when not given), an optional message and
 * cause, and a retry flag. Where no message was set, getMessage falls back to the cause's message.
 */
package ae.gov.telvetro.http.result;

import android.util.SparseBooleanArray;

public class ApiError {

    public ApiError(Throwable t) {
        this.cause = t;
    }

    public ApiError(int code, Throwable t) {
        this.code = code;
        this.cause = t;
    }

    private boolean retryable;
    private int code = 0;
    private String message = null;
    private Throwable cause;

    private static SparseBooleanArray retryableHttpCodes = new SparseBooleanArray();

    public Throwable getCause() {
        return this.cause;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * When there is no cause, one is built from the current message, which may be null. It is
     * kept, so later calls return the same object.
     */
    public Throwable ensureCause() {
        if (cause == null)
            cause = new Throwable(message);
        return cause;
    }

    public String getMessage() {
        // The cause's message is copied into the field on first call. After that, getErrorMessage
        // also returns it, until setMessage replaces it.
        if (this.message == null && ensureCause() != null)
            this.message = ensureCause().getMessage();
        return message;
    }

    /**
     * The message as set, without the cause's fallback; null when none was set.
     */
    public String getErrorMessage() {
        return message;
    }

    public boolean isRetryable() {
        return retryable;
    }

    public void setRetryable(boolean retryable) {
        this.retryable = retryable;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
