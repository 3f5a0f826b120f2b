/*
 * Static helpers that check runtime permissions and walk the user through granting them.
 * requestPermissions is the entry point: it asks hasPermissions first, then shows either a
 * settings dialog or an explanation dialog, and the explanation dialog's OK button starts a Dexter
 * request. Outcomes reach the PermissionCallback only through notifyGranted or notifyDenied. No
 * state is kept between calls, but the caller must be on a thread with a Looper, normally the UI
 * thread, because both the dialogs and the delayed notifications need one.
 */
package ae.gov.telvetro.permissions;

import ae.gov.telvetro.StringResources;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class PermissionHelper {


    /**
     * Posts to a Handler bound to the calling thread's Looper with a 200 ms delay, so onGranted
     * never runs inside requestPermissions itself. notifyDenied behaves the same way.
     */
    private static void notifyGranted(final PermissionCallback callback) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onGranted();
            }
        },200);
    }

    private static void notifyDenied(final PermissionCallback callback) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Called with no arguments, so the varargs array is empty and the callback cannot
                // tell which permissions were refused.
                callback.onDenied();
            }
        },200);
    }


    /**
     * Below API 23 permissions are granted at install time, so the answer is always true there.
     * Otherwise the loop stops at the first permission whose check is not PERMISSION_GRANTED (0).
     * An empty list yields true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                return false;
            }
        }
        return true;

    }

    /**
     * Builds a "package:<this app>" URI so the system settings page for this app opens, where the
     * user can grant permissions by hand.
     */
    private static void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * Returns null when everything is already granted, with onGranted following 200 ms later.
     * Otherwise it returns the dialog it showed, so the caller can dismiss it.
     */
    public static AlertDialog requestPermissions(Activity activity, String description, PermissionCallback callback, String... permissions) {
        if (hasPermissions(activity, permissions)) {
            notifyGranted(callback);
            return null;
        }

        // A single permission with the rationale flag is enough to switch the whole set to the
        // settings dialog, and the scan ends at that first match. For example, with camera and
        // location requested and only location refused before, the settings dialog appears.
        for (final String permission:permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {

                return showSettingsDialog(activity, description, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        notifyDenied(callback);
                    }
                });

            }
        }

        // No permission had the rationale flag, so the description is shown first and the system
        // request starts only when OK is pressed. The callback then gets onGranted only if every
        // permission in the report was granted.
        return showRationaleDialog(activity, description, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Dexter.withActivity(activity)
                        .withPermissions(permissions)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {

                                if (report.areAllPermissionsGranted()) {

                                    notifyGranted(callback);

                                } else { notifyDenied(callback);
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                // Continuing the token lets the system prompt appear without a
                                // second explanation, because the description dialog has already
                                // been shown.
                                token.continuePermissionRequest();
                            }
                        })
                        .check();

            }
        });


    }

    private static AlertDialog showRationaleDialog(Context context, String description, DialogInterface.OnClickListener listener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A non-cancelable dialog ignores back presses and outside taps, so OK is the only way out
        // and the request always follows.
        return builder.setCancelable(false)
                .setMessage(description)
                .setPositiveButton(android.R.string.ok, listener)
                .show();

    }

    private static AlertDialog showSettingsDialog(final Context context, String description, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Cancel reports denial. The settings button only opens settings and notifies nothing, so
        // the callback stays silent on that path.
        return builder.setCancelable(false)
                .setMessage(description)
                .setNegativeButton(android.R.string.cancel, listener)
                .setPositiveButton(context.getString(StringResources.open_settings), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openAppSettings(context);
                    }
                }).show();

    }




}
