/*
 * Every public method fills in defaults and ends in the full showDialog overload. One-button
 * dialogs get an OK text and a dismiss listener; confirmations get Yes and No texts from
 * android.R.string. When the context is null, or is an Activity that is finishing, nothing is
 * shown and null is returned, so callers must accept a null dialog.
 */
package ae.gov.telvetro.smartsupplier.customviews;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

/** Shows the app's alert, message and confirmation dialogs. */
public class DialogHelper {

    /**
     * Only a finishing Activity is refused here; any non-Activity context passes the check.
     */
    private static boolean canShow(Context context) {
        if (context == null) {
            return false;
        }
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }

    /**
     * A dialog with up to three buttons; a null text leaves its button out. The view, when given,
     * is shown under the message.
     */
    public static AlertDialog showDialog(Context context, boolean cancelable, View view, String message, String title,
                                         String positiveText, String negativeText, String neutralText,
                                         DialogInterface.OnClickListener positiveListener,
                                         DialogInterface.OnClickListener negativeListener,
                                         DialogInterface.OnClickListener neutralListener) {
        if (!canShow(context)) {
            return null;
        }
        // The message is set even when it is null or empty, but an empty title string never sets a
        // title.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(cancelable).setMessage(message);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (view != null) {
            builder.setView(view);
        }
        // Buttons are tested for null, not emptiness, so an empty string still adds a button, just
        // with no text.
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        if (neutralText != null) {
            builder.setNeutralButton(neutralText, neutralListener);
        }
        // The dialog is returned after show() so the caller can dismiss it later.
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /** A dialog with one button; a null listener just closes it. */
    public static AlertDialog showDialog(Context context, String message, String buttonText, boolean cancelable,
                                         DialogInterface.OnClickListener listener, String title) {
        // Putting dismissListener in place of a null listener keeps the single button closing the
        // dialog; the negative and neutral buttons are left out by passing null texts.
        return showDialog(context, cancelable, null, message, title, buttonText, null, null,
                listener != null ? listener : dismissListener(), null, null);
    }

    public static AlertDialog showAlertDialog(Context context, String message, String buttonText, boolean cancelable,
                                              DialogInterface.OnClickListener listener, String title) {
        return showDialog(context, message, buttonText, cancelable, listener, title);
    }

    public static AlertDialog showMessage(Context context, String message) {
        if (context == null) {
            return null;
        }
        // This null check must come before getString, which would throw on a null context;
        // showDialog then adds the finishing check.
        return showDialog(context, message, context.getString(android.R.string.ok), true, null, null);
    }

    public static AlertDialog showError(Context context, String message) {
        return showMessage(context, message);
    }

    public static AlertDialog showError(Context context, Throwable throwable) {
        // A null throwable, or one without a message, still shows a dialog: an OK button with no
        // message text.
        return showMessage(context, throwable == null ? null : throwable.getLocalizedMessage());
    }

    /** Yes/No; the listener runs on Yes, No closes the dialog. */
    public static AlertDialog showConfirmDialog(Context context, boolean cancelable,
                                                DialogInterface.OnClickListener yesListener, String message) {
        return showConfirmationDialog(context, cancelable, yesListener, dismissListener(), message);
    }

    public static AlertDialog showConfirmation(Context context, boolean cancelable,
                                               DialogInterface.OnClickListener yesListener, String message) {
        return showConfirmDialog(context, cancelable, yesListener, message);
    }

    public static AlertDialog showConfirmationDialog(Context context, DialogInterface.OnClickListener yesListener,
                                                     DialogInterface.OnClickListener noListener, String message) {
        return showConfirmationDialog(context, true, yesListener, noListener, message);
    }

    private static AlertDialog showConfirmationDialog(Context context, boolean cancelable,
                                                      DialogInterface.OnClickListener yesListener,
                                                      DialogInterface.OnClickListener noListener, String message) {
        if (context == null) {
            return null;
        }
        // Yes is the positive button and No the negative one, with no title and no neutral button;
        // cancelable decides whether the back key closes it.
        return showDialog(context, cancelable, null, message, null, context.getString(android.R.string.yes),
                context.getString(android.R.string.no), null, yesListener, noListener, null);
    }

    /**
     * Returns a new listener on each call; it only dismisses, for buttons that should just close
     * the dialog.
     */
    private static DialogInterface.OnClickListener dismissListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
    }
}
