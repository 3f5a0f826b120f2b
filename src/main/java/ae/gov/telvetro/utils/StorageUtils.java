package ae.gov.telvetro.utils;

import android.content.Context;
import android.content.ContextWrapper;

import java.io.File;

/**
 * Names and places of the image files the app keeps in its private storage.
 */
public final class StorageUtils {

    private StorageUtils() {
    }

    /**
     * The file name of an image of the given kind and id, for example "org" and "1203" give
     * "org_1203.png".
     */
    public static String buildFileName(Context context, String prefix, String id) {
        return prefix + "_" + id + ".png";
    }

    /**
     * The file of that name in the app's private directory dirName (the directory is created when
     * missing).
     */
    public static File getFileInDir(Context context, String dirName, String fileName) {
        if (context == null) {
            return null;
        }
        File directory = new ContextWrapper(context).getDir(dirName, Context.MODE_PRIVATE);
        return new File(directory, fileName);
    }
}
