/*
 * Stand-in for the logging service (logging/1.0.0/userlog): takes the usage events the app posts
 * with the basic-auth pair of data/settings.json and stores them in memory, in the order received.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public final class Logging {

    private static Logging current;

    private final StubServer server;
    private final List<JsonObject> events = new ArrayList<>();

    Logging(StubServer server) {
        this.server = server;
    }

    void register() {
        current = this;
        server.route("logging/1.0.0/userlog", this::userLog);
    }

    /** The usage events the running server has stored so far. */
    public static List<JsonObject> events() {
        synchronized (current) {
            return new ArrayList<>(current.events);
        }
    }

    private StubServer.Reply userLog(StubServer.Call call) {
        String expected = "Basic " + Base64.getEncoder().encodeToString(
                (server.setting("kBasicAuthUserName") + ":" + server.setting("kBasicAuthPassword"))
                        .getBytes(StandardCharsets.UTF_8));
        if (!expected.equals(call.header("Authorization"))) {
            return new StubServer.Reply(401, "{\"status\":\"Failed\",\"message\":\"unauthorized\"}");
        }
        JsonObject event = call.json().getAsJsonObject("userLog");
        if (event == null) {
            return new StubServer.Reply(400, "{\"status\":\"Failed\",\"message\":\"no userLog\"}");
        }
        synchronized (this) {
            events.add(event);
        }
        return new StubServer.Reply(200, "{\"status\":\"Success\",\"message\":\"stored\"}");
    }
}
