/*
 * Stand-in for the services behind the More tab's settings and terms: the signed-in user's push
 * notification categories (titles in the asked language, each on or off per user, kept in memory
 * and switched by activate/deactivate; a category the data marks "fixed" cannot be switched off) and
 * the current terms and conditions in the asked language.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class More {

    private final StubServer server;
    private final SignIn signIn;
    private final JsonArray categories;
    private final JsonObject terms;
    private final Map<JsonObject, Map<String, String>> statuses = new ConcurrentHashMap<>();

    More(StubServer server, SignIn signIn) throws IOException {
        this.server = server;
        this.signIn = signIn;
        this.categories = JsonParser.parseString(server.read("notification_categories.json")).getAsJsonArray();
        this.terms = JsonParser.parseString(server.read("terms.json")).getAsJsonObject();
    }

    void register() {
        server.route("pushnotif/1.0.0/esmausernotiflist", this::list);
        server.route("pushnotif/1.0.0/esmaactivatenotif", call -> change(call, "EsmaAactivateNotif", "EEsmaAactivateNotifResponse", "Y"));
        server.route("pushnotif/1.0.0/esmadeactivatenotif", call -> change(call, "EsmaDeactivateNotif", "EsmaDeactivateNotifResponse", "N"));
        server.route("misc/1.0.0/esmagettcversion", this::terms);
    }

    private static String text(JsonObject request, String key) {
        return request != null && request.has(key) ? request.get(key).getAsString() : "";
    }

    /** The user's category statuses, starting from the data's defaults. */
    private Map<String, String> statuses(JsonObject user) {
        return statuses.computeIfAbsent(user, u -> {
            Map<String, String> map = new ConcurrentHashMap<>();
            for (JsonElement category : categories) {
                map.put(text(category.getAsJsonObject(), "id"), text(category.getAsJsonObject(), "status"));
            }
            return map;
        });
    }

    private StubServer.Reply list(StubServer.Call call) {
        StubServer.Reply denied = signIn.unauthorized(call);
        if (denied != null) {
            return denied;
        }
        JsonObject request = call.json().getAsJsonObject("EsmaUserNotifList");
        JsonObject user = signIn.sessionUser(text(request, "pSessionId"));
        if (user == null) {
            return new StubServer.Reply(400, "{\"message\":\"invalid session\"}");
        }
        String lang = "ar".equalsIgnoreCase(text(request, "pLang")) ? "titleAr" : "titleEn";
        Map<String, String> status = statuses(user);
        JsonArray info = new JsonArray();
        for (JsonElement element : categories) {
            JsonObject category = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("pNotifCat", text(category, "id"));
            item.addProperty("pNotifCatDesc", text(category, lang));
            item.addProperty("pStatus", status.get(text(category, "id")));
            info.add(item);
        }
        JsonObject response = new JsonObject();
        response.add("EsmaUserNotifListInfo", info);
        JsonObject reply = new JsonObject();
        reply.add("EsmaUserNotifListResponse", response);
        return new StubServer.Reply(200, reply.toString());
    }

    /** Y when the user's category took the new status; N for an unknown category or a fixed one switched off. */
    private StubServer.Reply change(StubServer.Call call, String operation, String envelope, String newStatus) {
        StubServer.Reply denied = signIn.unauthorized(call);
        if (denied != null) {
            return denied;
        }
        JsonObject request = call.json().getAsJsonObject(operation);
        JsonObject user = signIn.sessionUser(text(request, "pSessionId"));
        if (user == null) {
            return new StubServer.Reply(400, "{\"message\":\"invalid session\"}");
        }
        String id = text(request, "pNotifCat");
        String result = "N";
        for (JsonElement element : categories) {
            JsonObject category = element.getAsJsonObject();
            boolean fixed = category.has("fixed") && category.get("fixed").getAsBoolean();
            if (text(category, "id").equals(id) && !(fixed && newStatus.equals("N"))) {
                statuses(user).put(id, newStatus);
                result = "Y";
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("pResult", result);
        JsonObject reply = new JsonObject();
        reply.add(envelope, response);
        return new StubServer.Reply(200, reply.toString());
    }

    private StubServer.Reply terms(StubServer.Call call) {
        StubServer.Reply denied = signIn.unauthorized(call);
        if (denied != null) {
            return denied;
        }
        JsonObject request = call.json().getAsJsonObject("EsmaGetTcVersion");
        if (signIn.sessionUser(text(request, "pSessionId")) == null) {
            return new StubServer.Reply(400, "{\"message\":\"invalid session\"}");
        }
        JsonObject version = terms.deepCopy();
        String lang = "AR".equalsIgnoreCase(text(request, "pLang")) ? "textAr" : "textEn";
        version.addProperty("VERSION_TEXT", text(terms, lang));
        version.remove("textEn");
        version.remove("textAr");
        JsonObject response = new JsonObject();
        response.add("EsmaGetTcVersionInfo", version);
        JsonObject reply = new JsonObject();
        reply.add("EsmaGetTcVersionResponse", response);
        return new StubServer.Reply(200, reply.toString());
    }
}
