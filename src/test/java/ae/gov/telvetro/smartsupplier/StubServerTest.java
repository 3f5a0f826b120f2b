package ae.gov.telvetro.smartsupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import stubserver.StubServer;

/**
 * Tests that run the app against the stub server: it starts once for the test class (the
 * application's onCreate needs its keys) and stops after it.
 */
public abstract class StubServerTest {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
