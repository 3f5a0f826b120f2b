package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ae.gov.telvetro.smartsupplier.appbase.common.AppConfig;
import ae.gov.telvetro.smartsupplier.helpers.ServerEnvironment;
import ae.gov.telvetro.utils.JNIMapperUtil;
import ae.gov.telvetro.utils.RsaCipher;
import app.login.LoginType;
import app.login.UserSession;
import app.network.api.ApiError;
import app.profile.SessionUtils;
import kotlin.Unit;
import stubserver.StubServer;

/** Password login through Auth against the stub server's sign-in stand-in, and the codes it maps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoginTest {

    private StubServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        context = RuntimeEnvironment.getApplication();
        AppConfig.Companion.getInstance().configure(context, ServerEnvironment.PROD);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Object[] login(String user, String password) throws Exception {
        String encrypted = new RsaCipher().encrypt(password,
                RsaCipher.Companion.parsePublicKey(JNIMapperUtil.getStringForKey(context, "PUBLIC_KEY")));
        AtomicReference<Object[]> result = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        Auth.Companion.login(user, encrypted, LoginType.SUPPLIER, (session, error) -> {
            result.set(new Object[]{session, error});
            done.countDown();
            return Unit.INSTANCE;
        });
        assertTrue("no answer", done.await(20, TimeUnit.SECONDS));
        return result.get();
    }

    @Test
    public void supplierLoginPostsTheEncryptedLoginAndStoresTheSession() throws Exception {
        Object[] result = login("supplier01", "Supplier#2024");
        UserSession session = (UserSession) result[0];
        assertNotNull(server.calls() + " " + result[1], session);
        assertNull(result[1]);
        assertTrue(session.isSupplier());
        assertEquals(session.getSessionId(), SessionUtils.Companion.getSessionId());
        assertTrue(server.calls().toString(), server.calls().contains("POST /secure/portal/supplier/app/userlogin/1.0.0/esmaloginencrypt"));
        assertTrue(server.calls().contains("POST /secure/portal/supplier/app/misc/1.0.0/esmagetmyinfo"));
    }

    @Test
    public void wrongPasswordIsWrongCredentialsAndLockedUserIsLocked() throws Exception {
        assertEquals(405, ((ApiError) login("supplier01", "wrong")[1]).getCode());
        assertEquals(406, ((ApiError) login("locked01", "Locked#2024")[1]).getCode());
    }
}
