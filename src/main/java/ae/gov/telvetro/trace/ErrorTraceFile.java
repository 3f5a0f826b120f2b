/*
 * Keeps a single error trace as a hidden text file in the app's internal files directory. Writing
 * replaces any earlier trace, reading returns it or null, and deleting removes it. Every I/O error
 * is swallowed, so callers never see an exception.
 */
package ae.gov.telvetro.trace;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

/**
 * Saves, reads and deletes an error trace in the app's private files.
 */
public class ErrorTraceFile {

    private static String errorTraceFileName = ".errorTrace.txt";

    public static void writeErrorTrace(String trace,Context context) {
               FileOutputStream outputStream = null;
       try {
           // MODE_PRIVATE truncates an existing file, so only the latest trace is kept. Bytes use
           // the platform default charset.
           outputStream = context.openFileOutput(errorTraceFileName, Context.MODE_PRIVATE);
           outputStream.write(trace.getBytes());
       } catch (Exception e) {
           e.getMessage();
       } finally {
           if (outputStream != null) {
               try {
                   outputStream.close();
               } catch (IOException e) {
                   e.getMessage();
               }
           }
       }
    }
 public static   void deleteErrorTrace(Context context){
        File file = new File(context.getFilesDir(), errorTraceFileName);
        if(file.exists()){
            file.delete();
        }
    }
    public static String readErrorTrace(Context context) {
        File file = new File(context.getFilesDir(), errorTraceFileName);
        BufferedReader reader = null;
        String content = null;
        // A missing file, or a read error before the loop ends, leaves content null, so null means
        // no trace is available.
        if (file.exists()) {
            StringBuilder traceBuilder = new StringBuilder();
            try {
                reader = new BufferedReader(new FileReader(file));
                String line;
                while ((line = reader.readLine()) != null) {
                    traceBuilder.append(line);
                    // A newline follows every line, including the last: a stored "a\nb" reads back
                    // as "a\nb\n".
                    traceBuilder.append('\n');
                }
                content = traceBuilder.toString();

            } catch (IOException e) {
              e.getMessage();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.getMessage();
                    }

                }
            }
        }
        return content;
    }
}
