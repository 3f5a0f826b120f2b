package ae.gov.belvatro.journeyflow.utils;

import ae.gov.telvetro.utils.ImageLoader;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.File;

/**
 * Shows the icons journeys name. An icon is first looked up among the logos saved in the app's
 * private "imagedir" directory (as "<icon>.png"), then as a drawable of the app or a URL.
 */
public class ImageCache {

    private static final String IMAGE_DIR = "imagedir";

    /**
     * A null or empty icon leaves the view as it is.
     */
    public static void loadImage(Context context, String icon, ImageView imageView) {
        if (context == null || imageView == null || TextUtils.isEmpty(icon)) {
            return;
        }
        String fileName = icon + ".png";
        if (isImageCached(context, fileName)) {
            Bitmap bitmap = readCachedBitmap(context, fileName);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
                return;
            }
        }
        ImageLoader.setImage(context, icon, imageView);
    }

    public static boolean isImageCached(Context context, String fileName) {
        return getCachedFile(context, fileName).exists();
    }

    /**
     * Null when the file is missing or can't be decoded.
     */
    public static Bitmap readCachedBitmap(Context context, String fileName) {
        return BitmapFactory.decodeFile(getCachedFile(context, fileName).getAbsolutePath());
    }

    private static File getCachedFile(Context context, String fileName) {
        return new File(new ContextWrapper(context).getDir(IMAGE_DIR, Context.MODE_PRIVATE), fileName);
    }
}
