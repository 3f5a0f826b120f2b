/*
 * Stand-in for the list services of the journeys' list screens: keeps the rows of each list
 * (tenders, orders, invoices, documents) in data/lists/<list>.json and answers a page of them,
 * searched and filtered from the request. Three forms of request, as the app's list presenters
 * send them:
 *   POST lists/<list>          a JourneyRequest whose params hold the row window lowerBound ..
 *                              hIgherBound (counted from 1), the search text pString, the state
 *                              pStatus and filter values (a row field's name; a value list
 *                              comma-joined), and a UserAction the screen was opened with;
 *   GET  lists/<list>/all      pageNum and rowSize in the query;
 *   POST lists/<list>/search   a JSON map with freetext, pageNum, rowSize and filter values.
 * A Lookup list of chosen options (from a multi-select list's Confirm) keeps the rows whose
 * status is one of their values.
 * A UserAction {"action": "addFavourite" | "removeFavourite", "<number field>": ...} marks or
 * unmarks the row as a favourite, kept in memory. A search text of one character is refused
 * with a message. lists/files answers a document's content by its id (the query's id, or the
 * pFileId a journey posts).
 * A list's tab pTab FAVOURITE (the Favourite journey's lists) keeps the marked rows only.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Lists {

    /** Row fields a search text is looked for in. */
    private static final List<String> SEARCHED = Arrays.asList("title", "orgName", "tenderNumber",
            "tenderType", "orderNumber", "invoiceNumber", "invoiceType", "status", "type", "description");
    /** Request params that are no filters. */
    private static final List<String> NOT_FILTERS = Arrays.asList("name", "value", "state", "content",
            "freetext", "pageNum", "rowSize", "lowerBound", "hIgherBound", "pString", "pSearchText", "pStatus",
            "pTab", "UserAction", "pFileId");

    private final StubServer server;
    private final SignIn signIn;
    private final Map<String, JsonArray> lists = new HashMap<>();

    Lists(StubServer server, SignIn signIn) throws Exception {
        this.server = server;
        this.signIn = signIn;
        for (String list : new String[]{"tenders", "orders", "invoices", "documents"}) {
            lists.put(list, JsonParser.parseString(server.read("lists/" + list + ".json"))
                    .getAsJsonObject().getAsJsonArray("rows"));
        }
    }

    void register() {
        for (String list : lists.keySet()) {
            server.route("lists/" + list, call -> answer(call, list, this::window));
            server.route("lists/" + list + "/all", call -> answer(call, list, this::page));
            server.route("lists/" + list + "/search", call -> answer(call, list, this::search));
        }
        server.route("lists/files", this::file);
    }

    private interface Query {
        StubServer.Reply answer(JsonArray rows, StubServer.Call call);
    }

    private synchronized StubServer.Reply answer(StubServer.Call call, String list, Query query) {
        StubServer.Reply denied = signIn.unauthorized(call);
        return denied != null ? denied : query.answer(lists.get(list), call);
    }

    /** POST of a JourneyRequest: the rows lowerBound..hIgherBound of those that match. */
    private StubServer.Reply window(JsonArray rows, StubServer.Call call) {
        JsonObject params = call.json().has("params") && call.json().get("params").isJsonObject()
                ? call.json().getAsJsonObject("params") : new JsonObject();
        applyAction(rows, text(params, "UserAction"));
        String search = text(params, "pString");
        if (search.length() == 1) {
            return new StubServer.Reply(400, "{\"message\":\"Enter at least 2 characters to search\"}");
        }
        List<JsonObject> found = matching(rows, search, text(params, "pStatus"), params);
        if (text(params, "pTab").equalsIgnoreCase("FAVOURITE")) {
            found.removeIf(row -> !text(row, "favorite").equals("true"));
        }
        int lower = number(text(params, "lowerBound"), 1);
        int higher = number(text(params, "hIgherBound"), found.size());
        return rows(found, lower - 1, higher);
    }

    /** GET with pageNum and rowSize in the query. */
    private StubServer.Reply page(JsonArray rows, StubServer.Call call) {
        Map<String, String> query = new HashMap<>();
        for (String pair : (call.query == null ? "" : call.query).split("&")) {
            int at = pair.indexOf('=');
            if (at > 0) {
                query.put(pair.substring(0, at), pair.substring(at + 1));
            }
        }
        int page = number(query.get("pageNum"), 1);
        int size = number(query.get("rowSize"), 20);
        return rows(matching(rows, "", "", new JsonObject()), (page - 1) * size, page * size);
    }

    /** POST of a search map: freetext, pageNum, rowSize and filters. */
    private StubServer.Reply search(JsonArray rows, StubServer.Call call) {
        JsonObject request = call.json();
        String search = text(request, "freetext");
        if (search.length() == 1) {
            return new StubServer.Reply(400, "{\"message\":\"Enter at least 2 characters to search\"}");
        }
        int page = number(text(request, "pageNum"), 1);
        int size = number(text(request, "rowSize"), 20);
        return rows(matching(rows, search, "", request), (page - 1) * size, page * size);
    }

    private StubServer.Reply file(StubServer.Call call) {
        StubServer.Reply denied = signIn.unauthorized(call);
        if (denied != null) {
            return denied;
        }
        String id = call.query != null && call.query.startsWith("id=") ? call.query.substring(3) : "";
        if (id.isEmpty() && "POST".equals(call.method) && call.json().has("params")) {
            id = text(call.json().getAsJsonObject("params"), "pFileId");
        }
        for (JsonElement row : lists.get("documents")) {
            if (text(row.getAsJsonObject(), "value").equals(id) && !text(row.getAsJsonObject(), "content").isEmpty()) {
                return new StubServer.Reply(200, text(row.getAsJsonObject(), "content"));
            }
        }
        return new StubServer.Reply(404, "{\"message\":\"no document " + id + "\"}");
    }

    /** Marks or unmarks the row the favourite action names (by any of its fields). */
    private static void applyAction(JsonArray rows, String userAction) {
        if (!userAction.startsWith("{")) {
            return;
        }
        JsonObject action = JsonParser.parseString(userAction).getAsJsonObject();
        String name = text(action, "action");
        if (!name.equals("addFavourite") && !name.equals("removeFavourite")) {
            return;
        }
        for (JsonElement element : rows) {
            JsonObject row = element.getAsJsonObject();
            for (String key : action.keySet()) {
                if (!key.equals("action") && row.has(key) && text(row, key).equals(text(action, key))) {
                    row.addProperty("favorite", name.equals("addFavourite"));
                }
            }
        }
    }

    private static List<JsonObject> matching(JsonArray rows, String search, String state, JsonObject filters) {
        List<JsonObject> found = new ArrayList<>();
        String needle = search.toLowerCase(Locale.ROOT);
        for (JsonElement element : rows) {
            JsonObject row = element.getAsJsonObject();
            if (!state.isEmpty() && row.has("state") && !text(row, "state").equalsIgnoreCase(state)) {
                continue;
            }
            boolean match = needle.isEmpty();
            for (String field : SEARCHED) {
                match |= text(row, field).toLowerCase(Locale.ROOT).contains(needle);
            }
            for (String key : filters.keySet()) {
                String wanted = text(filters, key);
                if (match && !NOT_FILTERS.contains(key) && row.has(key) && !wanted.isEmpty()) {
                    match = Arrays.asList(wanted.toLowerCase(Locale.ROOT).split(","))
                            .contains(text(row, key).toLowerCase(Locale.ROOT));
                }
            }
            if (match && filters.has("Lookup") && filters.get("Lookup").isJsonArray()) {
                List<String> chosen = new ArrayList<>();
                for (JsonElement option : filters.getAsJsonArray("Lookup")) {
                    chosen.add(text(option.getAsJsonObject(), "value"));
                }
                match = chosen.contains(text(row, "status"));
            }
            if (match) {
                found.add(row);
            }
        }
        return found;
    }

    /** {"data": rows from..to-1 of found}, without the server's own fields. */
    private static StubServer.Reply rows(List<JsonObject> found, int from, int to) {
        JsonArray data = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(to, found.size()); i++) {
            JsonObject row = found.get(i).deepCopy();
            row.remove("state");
            row.remove("content");
            data.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return new StubServer.Reply(200, reply.toString());
    }

    private static int number(String text, int otherwise) {
        try {
            return text == null || text.isEmpty() ? otherwise : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? "" : value.getAsString();
    }
}
