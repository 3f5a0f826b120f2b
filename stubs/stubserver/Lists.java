/*
 * Stand-in for the list services of the journeys' list screens: keeps the rows of each list
 * (tenders, orders, invoices, documents) in data/lists/<list>.json and answers a page of them,
 * searched and filtered from the request, under "lists/<list>" in the three forms of Rows: a
 * row window's params also hold the state pStatus, filter values (a row field's name; a value
 * list comma-joined) and a UserAction the screen was opened with; a search's map filter values.
 * A Lookup list of chosen options (from a multi-select list's Confirm) keeps the rows whose
 * status is one of their values.
 * A UserAction {"action": "addFavourite" | "removeFavourite", "<number field>": ...} marks or
 * unmarks the row as a favourite, kept in memory. A search text of one character is refused
 * with a message. lists/files answers a document's content by its id (the query's id, or the
 * pFileId a journey posts).
 * A list's tab pTab FAVOURITE (the Favourite journey's lists) keeps the marked rows only.
 */
package stubserver;

import static stubserver.Rows.text;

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
            for (String form : Rows.FORMS) {
                server.route("lists/" + list + form, call -> answer(call, list, form));
            }
        }
        server.route("lists/files", this::file);
    }

    /** The rows of those that match; a window also applies its action, state and tab. */
    private synchronized StubServer.Reply answer(StubServer.Call call, String list, String form) {
        StubServer.Reply denied = signIn.unauthorized(call);
        if (denied != null) {
            return denied;
        }
        JsonArray rows = lists.get(list);
        Rows asked = new Rows(call, form, Integer.MAX_VALUE);
        boolean window = form.isEmpty();
        if (window) {
            applyAction(rows, text(asked.params, "UserAction"));
        }
        if (asked.search.length() == 1) {
            return new StubServer.Reply(400, "{\"message\":\"Enter at least 2 characters to search\"}");
        }
        List<JsonObject> found = matching(rows, asked.search, window ? text(asked.params, "pStatus") : "", asked.params);
        if (window && text(asked.params, "pTab").equalsIgnoreCase("FAVOURITE")) {
            found.removeIf(row -> !text(row, "favorite").equals("true"));
        }
        return asked.answer(found, "state", "content");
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
}
