/*
 * Static helpers for screens: unit and resource lookups, layout inflation, turning Arabic-Indic
 * digits into ASCII ones, Glide image options, themed dialogs and a short vibration. The methods
 * keep no state and do not call each other; each works through the Context it is given, and the
 * dialog helpers need a Context that can show windows.
 */
package ae.gov.belvatro.journeyflow.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.resources.ColorIds;
import app.res.ids.journeyflow.StyleIds;

public class UiUtils {


    /**
     * Scales by the display density and then casts, which truncates: 10dp at density 2.625 is
     * 26.25, so this returns 26.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Looks the name up among this app's drawables at runtime; getIdentifier returns 0 when no
     * drawable has that name, so callers should check for 0 before use.
     */
    public static int getDrawableId(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id;
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * attachToRoot is false, so root only supplies layout params, and the caller must add the
     * returned view to a parent itself.
     */
    public static View inflateLayout(Context context, int layoutId, ViewGroup root) {
        return LayoutInflater.from(context).inflate(layoutId, root, false);
    }


    /**
     * One replaceAll per digit maps U+0660 to U+0669 onto 0 to 9 and leaves every other character
     * alone, so U+0661 U+0665 becomes 15; a null input throws.
     */
    public static String toWesternDigits(String input) {
        return input
                .replaceAll("\u0660", "0")
                .replaceAll("\u0661", "1")
                .replaceAll("\u0662", "2")
                .replaceAll("\u0663", "3")
                .replaceAll("\u0664", "4")
                .replaceAll("\u0665", "5")
                .replaceAll("\u0666", "6")
                .replaceAll("\u0667", "7")
                .replaceAll("\u0668", "8")
                .replaceAll("\u0669", "9");
    }

    /**
     * The returned options show the gray background colour while loading and imagePlaceholderId on
     * error, load at a fixed w by h size, cache both source and transformed data on disk, run at
     * high priority and apply no animation or transformation.
     */
    public static RequestOptions buildImageOptions(int imagePlaceholderId, int w, int h) {

        RequestOptions options =
                new RequestOptions().centerCrop().placeholder(imagePlaceholderId);

        RequestOptions reg = ((RequestOptions) RequestOptions.placeholderOf(ColorIds.journey_gray_bg)
                .override(w, h)
                .error(imagePlaceholderId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .dontAnimate())
                .dontTransform();

        return reg;


    }


    /**
     * Writes into the view's existing layout params, so the view must already have params, for
     * example from inflation into a parent; the new size shows on the next layout pass.
     */
    public static void setSquareSize(ImageView ivLogo, int size) {
        ivLogo.getLayoutParams().height = size;
        ivLogo.getLayoutParams().width = size;
    }


    public static void showAlertDialog(Context context, int titleId, String message, int positiveBtnTextId,
                                       DialogInterface.OnClickListener positiveClickListener) {


        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, StyleIds.AlertDialogTheme))
                .setTitle(titleId)
                .setMessage(message)
                .setPositiveButton(positiveBtnTextId, positiveClickListener);

        builder.show();


    }


    public static void showConfirmDialog(Context context,
                                         String title,
                                         String message,
                                         String positiveBtnText,
                                         String negativeBtnText,
                                         DialogInterface.OnClickListener positiveBtnListener,
                                         DialogInterface.OnClickListener negativeBtnListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, StyleIds.AlertDialogTheme))
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveBtnText, positiveBtnListener);

        // A null or empty negative label gives a single-button dialog, and negativeBtnListener is
        // then not attached.
        if ((!TextUtils.isEmpty(negativeBtnText))) {
            builder.setNegativeButton(negativeBtnText, negativeBtnListener);
        }


        builder.show();

    }


    /**
     * API 26 and later get a one-shot VibrationEffect at default amplitude, and older versions use
     * the plain duration overload; both need the VIBRATE permission.
     */
    public static void vibrate(Context context) {
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate for 200 milliseconds
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            v.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(200);

        }
    }


}
