/*
 * Stand-in for the list services of the journeys' data lists (organisations, contacts, fines,
 * countries, …): each list is a data file data/lookups/<list>.json (an array of rows in the shape
 * the app's model classes read), kept in memory and served under "lookups/<list>" in the three
 * forms the list presenters request: GET "<list>/all?pageNum=&rowSize=" (a page), POST "<list>"
 * with a JourneyRequest whose params carry the row window lowerBound..hIgherBound and the search
 * text pString, and POST "<list>/search" with freetext, pageNum and rowSize. A search keeps the
 * rows whose values contain the text (ignoring case). Answers are {"data": [rows]}.
 * A list of values (an options picker's "#LovData") is POSTed to "lookups/values" as getLOVData:
 * p_valueSetName names the file data/lookups/values/<set>.json, and the form's column names and
 * values ("A|B|", "1|2|") keep the rows whose fields of those names hold those values; the answer
 * is {"Entries": {"Entry": [rows]}}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class Lookups {

    private final StubServer server;
    private final SignIn signIn;
    private final Map<String, JsonArray> lists = new LinkedHashMap<>();

    Lookups(StubServer server, SignIn signIn) {
        this.server = server;
        this.signIn = signIn;
    }

    void register() throws Exception {
        server.route("lookups/values", this::values);
        File[] files = new File(server.dataDir(), "lookups").listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) {
            return;
        }
        for (File file : files) {
            String list = file.getName().substring(0, file.getName().length() - ".json".length());
            lists.put(list, JsonParser.parseString(server.read("lookups/" + file.getName())).getAsJsonArray());
            server.route("lookups/" + list, call -> answer(call, list, "window"));
            server.route("lookups/" + list + "/all", call -> answer(call, list, "page"));
            server.route("lookups/" + list + "/search", call -> answer(call, list, "search"));
        }
    }

    private StubServer.Reply answer(StubServer.Call call, String list, String form) {
        StubServer.Reply denied = signIn.unauthorized(call);
        if (denied != null) {
            return denied;
        }
        JsonArray rows;
        synchronized (this) {
            rows = lists.get(list).deepCopy();
        }
        int from;
        int to;
        if (form.equals("page")) {
            Map<String, String> query = query(call.query);
            int page = number(query.get("pageNum"), 1);
            int size = number(query.get("rowSize"), 20);
            from = (page - 1) * size + 1;
            to = page * size;
        } else {
            JsonObject body = call.json();
            JsonObject params = form.equals("window") && body.has("params") && body.get("params").isJsonObject()
                    ? body.getAsJsonObject("params") : body;
            rows = matching(rows, text(params, form.equals("window") ? "pString" : "freetext"));
            if (form.equals("window")) {
                from = number(text(params, "lowerBound"), 1);
                to = number(text(params, "hIgherBound"), 20);
            } else {
                int page = number(text(params, "pageNum"), 1);
                int size = number(text(params, "rowSize"), 20);
                from = (page - 1) * size + 1;
                to = page * size;
            }
        }
        JsonArray data = new JsonArray();
        for (int i = Math.max(from, 1); i <= Math.min(to, rows.size()); i++) {
            data.add(rows.get(i - 1));
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return new StubServer.Reply(200, reply.toString());
    }

    private StubServer.Reply values(StubServer.Call call) throws Exception {
        StubServer.Reply denied = signIn.unauthorized(call);
        if (denied != null) {
            return denied;
        }
        JsonObject lov = call.json().has("getLOVData") ? call.json().getAsJsonObject("getLOVData") : new JsonObject();
        String set = text(lov, "p_valueSetName");
        if (!set.matches("\\w+") || !new File(server.dataDir(), "lookups/values/" + set + ".json").isFile()) {
            return new StubServer.Reply(404, "{\"message\":\"no list of values " + set + "\"}");
        }
        String[] columns = text(lov, "p_application_column_names").split("\\|");
        String[] values = text(lov, "p_val_set_values").split("\\|", -1);
        JsonArray entries = new JsonArray();
        for (JsonElement row : JsonParser.parseString(server.read("lookups/values/" + set + ".json")).getAsJsonArray()) {
            boolean match = true;
            for (int i = 0; i < columns.length; i++) {
                match &= !row.getAsJsonObject().has(columns[i]) || text(row.getAsJsonObject(), columns[i]).equals(values[i]);
            }
            if (match) {
                entries.add(row);
            }
        }
        JsonObject holder = new JsonObject();
        holder.add("Entry", entries);
        JsonObject reply = new JsonObject();
        reply.add("Entries", holder);
        return new StubServer.Reply(200, reply.toString());
    }

    /** The rows with a field value that contains the text, ignoring case; all rows for no text. */
    private static JsonArray matching(JsonArray rows, String text) {
        if (text.trim().isEmpty()) {
            return rows;
        }
        String wanted = text.trim().toLowerCase(Locale.ROOT);
        JsonArray kept = new JsonArray();
        for (JsonElement row : rows) {
            for (Map.Entry<String, JsonElement> field : row.getAsJsonObject().entrySet()) {
                if (field.getValue().isJsonPrimitive()
                        && field.getValue().getAsString().toLowerCase(Locale.ROOT).contains(wanted)) {
                    kept.add(row);
                    break;
                }
            }
        }
        return kept;
    }

    private static Map<String, String> query(String query) {
        Map<String, String> values = new LinkedHashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int at = pair.indexOf('=');
                if (at > 0) {
                    values.put(pair.substring(0, at), pair.substring(at + 1));
                }
            }
        }
        return values;
    }

    private static int number(String value, int otherwise) {
        try {
            return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? "" : value.getAsString();
    }
}
