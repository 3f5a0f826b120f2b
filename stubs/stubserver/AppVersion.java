/*
 * Stand-in for the app version service that the splash screen asks: the latest version of the app
 * and whether updating to it is required (APP_VER and DOWNLOAD_REQ of data/app_version.json), which
 * a test may replace while the server runs.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.WeakHashMap;

public final class AppVersion {

    private static final Map<StubServer, AppVersion> BY_SERVER = new WeakHashMap<>();

    private final StubServer server;
    private final SignIn signIn;
    private JsonObject latest;

    AppVersion(StubServer server, SignIn signIn) throws Exception {
        this.server = server;
        this.signIn = signIn;
        this.latest = JsonParser.parseString(server.read("app_version.json")).getAsJsonObject();
    }

    /** The app version service of a running server. */
    public static synchronized AppVersion of(StubServer server) {
        return BY_SERVER.get(server);
    }

    void register() {
        synchronized (AppVersion.class) {
            BY_SERVER.put(server, this);
        }
        server.route("misc/1.0.0/esmaappversion", this::version);
    }

    /** Makes the given version the latest, its update required ("Yes") or not ("No"). */
    public synchronized void set(String version, String downloadRequired) {
        JsonObject next = new JsonObject();
        next.addProperty("APP_VER", version);
        next.addProperty("DOWNLOAD_REQ", downloadRequired);
        latest = next;
    }

    private synchronized StubServer.Reply version(StubServer.Call call) {
        StubServer.Reply denied = signIn.unauthorized(call);
        if (denied != null) {
            return denied;
        }
        JsonObject response = new JsonObject();
        response.add("getAppVersionInfo", latest.deepCopy());
        JsonObject reply = new JsonObject();
        reply.add("getAppVersionResponse", response);
        return new StubServer.Reply(200, reply.toString());
    }
}
