/*
 * Dialog button listener that does nothing; DialogUtils uses its shared INSTANCE so that a tap
 * only closes the dialog.
 */
package app.net.status;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    NoOpClickListener() {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
    }
}
