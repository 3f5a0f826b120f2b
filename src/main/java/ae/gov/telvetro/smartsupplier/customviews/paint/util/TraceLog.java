/*
 * Accepts a trace message; its body is empty, so calls produce no output.
 */
package ae.gov.telvetro.smartsupplier.customviews.paint.util;

public class TraceLog {
    public static void log(String message){
    }
}
