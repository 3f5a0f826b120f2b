package ae.gov.telvetro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AesCryptoTest {

    private static final byte[] KEY = "0123456789abcdef".getBytes();

    @Test
    public void encryptThenDecryptGivesTheTrimmedText() throws Exception {
        String encoded = AesCrypto.encrypt(KEY, " supplier01 ");
        assertNotEquals("supplier01", encoded);
        assertEquals("supplier01", AesCrypto.decrypt(KEY, encoded));
    }
}
