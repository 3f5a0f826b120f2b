/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using a key from the
 * caller and an IV fixed in the class. encrypt trims the text, encodes it as UTF-8, encrypts it
 * and returns unwrapped Base64. decrypt reverses those steps, so a value from encrypt comes back
 * from decrypt when the same key is used. The key must be 16, 24 or 32 bytes long, or cipher init
 * throws InvalidKeyException.
 */
package ae.gov.telvetro.utils;

import android.annotation.SuppressLint;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {

    /**
     * Both directions use this same IV, and decryption recovers the plaintext only when it uses
     * the IV that encryption used.
     */
    private static final byte[] iv = {0x38, 0x67, 0x33, 0x6F, 0x30, 0x61, 0x6C, 0x76, 0x31, 0x6E, 0x78, 0x6D, 0x6A, 0x39, 0x69, 0x6B};

    public static String decrypt(byte[] aesKey, String encodedValue) throws Exception {
        // The result is trimmed, and encrypt trims as well, so leading or trailing whitespace
        // never survives a round trip. A wrong key usually fails here with BadPaddingException.
        return new String(decryptBytes(aesKey, Base64.decode(encodedValue.getBytes("UTF-8"), Base64.NO_WRAP)), "UTF-8").trim();
    }

    private static byte[] decryptBytes(byte[] keyBytes, byte[] inputBytes) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        SecretKeySpec newKey = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, newKey, ivSpec);
        return cipher.doFinal(inputBytes);
    }

    public static String encrypt(byte[] aesKey, String initialValue) throws Exception {
        // NO_WRAP keeps the output on one line with no newline, and it matches the flag that
        // decrypt passes when decoding.
        return Base64.encodeToString(encryptBytes(aesKey, initialValue.trim().getBytes("UTF-8")), Base64.NO_WRAP);
    }

    @SuppressLint("TrulyRandom")
    private static byte[] encryptBytes(byte[] keyBytes, byte[] inputBytes)
            throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {

        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        SecretKeySpec newKey = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, newKey, ivSpec);
        return cipher.doFinal(inputBytes);

    }
}
