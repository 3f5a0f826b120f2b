/*
 * Shows a modal alert carrying a message and one Ok button; the nested Builder gathers the message
 * and creates the dialog only when show is called. A null context leaves the builder unset, making
 * setMessage and show no-ops.
 */
package ae.gov.telvetro.ui;

import android.app.AlertDialog;
import android.content.Context;

public class MessageDialog {

    public static class Builder {
        AlertDialog.Builder builder;

        public Builder(Context context) {
            if (context != null) {
                builder = new AlertDialog.Builder(context);
                builder.setPositiveButton("Ok", null);
                // Not cancelable, so Ok is the only way to close it.
                builder.setCancelable(false);
            }
        }

        public Builder setMessage(String message) {
            if (builder != null)
                builder.setMessage(message);
            return this;
        }

        public void show() {
            MessageDialog messageDialog = null;
            if (builder != null) {
                messageDialog = new MessageDialog(builder.create());
                messageDialog.show();
            }
        }
    }


    private void show() {
        if (dialog != null)
            dialog.show();
    }

    private AlertDialog dialog;

    private MessageDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }
}
