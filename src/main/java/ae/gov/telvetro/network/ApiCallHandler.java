/*
 * Runs Retrofit calls asynchronously and turns each outcome into an ApiResult or ApiError handed
 * to a ResultCallback. enqueueCall records each call in pendingCalls and drops it once Retrofit
 * reports a response or a failure. A null callback means the outcome is discarded. Subclasses can
 * also report values they already hold through deliverValue, which presents them as a 200 success.
 */
package ae.gov.telvetro.network;

import ae.gov.telvetro.http.ApiClient;
import ae.gov.telvetro.http.result.ApiError;
import ae.gov.telvetro.http.result.ApiResult;
import ae.gov.telvetro.http.result.ResultCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiCallHandler {

    protected ApiClient apiClient;
    private List<Call> pendingCalls = new ArrayList<>();

    protected <T> void enqueueCall(final Call<T> call, final ResultCallback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onFailure(Call<T> responseCall, Throwable t) {
                if (callback != null) {
                    deliverFailure(responseCall, t, callback);
                }
                pendingCalls.remove(responseCall);
            }

            @Override
            public void onResponse(Call<T> responseCall, Response<T> response) {
                if (callback != null) {
                    deliverResponse(response, callback);
                }
                pendingCalls.remove(responseCall);
            }
        });
        pendingCalls.add(call);
    }

    private <T> void deliverFailure(Call<T> call, Throwable t, ResultCallback<T> callback) {
        ApiError error = new ApiError(t);
        // A failure on a canceled call is flagged retryable; any other transport failure is not.
        error.setRetryable(call.isCanceled());
        deliverError(error, callback);
    }

    private <T> void deliverResponse(Response<T> response, ResultCallback<T> callback) {
        if (response.isSuccessful()) {
            ApiResult<T> result = new ApiResult<>(response.isSuccessful(),
                    response.code(),
                    response.body());
            result.applyHeaders(response.headers());
            callback.onSuccess(result);
        } else {
            // For non-2xx responses, the error starts with the status code and the HTTP reason
            // phrase. setMessage is then given the raw error body text. If reading that body
            // throws IOException, the step is skipped and the failure is still delivered.
            String s = response.message();
            ApiError error = new ApiError(response.code(), new Throwable(s));
            try {
                error.setMessage(response.errorBody().string());
            } catch (IOException e) {
                e.getMessage();
            }
            callback.onFailure(error);

        }
    }

    protected <T> void deliverValue(T value, ResultCallback<T> callback) {
        ApiResult<T> result = new ApiResult<>(true, 200, value);
        deliverSuccess(result, callback);
    }

    protected <T> void deliverSuccess(ApiResult<T> result, ResultCallback<T> callback) {
        callback.onSuccess(result);
    }

    protected <T> void deliverError(ApiError error, ResultCallback<T> callback) {
        callback.onFailure(error);
    }
}
