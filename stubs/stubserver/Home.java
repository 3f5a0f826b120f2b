/*
 * Stand-in for the home screen's services: the functions (home categories) a signed-in user may
 * open, by the responsibilities of data/home/userfuncs.json whose session types include the user's,
 * and the marketing campaign of data/home/campaign.json (its image data/home/campaign.png), which a
 * test may replace while the server runs.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.io.File;
import java.util.Base64;
import java.util.Map;
import java.util.WeakHashMap;

public final class Home {

    private static final Map<StubServer, Home> BY_SERVER = new WeakHashMap<>();

    private final StubServer server;
    private final SignIn signIn;
    private final JsonArray responsibilities;
    private JsonObject campaign;

    Home(StubServer server, SignIn signIn) throws Exception {
        this.server = server;
        this.signIn = signIn;
        this.responsibilities = JsonParser.parseString(server.read("home/userfuncs.json"))
                .getAsJsonObject().getAsJsonArray("responsibilities");
        this.campaign = JsonParser.parseString(server.read("home/campaign.json")).getAsJsonObject();
    }

    /** The home service of a running server. */
    public static synchronized Home of(StubServer server) {
        return BY_SERVER.get(server);
    }

    void register() {
        synchronized (Home.class) {
            BY_SERVER.put(server, this);
        }
        server.route("userlogin/1.0.0/esmagetuserfuncs", this::userFuncs);
        server.route("misc/1.0.0/esmamarketcampaign", this::campaign);
    }

    /** Replaces the campaign with one of this id running between the given times ("yyyy-MM-dd'T'HH:mm:ss.SSSZ"). */
    public synchronized void setCampaign(int id, String start, String end) {
        JsonObject next = campaign.deepCopy();
        next.addProperty("CAMPAIGN_ID", id);
        next.addProperty("START_DATE", start);
        next.addProperty("END_DATE", end);
        campaign = next;
    }

    private StubServer.Reply userFuncs(StubServer.Call call) {
        StubServer.Reply denied = signIn.unauthorized(call);
        if (denied != null) {
            return denied;
        }
        JsonObject user = signIn.sessionUser(text(call.json().getAsJsonObject("EsmaGetUserFuncs"), "pSessionId"));
        if (user == null) {
            return new StubServer.Reply(400, "{\"message\":\"invalid session\"}");
        }
        JsonArray functions = new JsonArray();
        for (JsonElement element : responsibilities) {
            JsonObject responsibility = element.getAsJsonObject();
            if (!responsibility.getAsJsonArray("sessionTypes").contains(user.get("sessionType"))) {
                continue;
            }
            for (JsonElement function : responsibility.getAsJsonArray("functions")) {
                JsonObject info = function.getAsJsonObject().deepCopy();
                info.add("RESP_ID", responsibility.get("RESP_ID"));
                info.add("RESPONSIBILITY_NAME", responsibility.get("RESPONSIBILITY_NAME"));
                functions.add(info);
            }
        }
        JsonObject response = new JsonObject();
        response.add("EsmaGetUserFuncsInfo", functions);
        JsonObject reply = new JsonObject();
        reply.add("EsmaGetUserFuncsResponse", response);
        return new StubServer.Reply(200, reply.toString());
    }

    private synchronized StubServer.Reply campaign(StubServer.Call call) throws Exception {
        StubServer.Reply denied = signIn.unauthorized(call);
        if (denied != null) {
            return denied;
        }
        JsonObject info = campaign.deepCopy();
        byte[] image = Files.readAllBytes(new File(server.dataDir(), "home/" + text(info, "imageFile")).toPath());
        info.remove("imageFile");
        info.addProperty("IMAGE", Base64.getEncoder().encodeToString(image));
        JsonObject response = new JsonObject();
        response.add("getMarketCampaignInfo", info);
        JsonObject reply = new JsonObject();
        reply.add("getMarketCampaignResponse", response);
        return new StubServer.Reply(200, reply.toString());
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
