/*
 * Stand-in for the journey service: keeps each journey's sequences (Sequence/Screen/Component JSON,
 * in the shape the app's model classes read) in data/journeys/<journey>.json and answers a
 * JourneyRequest posted to the guest or user screen path with the sequence it asks for. A request
 * without a sequence starts the journey at its first sequence; otherwise the current sequence's
 * "next" map picks the following one by the submitted UserAction or, failing that, by the
 * component that was submitted; a back action (a JSON object as the UserAction) by its "action".
 * A request that names a sequence and submits nothing (a link into the journey) gets that sequence.
 * A "{{KEY}}" in a sequence's data is replaced by the request's parameter KEY.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.util.UUID;

final class Journeys {

    private final StubServer server;
    private final SignIn signIn;

    Journeys(StubServer server, SignIn signIn) {
        this.server = server;
        this.signIn = signIn;
    }

    void register() {
        // Guest screens are open (the onboarding journey runs before any sign-in); user screens
        // need a token this server issued.
        server.route("guestscreen", this::screen);
        server.route("userscreen", call -> {
            StubServer.Reply denied = signIn.unauthorized(call);
            return denied != null ? denied : screen(call);
        });
    }

    private StubServer.Reply screen(StubServer.Call call) throws Exception {
        JsonObject request = call.json();
        String journey = text(request, "journey");
        if (journey.isEmpty() || !new File(server.dataDir(), "journeys/" + journey + ".json").isFile()) {
            return new StubServer.Reply(404, "{\"message\":\"no journey " + journey + "\"}");
        }
        JsonObject sequences = JsonParser.parseString(server.read("journeys/" + journey + ".json"))
                .getAsJsonObject().getAsJsonObject("sequences");
        String current = text(request, "sequence");
        String name = null;
        JsonObject params = request.has("params") && request.get("params").isJsonObject()
                ? request.getAsJsonObject("params") : new JsonObject();
        if (current.isEmpty() || !sequences.has(current)) {
            name = sequences.keySet().iterator().next();
        } else if (text(params, "UserAction").isEmpty() && text(request, "component").isEmpty()) {
            // A link into the journey (e.g. an inbox item's details) opens the sequence it names.
            name = current;
        } else {
            JsonObject next = sequences.getAsJsonObject(current).getAsJsonObject("next");
            // A UserAction that is a JSON object (a screen's back action) leads on by its "action".
            String action = text(params, "UserAction");
            if (action.startsWith("{")) {
                action = text(JsonParser.parseString(action).getAsJsonObject(), "action");
            }
            for (String key : new String[]{action, text(request, "component")}) {
                if (name == null && next != null && next.has(key)) {
                    name = next.get(key).getAsString();
                }
            }
            if (name == null) {
                return new StubServer.Reply(400, "{\"message\":\"no step from " + current + "\"}");
            }
        }
        // "{{KEY}}" in the sequence stands for the request's parameter KEY (e.g. the tender's number).
        String text = sequences.getAsJsonObject(name).toString();
        for (String key : params.keySet()) {
            if (params.get(key).isJsonPrimitive()) {
                String quoted = new JsonPrimitive(params.get(key).getAsString()).toString();
                text = text.replace("{{" + key + "}}", quoted.substring(1, quoted.length() - 1));
            }
        }
        JsonObject sequence = JsonParser.parseString(text).getAsJsonObject();
        sequence.remove("next");
        sequence.addProperty("name", name);
        String processId = text(request, "processId");
        sequence.addProperty("processId", processId.isEmpty() ? UUID.randomUUID().toString() : processId);
        // "${server}" in the data stands for this server's address (the files it serves by URL).
        return new StubServer.Reply(200, sequence.toString().replace("${server}", server.url()));
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? "" : value.getAsString();
    }
}
