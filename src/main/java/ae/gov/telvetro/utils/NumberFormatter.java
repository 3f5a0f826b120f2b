package ae.gov.telvetro.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number formats for amounts shown in lists; western digits and separators whatever the locale.
 */
public class NumberFormatter {

    public enum NumberFormatType {
        /** Grouped thousands and two decimals, e.g. 1,234.50. */
        TWO_DECIMALS("#,##0.00");

        private final String pattern;

        NumberFormatType(String pattern) {
            this.pattern = pattern;
        }
    }

    public static DecimalFormat getFormat(NumberFormatType type) {
        return new DecimalFormat(type.pattern, DecimalFormatSymbols.getInstance(Locale.US));
    }
}
