/*
 * What the list services (Lists, Lookups) share: the rows a list request asks for, in one of the
 * three forms the app's list presenters send, named by the route's suffix:
 *   ""         POST of a JourneyRequest whose params hold the row window lowerBound .. hIgherBound
 *              (counted from 1) and the search text pString;
 *   "/all"     GET with pageNum and rowSize in the query (no search);
 *   "/search"  POST of a map with freetext, pageNum and rowSize.
 * The answer is {"data": [the asked rows of those the service kept]}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class Rows {

    /** The three forms, as route suffixes. */
    static final String[] FORMS = {"", "/all", "/search"};

    /** The request's values: a window's params, a search's map; none for a page. */
    final JsonObject params;
    /** The search text: a window's pString, a search's freetext; "" for a page. */
    final String search;
    private final int first;
    private final int last;

    /** A window without an upper bound ends at row lastRow. */
    Rows(StubServer.Call call, String form, int lastRow) {
        JsonObject body = call.json();
        if (form.isEmpty()) {
            params = body.has("params") && body.get("params").isJsonObject() ? body.getAsJsonObject("params") : new JsonObject();
            search = text(params, "pString");
            first = number(text(params, "lowerBound"), 1);
            last = number(text(params, "hIgherBound"), lastRow);
            return;
        }
        JsonObject paging = body;
        if (form.equals("/all")) {
            paging = new JsonObject();
            for (String pair : (call.query == null ? "" : call.query).split("&")) {
                int at = pair.indexOf('=');
                if (at > 0) {
                    paging.addProperty(pair.substring(0, at), pair.substring(at + 1));
                }
            }
        }
        params = form.equals("/all") ? new JsonObject() : body;
        search = text(params, "freetext");
        int page = number(text(paging, "pageNum"), 1);
        int size = number(text(paging, "rowSize"), 20);
        first = (page - 1) * size + 1;
        last = page * size;
    }

    /** {"data": the asked rows of these}, copies without the hidden fields. */
    StubServer.Reply answer(List<JsonObject> rows, String... hidden) {
        JsonArray data = new JsonArray();
        for (int i = Math.max(first, 1); i <= Math.min(last, rows.size()); i++) {
            JsonObject row = rows.get(i - 1).deepCopy();
            for (String field : hidden) {
                row.remove(field);
            }
            data.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return new StubServer.Reply(200, reply.toString());
    }

    static int number(String text, int otherwise) {
        try {
            return text == null || text.isEmpty() ? otherwise : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static String text(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? "" : value.getAsString();
    }
}
