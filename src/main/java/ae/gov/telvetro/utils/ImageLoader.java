package ae.gov.telvetro.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Shows the icons the server names: an icon is either a URL (http, https, file, content) or the
 * name of a drawable of the app.
 */
public class ImageLoader {

    private static ImageLoader instance;

    private final com.nostra13.universalimageloader.core.ImageLoader loader;

    private ImageLoader(Context context) {
        loader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }

    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader(context);
        }
        return instance;
    }

    /** Loads the image at the URI (e.g. file:///…) synchronously; null when it can't be read. */
    public Bitmap loadBitmap(String uri) {
        return loader.loadImageSync(uri);
    }

    /** Sets the icon as the image of an ImageView, or as the background of any other view. */
    public static void setImage(Context context, String icon, View view) {
        if (context == null || view == null || TextUtils.isEmpty(icon)) {
            return;
        }
        if (isUrl(icon)) {
            if (view instanceof ImageView) {
                Glide.with(context).load(icon).into((ImageView) view);
            } else {
                loadBackground(context, icon, view);
            }
            return;
        }
        Drawable drawable = getDrawable(context, icon);
        if (drawable == null) {
            return;
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
    }

    /** Sets the icon as the background of the view. */
    public static void setBackground(Context context, String icon, View view) {
        if (context == null || view == null || TextUtils.isEmpty(icon)) {
            return;
        }
        if (isUrl(icon)) {
            loadBackground(context, icon, view);
        } else {
            Drawable drawable = getDrawable(context, icon);
            if (drawable != null) {
                view.setBackground(drawable);
            }
        }
    }

    private static boolean isUrl(String icon) {
        return icon.contains("://");
    }

    private static Drawable getDrawable(Context context, String name) {
        int dot = name.lastIndexOf('.');
        String resName = dot > 0 ? name.substring(0, dot) : name;
        int id = context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }

    private static void loadBackground(Context context, String url, View view) {
        Glide.with(context).load(url).into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                view.setBackground(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(Drawable placeholder) {
            }
        });
    }
}
