/*
 * Stand-in for the media side of the journey service: the images, videos and documents that journey
 * components show by URL (the files of data/media, open like any public file link), and the
 * document download that a download_document row asks for (the journey request with the
 * document's id as pFileId, answered with the file of data/media/documents.json under that id).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;

final class Media {

    private final StubServer server;
    private final SignIn signIn;

    Media(StubServer server, SignIn signIn) {
        this.server = server;
        this.signIn = signIn;
    }

    void register() {
        File[] files = new File(server.dataDir(), "media").listFiles();
        for (File file : files == null ? new File[0] : files) {
            server.route("media/" + file.getName(), call -> new StubServer.Reply(
                    Files.readAllBytes(file.toPath()), type(file.getName())));
        }
        server.route("media/1.0.0/esmadownloaddocument", this::download);
    }

    private StubServer.Reply download(StubServer.Call call) throws Exception {
        StubServer.Reply denied = signIn.unauthorized(call);
        if (denied != null) {
            return denied;
        }
        JsonObject request = call.json();
        JsonElement params = request.get("params");
        JsonElement fileId = params != null && params.isJsonObject() ? params.getAsJsonObject().get("pFileId") : null;
        JsonObject documents = JsonParser.parseString(server.read("media/documents.json")).getAsJsonObject();
        if (fileId == null || !fileId.isJsonPrimitive() || !documents.has(fileId.getAsString())) {
            return new StubServer.Reply(404, "{\"message\":\"no document " + fileId + "\"}");
        }
        String name = documents.getAsJsonObject(fileId.getAsString()).get("file").getAsString();
        return new StubServer.Reply(Files.readAllBytes(new File(server.dataDir(), "media/" + name).toPath()), type(name));
    }

    private static String type(String name) {
        if (name.endsWith(".png")) {
            return "image/png";
        }
        if (name.endsWith(".pdf")) {
            return "application/pdf";
        }
        return name.endsWith(".json") ? "application/json; charset=utf-8" : "application/octet-stream";
    }
}
