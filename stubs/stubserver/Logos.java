/*
 * Stand-in for the tender organisations' logo service: the organisations of data/org_logos.json,
 * each with the date its logo last changed ("dd/MM/yyyy") and the logo as a Base64 PNG, or none
 * while it has not been uploaded. The updated-logos call lists the organisations changed on or
 * after the date the app sends; the logo call answers an organisation's logo, or 404 while it has
 * none. A test may upload a logo while the server runs.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.WeakHashMap;

public final class Logos {

    private static final Map<StubServer, Logos> BY_SERVER = new WeakHashMap<>();

    private final StubServer server;
    private final SignIn signIn;
    private final JsonArray organisations;

    Logos(StubServer server, SignIn signIn) throws Exception {
        this.server = server;
        this.signIn = signIn;
        this.organisations = JsonParser.parseString(server.read("org_logos.json"))
                .getAsJsonObject().getAsJsonArray("organisations");
    }

    /** The logo service of a running server. */
    public static synchronized Logos of(StubServer server) {
        return BY_SERVER.get(server);
    }

    void register() {
        synchronized (Logos.class) {
            BY_SERVER.put(server, this);
        }
        server.route("misc/1.0.0/esmaorgupdatedlogos", this::updatedLogos);
        server.route("tenders/1.0.0/getorglogo", this::logo);
    }

    /** Uploads an organisation's logo (a Base64 PNG); its date stays as it was. */
    public synchronized void setLogo(String orgId, String base64Png) {
        organisation(orgId).addProperty("logo", base64Png);
    }

    private synchronized StubServer.Reply updatedLogos(StubServer.Call call) throws ParseException {
        StubServer.Reply denied = signIn.unauthorized(call);
        if (denied != null) {
            return denied;
        }
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        String since = text(call.json().getAsJsonObject("getOrgUpdatedLogos"), "pLastUpdateDate");
        if (since.isEmpty()) {
            return new StubServer.Reply(400, "{\"message\":\"no pLastUpdateDate\"}");
        }
        JsonArray updated = new JsonArray();
        for (JsonElement element : organisations) {
            JsonObject organisation = element.getAsJsonObject();
            if (!format.parse(text(organisation, "updated")).before(format.parse(since))) {
                JsonObject info = new JsonObject();
                info.add("ORG_ID", organisation.get("ORG_ID"));
                updated.add(info);
            }
        }
        JsonObject response = new JsonObject();
        response.add("getOrgUpdatedLogosInfo", updated);
        JsonObject reply = new JsonObject();
        reply.add("getOrgUpdatedLogosResponse", response);
        return new StubServer.Reply(200, reply.toString());
    }

    private synchronized StubServer.Reply logo(StubServer.Call call) {
        StubServer.Reply denied = signIn.unauthorized(call);
        if (denied != null) {
            return denied;
        }
        JsonObject request = call.json().getAsJsonObject("getOrgLogo");
        if (signIn.sessionUser(text(request, "pSessionId")) == null) {
            return new StubServer.Reply(400, "{\"message\":\"invalid session\"}");
        }
        JsonObject organisation = organisation(text(request, "pOrgId"));
        if (organisation == null || text(organisation, "logo").isEmpty()) {
            return new StubServer.Reply(404, "{\"message\":\"no logo for organisation " + text(request, "pOrgId") + "\"}");
        }
        JsonObject info = new JsonObject();
        info.addProperty("LOGO", text(organisation, "logo"));
        JsonObject response = new JsonObject();
        response.add("getEntetiesInfo", info);
        JsonObject reply = new JsonObject();
        reply.add("getOrgLogoResponse", response);
        return new StubServer.Reply(200, reply.toString());
    }

    private JsonObject organisation(String orgId) {
        for (JsonElement element : organisations) {
            if (text(element.getAsJsonObject(), "ORG_ID").equals(orgId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
