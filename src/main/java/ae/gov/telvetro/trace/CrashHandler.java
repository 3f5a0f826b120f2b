package ae.gov.telvetro.trace;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Keeps the stack trace of an uncaught exception in the app's error trace file, so that the next
 * launch can report it, then hands the exception on to the handler that was set before.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final Context context;
    private final Thread.UncaughtExceptionHandler previousHandler;

    public CrashHandler(Context context, Thread.UncaughtExceptionHandler previousHandler) {
        this.context = context;
        this.previousHandler = previousHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        ErrorTraceFile.writeErrorTrace(trace.toString(), context);
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }

    /** True when an earlier run stored a crash trace that was not cleared yet. */
    public static boolean hasPendingCrash(Context context) {
        return ErrorTraceFile.readErrorTrace(context) != null;
    }

    /** The stored crash trace, or null when there is none. */
    public static String getCrashReport(Context context) {
        return ErrorTraceFile.readErrorTrace(context);
    }

    public static void clearCrash(Context context) {
        ErrorTraceFile.deleteErrorTrace(context);
    }
}
