/*
 * Stand-in for the happiness service (HappinessClient's host, pointed at the stub by the server
 * setting): answers the questions of data/happiness_questions.json and stores the ratings (beats)
 * it receives, each checked against the basic-auth pair and signed with the secret of
 * data/settings.json.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public final class Happiness {

    private static Happiness current;

    private final StubServer server;
    private final List<JsonObject> beats = new ArrayList<>();

    Happiness(StubServer server) {
        this.server = server;
    }

    void register() {
        current = this;
        server.route("happiness/1.0.0/questions", this::questions);
        server.route("happiness/1.0.0/beat", this::beat);
    }

    /** The ratings the running server has stored so far. */
    public static List<JsonObject> beats() {
        synchronized (current) {
            return new ArrayList<>(current.beats);
        }
    }

    private boolean authorized(StubServer.Call call) {
        String expected = "Basic " + Base64.getEncoder().encodeToString(
                (server.setting("HAPPINESS_USERNAME") + ":" + server.setting("HAPPINESS_PASSWORD"))
                        .getBytes(StandardCharsets.UTF_8));
        return expected.equals(call.header("Authorization"));
    }

    private StubServer.Reply questions(StubServer.Call call) throws Exception {
        if (!authorized(call)) {
            return new StubServer.Reply(401, "{\"message\":\"unauthorized\"}");
        }
        return new StubServer.Reply(200, server.read("happiness_questions.json"));
    }

    private StubServer.Reply beat(StubServer.Call call) throws Exception {
        if (!authorized(call) || !sha256(call.body + "|" + server.setting("HAPPINESS_SECRET")).equals(call.header("Signature"))) {
            return new StubServer.Reply(401, "{\"message\":\"unauthorized\"}");
        }
        JsonObject beat = JsonParser.parseString(call.body).getAsJsonObject();
        int id;
        synchronized (this) {
            beats.add(beat);
            id = beats.size();
        }
        JsonObject confirmation = new JsonObject();
        confirmation.addProperty("transactionID", "HB" + id);
        confirmation.addProperty("statusCode", "0");
        confirmation.addProperty("statusDescription", "Success");
        JsonObject reply = new JsonObject();
        reply.add("confirmation", confirmation);
        return new StubServer.Reply(200, reply.toString());
    }

    private static String sha256(String input) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(input.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
