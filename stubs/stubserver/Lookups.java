/*
 * Stand-in for the list services of the journeys' data lists (organisations, contacts, fines,
 * countries, …): each list is a data file data/lookups/<list>.json (an array of rows in the shape
 * the app's model classes read), kept in memory and served under "lookups/<list>" in the three
 * forms of Rows (a row window, "/all" a page, "/search"). A search keeps the rows whose values
 * contain the text (ignoring case).
 * A list of values (an options picker's "#LovData") is POSTed to "lookups/values" as getLOVData:
 * p_valueSetName names the file data/lookups/values/<set>.json, and the form's column names and
 * values ("A|B|", "1|2|") keep the rows whose fields of those names hold those values; the answer
 * is {"Entries": {"Entry": [rows]}}.
 */
package stubserver;

import static stubserver.Rows.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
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
            for (String form : Rows.FORMS) {
                server.route("lookups/" + list + form, call -> answer(call, list, form));
            }
        }
    }

    /** The asked rows of those with a field value that contains the search text, ignoring case. */
    private StubServer.Reply answer(StubServer.Call call, String list, String form) {
        StubServer.Reply denied = signIn.unauthorized(call);
        if (denied != null) {
            return denied;
        }
        Rows asked = new Rows(call, form, 20);
        String wanted = asked.search.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> kept = new ArrayList<>();
        for (JsonElement row : lists.get(list)) {
            boolean match = wanted.isEmpty();
            for (Map.Entry<String, JsonElement> field : row.getAsJsonObject().entrySet()) {
                match |= field.getValue().isJsonPrimitive()
                        && field.getValue().getAsString().toLowerCase(Locale.ROOT).contains(wanted);
            }
            if (match) {
                kept.add(row.getAsJsonObject());
            }
        }
        return asked.answer(kept);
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
}
