/*
 * Shows and hides one indeterminate progress loader and remembers the last one shown so dismiss
 * can hide it. showWaitDialog and showMessage feed into showDialogDefaults and then showDialog.
 * The class also serves as a rating prompt whose showPrompt just dismisses. A static shared
 * instance exists, but the constructor is public.
 */
package ae.gov.telvetro.smartsupplier.appbase.common;

import ae.gov.telvetro.loader.ProgressLoader;
import ae.gov.telvetro.utils.RatingPrompt;
import ae.belvatro.smartsupplier.R;

import android.content.Context;
import android.content.DialogInterface;

public final class ProgressDialogManager implements RatingPrompt<DialogInterface>{

    public static final Companion Companion = new Companion();
    private static final ProgressDialogManager instance = new ProgressDialogManager();

    private static final String tag = ProgressDialogManager.class.getSimpleName();

    private ProgressLoader dialog;

    public ProgressDialogManager(){
    }

    /**
     * When the mask has the 8 bit set, the listener is dropped. A mask of 8 gives 8 & 8 = 8, so
     * the listener becomes null, while a mask of 0 keeps it. The marker argument is not used.
     */
    public static void showDialogDefaults(ProgressDialogManager receiver, Context currentActivity, String msg, boolean cancelable, DialogInterface.OnCancelListener onCancelListener, int mask, Object marker) {

        if ((mask & 8) != 0) {
            onCancelListener = null;
        }

        receiver.showDialog(currentActivity, msg, cancelable, onCancelListener);

    }

    @Override
    public void showPrompt(Context context) {
        dismiss();
    }

    /**
     * Always throws UnsupportedOperationException.
     */
    @Override
    public boolean shouldShow() {
        throw new UnsupportedOperationException();
    }

    /**
     * The field is cleared only after hide returns. If hide throws, the exception is ignored and
     * the dialog stays recorded.
     */
    public final void dismiss(){
        if (dialog != null) {
            try {
                Object current = dialog;
                if (current != null) {
                    ((ProgressLoader) current).hide();
                    dialog = null;
                }
            } catch (Exception e) {

            }
        }
    }

    public final void showMessage(Context currentActivity, String msg){
        // Passes mask 8, so the loader never gets a cancel listener and cannot be cancelled.
        showDialogDefaults(this, currentActivity, msg, false, null, 8, null);
    }
    /**
     * The loader is recorded only after show2 returns. If any step throws, the exception is
     * ignored and the previously recorded loader is kept.
     */
    public final void showDialog(Context currentActivity, String msg, boolean cancelable, DialogInterface.OnCancelListener onCancelListener){

        try {
            final ProgressLoader progressDialog = ProgressLoader.getInstance(currentActivity, tag);
            progressDialog.setTitle(null);
            progressDialog.setMessage(msg);
            progressDialog.setCancelable(cancelable);
            progressDialog.setIndeterminate(true);
            progressDialog.setActionBarOffset(false);
            progressDialog.setStatusBarOffset(true);
            progressDialog.setOnCancelListener(onCancelListener);
            progressDialog.show2();
            dialog = progressDialog;


        } catch (Exception e) {

        }



    }
    public final void showWaitDialog(Context currentActivity){
            // Returns early on a null context, before the string lookup would need it.
            if (currentActivity == null) {
                return;
            }
            String msg2 = currentActivity.getString(R.string.lbl_please_wait);
            showMessage(currentActivity, msg2);

    }



    public static final class Companion {
        private Companion() {
        }

        public final ProgressDialogManager getInstance() {
            return ProgressDialogManager.getInstance();
        }

    }

    public static final ProgressDialogManager getInstance() {
        return ProgressDialogManager.instance;
    }

}
