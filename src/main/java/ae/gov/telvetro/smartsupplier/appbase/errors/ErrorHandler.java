/*
 * Turns an ApiError into a localized alert on the given activity, picking the text from the HTTP
 * code, the error's own message or the type of its cause. handleError stores the error in a field
 * and then builds the dialog. The dialog's OK button reads that field back and logs the user out
 * when the code is 401. Retryable errors and a null activity show nothing.
 */
package ae.gov.telvetro.smartsupplier.appbase.errors;

import ae.gov.telvetro.http.result.ApiError;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.SessionManager;
import ae.belvatro.smartsupplier.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.gson.JsonSyntaxException;

import java.io.EOFException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public final class ErrorHandler {

    /**
     * Each handleError call replaces this field, and it is read when an OK button is pressed, so a
     * dialog left open from an earlier call sees the latest error.
     */
    private ApiError error;

    private final void showErrorDialog(final Activity activity, String title, String message) {
        // A finishing or destroyed activity cannot host a dialog, so the alert is silently
        // dropped.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNegativeButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                ApiError currentError = ErrorHandler.this.error;
                if (currentError == null) {
                    throw new NullPointerException();
                }

                // A 401 ends the session only after the user dismisses the alert; a 403 shows the
                // same authorization text but keeps the session.
                if (currentError.getCode() == 401) {
                    SessionManager.Companion.logout(activity);
                }

            }
        });
        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    public final void handleError(final Activity activity, ApiError error) {
        String message;
        String title;
        this.error = error;
        // No dialog is shown for a retryable error, though the field has already been replaced
        // above.
        if (error.isRetryable()) {
            return;
        }
        if (activity != null) {
            // When the code is 0 and a message is present, that message is used ahead of every
            // mapping below.
            if (error.getErrorMessage() != null && error.getCode() == 0) {
                message = error.getErrorMessage();
            } else if (error.getCode() != 401 && error.getCode() != 403) {
                if (error.getCode() == 400) {
                    message = activity.getResources().getString(R.string.err_service_down);

                } else if (error.getCode() != 503 && error.getCode() != 500 && error.getCode() != 404) {
                    // For codes other than 400, 401, 403, 404, 500 and 503, the cause decides: a
                    // timeout, a truncated body or unparsable JSON reads as service down.
                    if ((error.getCause() instanceof SocketTimeoutException) || (error.getCause() instanceof EOFException) || (error.getCause() instanceof JsonSyntaxException)) {
                        message = activity.getResources().getString(R.string.err_service_down);

                    } else if ((error.getCause() instanceof UnknownHostException) || (error.getCause() instanceof IOException)) {
                        message = activity.getResources().getString(R.string.err_no_internet_connection);

                    } else {
                        // An empty message leaves the choice to the fallbacks below: the error's
                        // own message if not blank, otherwise the service-down text.
                        message = "";
                    }
                } else {
                    message = activity.getResources().getString(R.string.err_service_down);

                }
            } else {
                message = activity.getResources().getString(R.string.err_authorization_required);

            }

            if (!CommonUtils.isBlank(message)) {
                title = activity.getString(R.string.lbl_alert);
                this.showErrorDialog(activity, title, message);
            } else if (!CommonUtils.isBlank(error.getErrorMessage())) {
                title = activity.getString(R.string.lbl_alert);
                String errorMessage = error.getErrorMessage();
                this.showErrorDialog(activity, title, errorMessage);
            } else {
                title = activity.getString(R.string.lbl_alert);
                String serviceDownMessage = activity.getResources().getString(R.string.err_service_down);
                this.showErrorDialog(activity, title, serviceDownMessage);
            }
        }

    }
}
