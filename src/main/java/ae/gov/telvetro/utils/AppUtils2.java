/*
 * Static helpers that hand work to other apps through intents (calendar editor, email composer,
 * phone call, browser, maps) and make small view, bitmap and drawable adjustments. The calendar
 * path runs from addCalendarEvent, which turns date strings into epoch milliseconds, into
 * insertCalendarEvent, which builds the editor intent; applyGradientRotated likewise delegates to
 * applyGradientOverlay with a fixed angle. openLink routes a link string to sendEmail, callPhone
 * or openUrl by its scheme text, and callPhone places the call only from the PermissionHelper
 * grant callback. The class keeps no fields, so calls share no state.
 */
package ae.gov.telvetro.utils;

import ae.gov.telvetro.StringResources;
import ae.gov.telvetro.permissions.PermissionCallback;
import ae.gov.telvetro.permissions.PermissionHelper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.util.TypedValue;
import android.view.View;

import java.util.Date;
import java.util.regex.Pattern;

public class AppUtils2 {

    static {
        Pattern.compile("[a-zA-Z0-9+._%-+]{1,256}@[a-zA-Z0-9][a-zA-Z0-9-]{0,64}(.[a-zA-Z0-9][a-zA-Z0-9-]{0,25})+");
    }

    public static void addCalendarEvent(Context context, String startDate, String endDate, String eventName, String description){
        // Both strings must match the 12-hour pattern with an AM/PM marker, e.g. "03/15/2024
        // 02:30:00 PM".
        Date startD= DateUtils.parseDate(startDate,"MM/dd/yyyy hh:mm:ss a");
        Date endD=DateUtils.parseDate(endDate,"MM/dd/yyyy hh:mm:ss a");
        // A date that did not parse becomes 0, the epoch start, so the editor still opens with the
        // other fields filled; the boolean result of insertCalendarEvent is dropped.
        insertCalendarEvent(startD!=null?startD.getTime():0,endD!=null?endD.getTime():0,eventName,description,null,false,context);
    }

    public static Bitmap applyGradientRotated(Bitmap bitmap, int alpha, int startColor, int endColor){
        // Rotating the shader by -90 degrees turns the vertical gradient axis into a horizontal
        // one.
        return applyGradientOverlay(bitmap,alpha,-90,startColor,endColor);
    }

    public static Bitmap applyGradientOverlay(Bitmap bitmap, int alpha, int angle, int startColor, int endColor){
        // An out-of-range alpha such as 300 or -1 falls back to fully opaque 255.
        if(alpha<0 || alpha>255) alpha=255;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        // A new ARGB bitmap is drawn into, so the source bitmap is left unchanged.
        Bitmap gradientBitmap=Bitmap.createBitmap(w,h,Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(gradientBitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);

        Matrix matrix = new Matrix();
        matrix.setRotate(angle);
        Paint paint=new Paint();
        paint.setAlpha(alpha);

        // With null positions the four colors sit evenly at 0, 1/3, 2/3 and 1 along the axis, so
        // the first third is solid startColor, the middle third blends and the last third is solid
        // endColor.
        int[] colors=new int[]{startColor,startColor,endColor,endColor};

        Shader gradient=new LinearGradient(0, 0, 0, h, colors, null, Shader.TileMode.CLAMP);
        // The local matrix rotates the gradient about the top-left corner, not the bitmap centre.
        gradient.setLocalMatrix(matrix);

        paint.setShader(gradient);
        // SRC_IN keeps the gradient only where the copied source has alpha, so transparent areas
        // stay transparent and opaque areas take the gradient colors scaled by the paint alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawRect(0, 0, w, h, paint);

        return gradientBitmap;
    }

    public static void sendEmail(Context context, String subject, String mailTo) {


        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a bare mailto URI limits the choice to email apps; the recipient
        // comes from EXTRA_EMAIL.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailTo});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);


        // When no app can handle the intent nothing happens and no error is raised.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }

    }

    public static boolean insertCalendarEvent(long startTime, long endTime, String eventName, String description,
                                              String calendarId, boolean isAllDay, Context context) {
        // ACTION_EDIT on the event item type opens a calendar app's event editor prefilled from
        // the extras; nothing is written until the user saves there.
        Intent intent = new Intent(Intent.ACTION_EDIT);

        intent.setType("vnd.android.cursor.item/event");
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime);
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime);
        intent.putExtra(CalendarContract.Events.TITLE, eventName);
        intent.putExtra(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_PRIVATE);
        intent.putExtra(CalendarContract.Events.ALL_DAY, isAllDay);
        intent.putExtra(CalendarContract.Events.DESCRIPTION, description);
        try {
            context.startActivity(intent);
            return true;
        }catch (Exception e) {
            return false;
        }
    }

    public static void setEnabledWithAlpha(View v, boolean alpha){
        // A disabled view is dimmed to 30% opacity; passing true restores full opacity and enables
        // it.
        v.setAlpha(alpha?1f:.3f);
        v.setEnabled(alpha);

    }
    public static String getAppVersion(Context context) {
        // Returned unchanged when the package lookup throws NameNotFoundException.
        String version = "Not Available";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return version;
    }

    public static int dpToPx(Context context, int dp) {
        // The cast truncates, e.g. 10 dp at density 2.625 gives 26.25 and returns 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the maker when the model string already begins with it; the check is
        // case-sensitive.
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }

    public static int getDrawableId(Context context, String name) {
        if (context == null) {
            // -1 marks a null context; a name not found in the drawables yields 0 from
            // getIdentifier, so callers may see either value.
            return -1;
        }
        Resources resources = context.getResources();
        int drawableId = -1;

        try {
            drawableId = resources.getIdentifier(name, "drawable", context.getPackageName());
        } catch (Exception e) {
        }

        return drawableId;
    }

    public static String getAndroidVersion(Context context) {
        String release = Build.VERSION.RELEASE;
        int sdkVersion = Build.VERSION.SDK_INT;
        // Gives e.g. "33 (13)", the SDK level followed by the release name.
        return sdkVersion + " (" + release + ")";
    }

    public static void callPhone(final Activity activity, final String phone) {
        try {
            // The call is placed only inside onGranted; a denial does nothing.
            PermissionHelper.requestPermissions(activity, activity.getString(StringResources.permission_message_phone), new PermissionCallback() {
                @Override
                public void onDenied(String... permissions) {
                }

                @Override
                public void onGranted() {
                    Intent callIntent = new Intent("android.intent.action.CALL");
                    // Spaces are removed, so "04 123 4567" dials "tel:041234567"; ACTION_CALL
                    // starts the call without a confirmation screen.
                    callIntent.setData(Uri.parse("tel:" + phone.replace(" ", "")));
                    activity.startActivity(callIntent);
                }
            }, new String[]{"android.permission.CALL_PHONE"});
        } catch (ActivityNotFoundException e) {
        }

    }

    /**
     * Dispatches in the order mailto, tel, http; anything else is ignored. A mailto
     * link passes the text after the first colon. A tel link must start with "tel:", and an
     * optional "//" after it is dropped.
     */
    public static void openLink(Activity context, String mailTo) {
        String[] mailToArray = mailTo.split(":");

        // The test is contains rather than startsWith, so any link containing "mailto" takes this
        // branch before the tel and http checks.
        if (mailTo.contains("mailto")) {
            String subject = "";
            sendEmail(context, subject, mailToArray[1]);
        } else if (mailTo.startsWith("tel:")) {
            String phoneNumber = mailTo.substring(4).replaceFirst("^//", "");
            callPhone(context, phoneNumber);
        } else if (mailTo.contains("http")) {
            openUrl(context, mailTo);
        }
    }

    private static void openUrl(Activity context, String mailTo) {
        // The whole link is passed unchanged as the data of an ACTION_VIEW intent.
        Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(mailTo));
        context.startActivity(browserIntent);
    }

    public static void tint(Drawable drawable, int color){
        // A mode of 0 keeps the color's own alpha.
        tintWithMode(drawable,color,0);
    }

    public static void tintWithMode(Drawable drawable, int color, int mode){
        if(drawable!=null) {
            // A positive mode replaces the color's alpha byte, e.g. color 0xFF112233 with mode 128
            // becomes 0x80112233; ColorUtils rejects alpha values above 255.
            if(mode>0) color= androidx.core.graphics.ColorUtils.setAlphaComponent(color,mode);
            // mutate() gives this drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource.
            androidx.core.graphics.drawable.DrawableCompat.setTint(drawable.mutate(), color);
        }
    }

    public static void openMap(Context context, double latitude, double longitude) {
        // Builds a web directions URI with api=1 and destination "lat,lng"; the empty path segment
        // ends the path with a slash before the query.
        Uri.Builder gmmIntentUri = new Uri.Builder()
                .scheme("https")
                .authority("www.google.com")
                .appendPath("maps")
                .appendPath("dir")
                .appendPath("")
                .appendQueryParameter("api", "1")
                .appendQueryParameter("destination", latitude + "," + longitude);
        // Starts ACTION_VIEW without checking for a handler, so a device with no matching app
        // throws ActivityNotFoundException to the caller.
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri.build());
        context.startActivity(mapIntent);
    }
}
