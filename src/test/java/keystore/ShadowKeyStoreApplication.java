/*
 * Part of the stand-in for the device's key store (see AndroidKeyStore): the device has its key store
 * before any application starts, the Robolectric host has none. This shadow of Application (keeping
 * all of Robolectric's ShadowApplication) installs a fresh AndroidKeyStore when the application is
 * created. Registered for every run in src/test/resources/robolectric.properties; it lives with the
 * tests, since it extends a shadow of the test class path.
 */
package keystore;

import android.app.Application;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;

@Implements(Application.class)
public class ShadowKeyStoreApplication extends ShadowApplication {

    @Implementation
    protected void onCreate() {
        AndroidKeyStore.install();
    }
}
