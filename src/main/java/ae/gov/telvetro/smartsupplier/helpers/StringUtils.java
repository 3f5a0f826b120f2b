package ae.gov.telvetro.smartsupplier.helpers;

import java.util.regex.Pattern;

/**
 * String checks for form fields. Its callers reach it through Companion, as for a Kotlin class
 * with a companion object.
 */
public final class StringUtils {

    public static final Companion Companion = new Companion();

    private StringUtils() {
    }

    public static final class Companion {

        private static final Pattern LOWER = Pattern.compile("[a-z]");
        private static final Pattern UPPER = Pattern.compile("[A-Z]");
        private static final Pattern DIGIT = Pattern.compile("[0-9]");
        private static final Pattern SPECIAL = Pattern.compile("[^a-zA-Z0-9 ]");

        private Companion() {
        }

        /** True for null, "" and text of spaces only. */
        public boolean isEmpty(String value) {
            return value == null || value.trim().isEmpty();
        }

        /**
         * At least 8 characters with a lower-case letter, an upper-case letter, a digit and a
         * special character.
         */
        public boolean isGoodPassword(String password) {
            return password != null && password.length() >= 8
                    && LOWER.matcher(password).find()
                    && UPPER.matcher(password).find()
                    && DIGIT.matcher(password).find()
                    && SPECIAL.matcher(password).find();
        }
    }
}
