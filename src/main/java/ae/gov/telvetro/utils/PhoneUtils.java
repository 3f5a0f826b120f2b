package ae.gov.telvetro.utils;

/**
 * Phone number helpers.
 */
public final class PhoneUtils {

    private PhoneUtils() {
    }

    /**
     * Writes UAE numbers in groups: mobiles as +971-5X-XXXXXXX, landlines as +971-A-XXXXXXX (15
     * characters at most, the formatted fields' limit), with the given separator. The number may be
     * given with +971, 00971, 971 or a leading 0, and
     * with spaces or dashes.
     */
    public static final class UaePhoneFormatter {

        private UaePhoneFormatter() {
        }

        public static String formatPhone(String number, String separator) {
            String digits = number.replaceAll("[^0-9]", "");
            String national;
            if (digits.startsWith("00971")) {
                national = digits.substring(5);
            } else if (digits.startsWith("971")) {
                national = digits.substring(3);
            } else if (digits.startsWith("0")) {
                national = digits.substring(1);
            } else {
                national = digits;
            }
            int areaLength;
            if (national.length() == 9) {
                areaLength = 2;
            } else if (national.length() == 8) {
                areaLength = 1;
            } else {
                throw new IllegalArgumentException("Not a UAE number: " + number);
            }
            return "+971" + separator + national.substring(0, areaLength)
                    + separator + national.substring(areaLength);
        }
    }
}
