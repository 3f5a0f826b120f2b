/*
 * Carries the value passed to ResultCallback.onSuccess. Of the constructor's arguments, only the
 * value is kept.
 */
package ae.gov.telvetro.http.result;

import okhttp3.Headers;

public class ApiResult<T> {

    private final T value;

    public ApiResult(boolean fromCache, int responseCode, T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void applyHeaders(Headers headers) {
    }
}
