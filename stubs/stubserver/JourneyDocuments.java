/*
 * Stand-in for the journey documents that a journey button downloads ("#download:<path>"): the app
 * posts its JourneyRequest to the smart-supplier host at that path with the document's id as the
 * pFileId parameter and gets the file's bytes back. The documents are data/journey_documents.json
 * (id -> text); each download is counted in memory.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

public final class JourneyDocuments {

    private static JourneyDocuments current;

    private final StubServer server;
    private final SignIn signIn;
    private final Map<String, Integer> downloads = new HashMap<>();

    JourneyDocuments(StubServer server, SignIn signIn) {
        this.server = server;
        this.signIn = signIn;
    }

    void register() {
        current = this;
        server.route("journeydocs/download", this::download);
    }

    /** How often the running server has handed out the document of the given id. */
    public static synchronized int downloads(String id) {
        Integer count = current.downloads.get(id);
        return count == null ? 0 : count;
    }

    private StubServer.Reply download(StubServer.Call call) throws Exception {
        StubServer.Reply denied = signIn.unauthorized(call);
        if (denied != null) {
            return denied;
        }
        JsonObject request = call.json();
        JsonElement params = request.get("params");
        JsonElement id = params != null && params.isJsonObject() ? params.getAsJsonObject().get("pFileId") : null;
        JsonObject documents = JsonParser.parseString(server.read("journey_documents.json")).getAsJsonObject();
        if (id == null || !id.isJsonPrimitive() || !documents.has(id.getAsString())) {
            return new StubServer.Reply(404, "{\"message\":\"no document\"}");
        }
        synchronized (JourneyDocuments.class) {
            downloads.merge(id.getAsString(), 1, Integer::sum);
        }
        return new StubServer.Reply(200, documents.get(id.getAsString()).getAsString());
    }
}
