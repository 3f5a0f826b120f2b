/*
 * Receives an API call's outcome, either an ApiResult or an ApiError.
 */
package ae.gov.telvetro.http.result;

public interface ResultCallback<T> {
    void onSuccess(ApiResult<T> result);

    void onFailure(ApiError error);
}
