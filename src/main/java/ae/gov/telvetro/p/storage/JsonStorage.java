/*
 * Keeps JSON documents in private files through FileStorage, including a file that grows as a JSON
 * array, with one object appended per call.
 */
package ae.gov.telvetro.p.storage;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

public class JsonStorage {

    /**
     * Reads and parses the file and starts a new array when parsing yields null or JsonNull, which
     * is what an empty or missing file gives; it then adds value and rewrites the whole file.
     * Example: a file holding [{"a":1}] with value {"b":2} becomes [{"a":1},{"b":2}]. Content that
     * fails to parse is replaced by a one-element array. A stored non-array makes getAsJsonArray
     * throw, and value must parse to an object or the cast throws.
     */
    public static void appendJsonObject(Context context, String fileName, String value) {

        JsonElement jsonElement = null;
        JsonArray jsonArray;
        JsonParser parser = new JsonParser();
        try {
            jsonElement = parser.parse(FileStorage.readFile(context, fileName));
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        if (jsonElement == null || jsonElement instanceof JsonNull) {
            jsonArray = new JsonArray();
        } else {
            jsonArray = jsonElement.getAsJsonArray();
        }
        jsonArray.add((JsonObject) parser.parse(value));
        FileStorage.writeFile(context, jsonArray.toString(), fileName);
    }

    public static boolean fileExists(Context context, String fileName) {
        return !FileStorage.isFileMissing(context, fileName);
    }

    /**
     * Returns JsonNull for a missing or empty file and null when the content does not parse.
     */
    public static JsonElement readJson(Context context, String fileName) {
        JsonElement jsonElement = null;
        try {
            JsonParser parser = new JsonParser();
            jsonElement = parser.parse(FileStorage.readFile(context, fileName));
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        return jsonElement;
    }

    public static void writeJson(Context context, String fileName, String json) {
        FileStorage.writeFile(context, json, fileName);
    }
}
