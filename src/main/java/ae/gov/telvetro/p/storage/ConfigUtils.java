/*
 * Supplies the pieces of the happiness meter requests: null and blank checks, a local time stamp
 * to the second, a 16-character random nonce, and a SHA-256 hex digest. The methods share only the
 * one SecureRandom; each call builds its own formatter and digest.
 */
package ae.gov.telvetro.p.storage;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Helpers for the happiness meter requests: checks, time stamps, nonces and signatures. */
public class ConfigUtils {

    /**
     * 62 characters, each equally likely to be picked for a nonce position.
     */
    private static final String RANDOM_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * Unlike isNullOrEmpty, this treats whitespace such as " " as blank.
     */
    public static boolean isBlank(String value) {
        return value == null || value.trim().length() == 0;
    }

    /** The current time as "yyyy-MM-dd'T'HH:mm:ss". */
    public static String currentTimestamp() {
        // A new formatter per call, in the default time zone; the text carries no zone offset.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    /**
     * Gives the same text as currentTimestamp.
     */
    public static String getTimestamp() {
        return currentTimestamp();
    }

    /** A fresh random string of 16 letters and digits. */
    public static String getRandom() {
        StringBuilder builder = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            // nextInt(62) yields 0 to 61, a valid index into RANDOM_CHARS.
            builder.append(RANDOM_CHARS.charAt(RANDOM.nextInt(RANDOM_CHARS.length())));
        }
        return builder.toString();
    }

    /** SHA-256 of the UTF-8 text, as lowercase hex. */
    public static String hash(String input) {
        // input must not be null; getBytes is called on it directly.
        try {
            // SHA-256 gives 32 bytes, so the result is always 64 hex characters.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(input.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // %02x keeps the leading zero and prints a negative byte unsigned: 10 becomes
                // "0a", -1 becomes "ff".
                hex.append(String.format(Locale.ENGLISH, "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must support SHA-256, so this is rethrown unchecked rather than
            // declared.
            throw new IllegalStateException(e);
        }
    }
}
