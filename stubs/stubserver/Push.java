/*
 * Stand-in for the push-token side of the sign-in service: a device registers its push token
 * (userlogin/1.0.0/esmainserttoken) against a signed-in session. A device that sends "0" gets a
 * new device id; a known device id keeps its id and its token is replaced. The tokens are kept in
 * memory by device id.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Push {

    private static Push current;

    private final StubServer server;
    private final SignIn signIn;
    private final Map<String, JsonObject> devices = new ConcurrentHashMap<>();

    Push(StubServer server, SignIn signIn) {
        this.server = server;
        this.signIn = signIn;
    }

    void register() {
        current = this;
        server.route("userlogin/1.0.0/esmainserttoken", this::insertToken);
    }

    /** The registration of each device id of the running server, as the app sent it last. */
    public static Map<String, JsonObject> devices() {
        return current.devices;
    }

    private StubServer.Reply insertToken(StubServer.Call call) {
        StubServer.Reply denied = signIn.unauthorized(call);
        if (denied != null) {
            return denied;
        }
        JsonObject request = call.json().getAsJsonObject("EsmaInsertToken");
        if (request == null || text(request, "pTokenNumber").isEmpty()
                || signIn.sessionUser(text(request, "pSessionId")) == null) {
            return new StubServer.Reply(400, "{\"message\":\"no token or no session\"}");
        }
        String deviceId = text(request, "pDeviceId");
        if (!devices.containsKey(deviceId)) {
            deviceId = "DEV" + (1000 + devices.size());
        }
        devices.put(deviceId, request);
        JsonObject result = new JsonObject();
        result.addProperty("pResult", deviceId);
        JsonObject reply = new JsonObject();
        reply.add("EsmaInsertTokenResponse", result);
        return new StubServer.Reply(200, reply.toString());
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
