package ae.gov.belvatro.journeyflow.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves downloaded bytes as files in the app's private files directory.
 */
public class FileStorage {

    /**
     * Replaces the file with the given bytes. Returns false when the write fails.
     */
    public static boolean writeBytes(Context context, String fileName, byte[] bytes) {
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), fileName))) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The absolute path writeBytes uses for the file name, whether or not the file exists.
     */
    public static String getFilePath(Context context, String fileName) {
        return new File(context.getFilesDir(), fileName).getAbsolutePath();
    }
}
