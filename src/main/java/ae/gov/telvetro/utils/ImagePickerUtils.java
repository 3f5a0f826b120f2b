package ae.gov.telvetro.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

/**
 * Starts the system pickers for pictures and documents. The result comes back to the activity's
 * onActivityResult under the request code given.
 */
public final class ImagePickerUtils {

    private ImagePickerUtils() {
    }

    /** Opens the gallery to choose one image. */
    public static void pickFromGallery(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(Intent.createChooser(intent, null), requestCode);
    }

    /**
     * Opens the camera to take a photo into a new file in the app's cache, and returns where the
     * photo will be written. With useFileProvider the camera gets a content URI of the given
     * FileProvider authority (granted for writing), otherwise a file URI.
     */
    public static Uri captureImage(Activity activity, int requestCode, boolean useFileProvider, String authority) {
        File dir = new File(activity.getCacheDir(), "camera");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File photo;
        try {
            photo = File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg", dir);
        } catch (IOException e) {
            return null;
        }
        Uri uri = useFileProvider ? FileProvider.getUriForFile(activity, authority, photo) : Uri.fromFile(photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
        return uri;
    }

    /** Opens the document browser for PDF and image files; the title heads the chooser. */
    public static void browseDocuments(Activity activity, int requestCode, String title) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf", "image/*"});
        activity.startActivityForResult(Intent.createChooser(intent, title), requestCode);
    }
}
