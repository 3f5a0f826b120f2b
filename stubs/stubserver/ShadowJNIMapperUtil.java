/*
 * Stand-in for the native library "mdubai" behind JNIMapperUtil, which can't be had: under
 * Robolectric (the app's host) this shadow answers its keys from the running stub server's local
 * settings (stubs/stubserver/data/settings.json), and PUBLIC_KEY with the stub server's own RSA
 * public key (Base64, X.509), whose private half the stub server decrypts with. No real secret is
 * written anywhere. Registered for every run in src/test/resources/robolectric.properties.
 */
package stubserver;

import android.util.Base64;

import ae.gov.telvetro.utils.JNIMapperUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JNIMapperUtil.class)
public class ShadowJNIMapperUtil {

    private static String environment;

    /** The library's loading is the device's part. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static void setEnvironment(String env) {
        environment = env;
    }

    @Implementation
    protected static String getStringForKey(Object context, String key) {
        StubServer server = StubServer.current();
        if (server == null) {
            return null;
        }
        if ("PUBLIC_KEY".equals(key)) {
            return Base64.encodeToString(server.keyPair().getPublic().getEncoded(), Base64.NO_WRAP);
        }
        return server.setting(key);
    }
}
