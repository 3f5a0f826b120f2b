/*
 * Reads and writes whole text files in the app's private internal storage for JsonStorage. Errors
 * never reach the caller: a failed read yields an empty string and a failed write is dropped.
 */
package ae.gov.telvetro.p.storage;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

final class FileStorage {

    static boolean isFileMissing(Context context, String fileName) {
        File file = context.getFileStreamPath(fileName);
        return file == null || !file.exists();
    }

    /**
     * Returns an empty string for a missing file or a read error. Lines are joined without their
     * line breaks, so a file holding "[1,\n2]" reads back as "[1,2]"; JSON parsing tolerates this,
     * but text whose newlines matter does not.
     */
    static String readFile(Context context, String fileName) {
        String ret = "";
        try {
            InputStream inputStream = context.openFileInput(fileName);
            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString;
                StringBuilder stringBuilder = new StringBuilder();
                while ((receiveString = bufferedReader.readLine()) != null) {
                    stringBuilder.append(receiveString);
                }
                inputStream.close();
                ret = stringBuilder.toString();
            }
        } catch (FileNotFoundException e) {
            String message = "File not found: " + e.toString();
        } catch (IOException e) {
            String message = "Can not read file: " + e.toString();
        }
        return ret;
    }

    /**
     * MODE_PRIVATE replaces any existing content, and try-with-resources closes the writer, which
     * flushes the data.
     */
    static void writeFile(Context context, String data, String fileName) {

        try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput(
                    fileName, Context.MODE_PRIVATE))) {
            outputStreamWriter.write(data);
        } catch (IOException e) {
            String message = "File write failed: " + e.toString();
        }

    }
}
