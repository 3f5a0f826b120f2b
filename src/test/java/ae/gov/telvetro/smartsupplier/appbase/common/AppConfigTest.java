/*
 * Checks the base URLs that AppConfig sets for each server environment, read back from its getters
 * and from ApiConfig's static fields. The config is one shared instance, so each test configures
 * it anew, and the JVM-wide server setting is cleared after every test. When that setting is
 * present, it replaces scheme, host and port in every URL while each environment's path is kept.
 */
package ae.gov.telvetro.smartsupplier.appbase.common;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ae.gov.telvetro.smartsupplier.helpers.ServerEnvironment;
import app.network.api.config.ApiConfig;

/** The base URLs that configure sets for each environment, and the server setting over them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppConfigTest {

    /**
     * The same shared instance is reused by both tests, so every assertion depends only on the
     * latest configure call before it.
     */
    private final AppConfig config = AppConfig.Companion.getInstance();

    @After
    public void clearSetting() {
        // The server setting is a system property that lives for the whole JVM; without clearing
        // it, the override test would redirect every later configure call.
        System.clearProperty(AppConfig.SERVER_SETTING);
    }

    @Test
    public void eachEnvironmentHasItsOwnUrls() {
        config.configure(RuntimeEnvironment.getApplication(), ServerEnvironment.PROD);
        assertEquals("https://api.gateway.example/secure/acme/grp/supplier/esma/", config.getBaseUrl());
        assertEquals("https://api.gateway.example/secure/smartsupplier/2.0.0/", config.getSmartSupplierApiUrl());
        assertEquals("https://api.service.example/secure/portal/supplier/app/", ApiConfig.baseUrl);

        // Reconfiguring the same instance has to replace all the PROD values, including
        // ApiConfig's static base URL.
        config.configure(RuntimeEnvironment.getApplication(), ServerEnvironment.QA_1);
        assertEquals("https://api.qa.gateway.example/secure/acme/grp/supplier/esma/", config.getBaseUrl());
        assertEquals("https://api.qa.gateway.example/secure/smartsupplier/1.0.0/", config.getSmartSupplierHostUrl());
        assertEquals("https://api.qa.service.example/secure/portal/supplier/app/", ApiConfig.baseUrl);
        assertEquals("userscreen", config.getUserScreen());
    }

    @Test
    public void theServerSettingReplacesTheHostsAndKeepsThePaths() {
        // Only scheme, host and port are given here; the assertions below expect each LOCAL path
        // to be appended to this origin unchanged.
        System.setProperty(AppConfig.SERVER_SETTING, "http://127.0.0.1:8123");
        config.configure(RuntimeEnvironment.getApplication(), ServerEnvironment.LOCAL);
        assertEquals("http://127.0.0.1:8123/supplier/api/1.0.0/", config.getSmartSupplierApiUrl());
        assertEquals("http://127.0.0.1:8123/secure/acme/grp/supplier/esma/dev/", config.getBaseUrl());
        assertEquals("http://127.0.0.1:8123/oauth2/token?grant_type=client_credentials&scope=openid", ApiConfig.authUrl);
        // The user screen is not a URL, yet it still differs by environment: LOCAL gives
        // "list/userscreen" where QA_1 gives "userscreen".
        assertEquals("list/userscreen", config.getUserScreen());
    }
}
