/*
 * Encrypts and decrypts text through AesCrypto with one key shared by all callers and held in the
 * companion object. updateKey must run before either call, or both throw NullPointerException.
 * Empty text returns null, and any error from AesCrypto is reported through AnalyticsConstants and
 * also yields null.
 */
package ae.gov.telvetro.smartsupplier.helpers

import ae.gov.telvetro.smartsupplier.appbase.common.AnalyticsConstants
import ae.gov.telvetro.utils.AesCrypto

class TextCipher {
    companion object {

        private var secretKey: String? =  null

        fun encrypt(text: String): String? {

            if (secretKey == null)
                throw NullPointerException("Key can not be null");

            if (text.isEmpty()) return null;

            try {
                // The key string is turned into bytes and passed as the raw key to AesCrypto.
                return secretKey?.toByteArray()?.let { AesCrypto.encrypt(it, text) }
            } catch (ex: Exception) {
                AnalyticsConstants.instance.onError()
                (ex?.message)
            }
            return null;
        }

        fun decrypt(text: String): String? {

            if (secretKey == null)
                throw NullPointerException("Key can not be null");

            if (text.isEmpty()) return null;

            try {
                return secretKey?.toByteArray()?.let {
                    AesCrypto.decrypt(
                        it,
                        text
                    )
                }
            } catch (ex: Exception) {
                AnalyticsConstants.instance.onError()
                (ex?.message)
            }
            return null;
        }

        fun updateKey(key: String){
            secretKey = key;
        }
    }
}
