/*
 * Checks that TextCipher encrypts stored text into something other than the input, decrypts it
 * back, and gives null for empty text in both directions.
 */
package ae.gov.telvetro.smartsupplier.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TextCipherTest {

    @Test
    public void storedUserRoundTrips() {
        // The key is set in each test so the result doesn't depend on which test ran first.
        TextCipher.Companion.updateKey("0123456789abcdef");
        String stored = TextCipher.Companion.encrypt("supplier01");
        assertNotEquals("supplier01", stored);
        assertEquals("supplier01", TextCipher.Companion.decrypt(stored));
    }

    @Test
    public void emptyTextGivesNull() {
        TextCipher.Companion.updateKey("0123456789abcdef");
        // Empty text is not encrypted or decrypted: both calls return null.
        assertNull(TextCipher.Companion.encrypt(""));
        assertNull(TextCipher.Companion.decrypt(""));
    }
}
