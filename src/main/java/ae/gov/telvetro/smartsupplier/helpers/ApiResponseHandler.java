/*
 * Base for API helpers that pass one call's outcome to a CallbackHandler and, for errors, can also
 * show a dialog on the held Context. Subclasses call handleSuccess or handleError, directly or
 * through handleErrorWithDefaultMessage. Both do nothing when the callback is null, and both
 * return early without dispatching when stateChecker is set and reports cancellation. On an error
 * the callback is told first and the dialog follows.
 */
package ae.gov.telvetro.smartsupplier.helpers;

import ae.gov.telvetro.http.SecureHttpClient;
import ae.gov.telvetro.smartsupplier.customviews.DialogHelper;
import ae.gov.telvetro.utils.CallbackHandler;

import android.content.Context;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public abstract class ApiResponseHandler {
    /**
     * Optional cancellation source. When it is null no cancellation check is made, and only its
     * isCancelled result is consulted here.
     */
    private SecureHttpClient stateChecker;
    private Context context;

    public ApiResponseHandler(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        new ArrayList<>();
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    protected final void handleError(Throwable throwable, CallbackHandler callBackHandler, String message, boolean showDialog) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        boolean hasStateChecker = this.stateChecker != null;
        if (callBackHandler != null) {
            if (hasStateChecker) {
                SecureHttpClient secureHttpClient = this.stateChecker;
                if (secureHttpClient == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (secureHttpClient.isCancelled()) {
                    return;
                }
            }
            callBackHandler.dispatchError(throwable);
            // The dialog comes only after dispatchError and only when showDialog is true. A
            // non-null message takes priority over the throwable, so passing a message shows that
            // text instead of the error's own description.
            if (showDialog) {
                if (message != null) {
                    DialogHelper.showMessage(this.context, message);
                } else {
                    DialogHelper.showError(this.context, throwable);
                }
            }
        }
    }

    protected final void handleErrorWithDefaultMessage(Throwable throwable, CallbackHandler callBack, boolean showDialog) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        // Unlike handleError, a null callback here throws at once instead of being ignored. The
        // null message makes any dialog fall back to showError.
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        handleError(throwable, callBack, null, showDialog);
    }

    protected final void handleSuccess(Object response, CallbackHandler callBackHandler) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        boolean hasStateChecker = this.stateChecker != null;
        // This uses the same gate as handleError, so a null callback or a cancelled stateChecker
        // drops the response without notice.
        if (callBackHandler != null) {
            if (hasStateChecker) {
                SecureHttpClient secureHttpClient = this.stateChecker;
                if (secureHttpClient == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (secureHttpClient.isCancelled()) {
                    return;
                }
            }
            callBackHandler.dispatchSuccess(response);
        }
    }
}
