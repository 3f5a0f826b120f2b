/*
 * RSA helper. The companion parses an X.509 public key from Base64 or PEM text. Each instance
 * generates its own 2048-bit key pair on construction and encrypts text with either its own public
 * key or one passed in, returning Base64 without line breaks.
 */
package ae.gov.telvetro.utils

import ae.gov.telvetro.smartsupplier.appbase.common.AnalyticsConstants
import android.util.Base64
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

class RsaCipher {

    companion object {
        @Throws(
            NoSuchAlgorithmException::class, NoSuchPaddingException::class, InvalidKeyException::class,
            IllegalBlockSizeException::class, BadPaddingException::class
        )
        /**
         * Removes the PEM header and footer when either is present, decodes the rest as Base64 and
         * builds an RSA key from the X.509 bytes. An unknown algorithm or a bad key spec is
         * reported and returns null, while malformed Base64 raises IllegalArgumentException from
         * Base64.decode, which this method does not catch.
         */
        fun parsePublicKey(publicKeyString: String): PublicKey? {
            try {
                val start = "-----BEGIN PUBLIC KEY-----";
                val end = "-----END PUBLIC KEY-----";
                val publicKeyDecoder = Base64.decode(
                    if (publicKeyString.contains(start) || publicKeyString.contains(end))
                        publicKeyString.replace(start, "")
                            .replace(end, "")
                    else publicKeyString, Base64.NO_WRAP
                );
                val keySpec = X509EncodedKeySpec(publicKeyDecoder);
                val keyFactory = KeyFactory.getInstance("RSA");
                return keyFactory.generatePublic(keySpec);
            } catch (e: NoSuchAlgorithmException) {
                AnalyticsConstants.instance.onError()
                (e.message);
            } catch (e: InvalidKeySpecException) {
                AnalyticsConstants.instance.onError()
                (e.message);
            }
            return null;
        }
    }

    private lateinit var cipher: Cipher
    private lateinit var keyPairGenerator: KeyPairGenerator
    private lateinit var publicKey: PublicKey
    private lateinit var keyPair: KeyPair
    private lateinit var encryptedBytes: ByteArray

    /**
     * Key generation runs in the constructor, so the lateinit key fields are set before encrypt
     * can read them.
     */
    init {
        generateKeys();
    }

    @Throws(
        NoSuchAlgorithmException::class, NoSuchPaddingException::class, InvalidKeyException::class,
        IllegalBlockSizeException::class, BadPaddingException::class
    )
    private fun generateKeys() {
        keyPairGenerator = KeyPairGenerator.getInstance("RSA");
        keyPairGenerator.initialize(2048);
        keyPair = keyPairGenerator.genKeyPair();
        publicKey = keyPair.public;
        val privateKey = keyPair.private;
    }

    @Throws(
        NoSuchAlgorithmException::class, NoSuchPaddingException::class, InvalidKeyException::class,
        IllegalBlockSizeException::class, BadPaddingException::class
    )
    /**
     * Takes the text as the first argument and, if more are given, a PublicKey as the second; with
     * one argument the instance's own key is used. With a 2048-bit key and PKCS#1 padding the
     * UTF-8 text can be at most 256 - 11 = 245 bytes, and the 256-byte result encodes to 344
     * Base64 characters.
     */
    fun encrypt(vararg args: Any?): String {

        val text: String = args[0] as String;

        val key = if (args.size == 1) publicKey else (args[1] as PublicKey)

        cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        encryptedBytes = cipher.doFinal(text.toByteArray(Charset.forName("UTF-8")));
        var encryptedString = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
        return encryptedString;
    }
}
