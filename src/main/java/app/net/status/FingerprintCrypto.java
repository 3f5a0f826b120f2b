package app.net.status;

import android.annotation.TargetApi;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Prepares the cipher that a fingerprint authentication is bound to: an AES key in the Android key
 * store that needs the user's authentication, and a cipher initialised with it for encryption.
 * Where the key store or the key can't be had, the crypto is not available.
 */
@TargetApi(23)
public final class FingerprintCrypto {
    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String KEY_NAME = "fingerprint_login_key";

    public static final FingerprintCrypto instance = new FingerprintCrypto();

    private Cipher cipher;

    private FingerprintCrypto() {
    }

    /**
     * Creates the key when it is missing and initialises a fresh cipher with it. On any failure the
     * cipher is cleared, so isAvailable answers false.
     */
    public final void prepare() {
        try {
            KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
            keyStore.load(null);
            if (!keyStore.containsAlias(KEY_NAME)) {
                KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
                keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setUserAuthenticationRequired(true)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .build());
                keyGenerator.generateKey();
            }
            SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME, null);
            Cipher newCipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            try {
                newCipher.init(Cipher.ENCRYPT_MODE, key);
            } catch (KeyPermanentlyInvalidatedException e) {
                keyStore.deleteEntry(KEY_NAME);
                prepare();
                return;
            }
            this.cipher = newCipher;
        } catch (Exception e) {
            this.cipher = null;
        }
    }

    public final boolean isAvailable() {
        return this.cipher != null;
    }

    public final Cipher getCipher() {
        return this.cipher;
    }
}
