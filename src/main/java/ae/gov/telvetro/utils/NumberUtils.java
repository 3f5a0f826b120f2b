package ae.gov.telvetro.utils;

/**
 * Checks on numbers written as text.
 */
public class NumberUtils {

    /**
     * True when the text is a whole number that fits an int, so Integer.parseInt accepts it.
     * Null, blank or decimal text gives false.
     */
    public static boolean isInteger(String value) {
        if (value == null) {
            return false;
        }
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
