/*
 * Carries the HTTP status code of a failed request to callbacks.
 */
package app.network.api;

public final class ApiError {
    private int code;

    public final int getCode() {
        return this.code;
    }

    public ApiError(int code) {
        this.code = code;
    }


}
