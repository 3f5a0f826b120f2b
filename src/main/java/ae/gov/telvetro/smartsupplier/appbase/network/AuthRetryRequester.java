/*
 * Adds session handling to ApiCallHandler's enqueueCall. When a session id exists,
 * Auth.verifySession runs first: a false result fails the callback with a local 401 "Unauthorized"
 * error without sending the call. Otherwise, and whenever there is no session id, the call is sent
 * wrapped in AuthRetryCallback. On a 401 whose message contains the OAuth failure text, the
 * wrapper runs Auth.checkSession and, if that passes, sends a clone of the call once more.
 */
package ae.gov.telvetro.smartsupplier.appbase.network;

import ae.gov.telvetro.http.result.ApiError;
import ae.gov.telvetro.http.result.ApiResult;
import ae.gov.telvetro.http.result.ResultCallback;
import ae.gov.telvetro.network.ApiCallHandler;
import app.auth.Auth;
import app.profile.SessionUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;

public class AuthRetryRequester extends ApiCallHandler {
    @Override
    protected <T> void enqueueCall(final Call<T> call, final ResultCallback<T> callback) {
        // With no session id there is nothing to verify, so the call goes straight out, still
        // wrapped for the OAuth retry.
        if (SessionUtils.Companion.getSessionId() != null) {
            Auth.Companion.verifySession(new Function1<Boolean, Unit>() {
                public final void handleResult(boolean auth) {
                    if (auth) {
                        callWithAuthRetry(call, callback);
                    } else {
                        // The call is never enqueued on this path; the caller sees code 401 with
                        // the message "Unauthorized".
                        ApiError error = new ApiError(401, new Throwable("Unauthorized"));
                        callback.onFailure(error);
                    }
                }

                @Override
                public Unit invoke(Boolean auth) {
                    this.handleResult(auth);
                    return Unit.INSTANCE;
                }
            });
        } else {
            this.callWithAuthRetry(call, callback);
        }
    }

    /**
     * The wrapper keeps this requester, the caller's callback and the original call, so a retry
     * can clone the call and reach the same callback.
     */
    private <T> void callWithAuthRetry(Call<T> call, ResultCallback<T> callback) {
        super.enqueueCall(call, new AuthRetryCallback(this, callback, call));
    }

    /**
     * Called only from AuthRetryCallback's retry, so the repeated call has no retry wrapper of its
     * own.
     */
    private <T> void sendWithoutRetry(Call<T> call, ResultCallback<T> callback) {
        super.enqueueCall(call, callback);
    }

    // Re-authenticates and repeats the call when the server rejects the OAuth credentials
    public static final class AuthRetryCallback implements ResultCallback {
        /**
         * The caller's callback; every path through this wrapper ends in exactly one call to it,
         * either directly or through the retried call.
         */
        final ResultCallback callback;
        final Call call;
        final AuthRetryRequester requester;

        AuthRetryCallback(AuthRetryRequester requester, ResultCallback callback, Call call) {
            this.requester = requester;
            this.callback = callback;
            this.call = call;
        }

        @Override
        public void onSuccess(ApiResult response) {
            // Successes pass through unchanged.
            this.callback.onSuccess(response);
        }

        @Override
        public void onFailure(ApiError error) {
            // Only a 401 whose message contains the exact OAuth text, matched case-sensitively,
            // starts a retry. Any other 401 and every other code go straight to the caller.
            if (error.getCode() == 401) {
                String errorMessage = error.getErrorMessage();
                if (kotlin.text.StringsKt.contains(errorMessage, "Invalid credentials. OAuth validation failed", false)) {
                    Auth.Companion.checkSession(new Function1<Boolean, Unit>() {
                        public final void handleResult(boolean result) {
                            if (result) {
                                AuthRetryRequester retryRequester = AuthRetryCallback.this.requester;
                                // A Retrofit Call can run only once, so the retry uses a clone. It
                                // is sent once more without a retry wrapper, so a second
                                // rejection reaches the caller.
                                Call retryCall = AuthRetryCallback.this.call.clone();
                                retryRequester.sendWithoutRetry(retryCall, AuthRetryCallback.this.callback);
                            } else {
                                // When checkSession fails, the caller gets the original 401 error,
                                // not a new one.
                                AuthRetryCallback.this.callback.onFailure(error);
                            }
                        }

                        @Override
                        public Unit invoke(Boolean result) {
                            this.handleResult(result);
                            return Unit.INSTANCE;
                        }
                    });
                } else {
                    this.callback.onFailure(error);
                }
            } else {
                this.callback.onFailure(error);
            }
        }
    }
}
