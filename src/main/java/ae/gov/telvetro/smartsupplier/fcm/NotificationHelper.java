/*
 * Wraps a context so that it registers one notification channel when created and builds
 * notifications that post to it. The constructor checks its argument and creates the channel.
 * buildNotification then resolves a large icon from the image cache or from drawable resources and
 * returns a configured builder, which the caller still has to build and post. The same channel id
 * is used for the channel and the builder, so notifications land in that channel on Android 8 and
 * later.
 */
package ae.gov.telvetro.smartsupplier.fcm;

import ae.gov.telvetro.utils.AppUtils2;
import ae.gov.belvatro.journeyflow.utils.ImageCache;
import ae.belvatro.smartsupplier.R;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NotificationHelper extends ContextWrapper {

    private static final String CHANNEL_ID = "ae.belvatro.smartsupplier.notifications";
    private static final String CHANNEL_NAME = "ae.belvatro.smartsupplier.notification.channel";

    public NotificationHelper(@NotNull Context base) {
        super(base);
        Intrinsics.checkParameterIsNotNull(base, "base");
        createChannel();
    }

    private final void createChannel() {
        // Channels exist only from Android 8 (API 26); below that level the builder's channel id
        // has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
    }

    @NotNull
    public final NotificationCompat.Builder buildNotification(String title, String body, String iconName, @NotNull PendingIntent pendingIntent) {
        Intrinsics.checkParameterIsNotNull(pendingIntent, "pendingIntent");
        Bitmap largeIcon;
        // A cached file named after the icon plus .png is used first. Otherwise the name is looked
        // up as a drawable, and a lookup result of -1 falls back to the app logo. For iconName
        // "promo", the cache is checked for promo.png first.
        String iconFileName = iconName + ".png";
        if (ImageCache.isImageCached(this, iconFileName)) {
            largeIcon = ImageCache.readCachedBitmap(this, iconFileName);
        } else {
            int drawableId = AppUtils2.getDrawableId(this, iconName);
            largeIcon = BitmapFactory.decodeResource(
                    NotificationHelper.this.getResources(),
                    drawableId == -1 ? R.drawable.ic_app_logo_notification : drawableId
            );
        }



        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, CHANNEL_ID);

        notification.setContentTitle(title);
        notification.setContentText(body);
        notification.setColor(ContextCompat.getColor(this, R.color.primaryColor));
        notification.setSmallIcon(R.drawable.ic_app_logo_notification);

        // The big text style lets the full body show when the notification is expanded, instead of
        // one truncated line.
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(body);
        notification.setStyle(style);
        notification.setLargeIcon(largeIcon);

        notification.setContentIntent(pendingIntent);
        // Tapping the notification opens the pending intent and dismisses the notification.
        notification.setAutoCancel(true);
        Intrinsics.checkExpressionValueIsNotNull(notification, "NotificationCompat.Build…     .setAutoCancel(true)");
        return notification;
    }
}
