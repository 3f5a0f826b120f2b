/*
 * Stand-in for the places and geocoding service behind GooglePlacesService (the gateway's
 * googleapis paths) and for the journey attachment service (upload_document's add and delete).
 * Places come from data/places.json (made-up addresses): a text search answers the places whose
 * address holds the query, a reverse geocode the place nearest the point (within 3 km). Attachments
 * of signed-in sessions are kept in memory, each under the id this server gives it; a delete takes
 * one out.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class Places {

    private static Places current;

    private final StubServer server;
    private final SignIn signIn;
    private final JsonArray places;
    /** Stored attachments by id: file name and size of the decoded bytes. */
    private final Map<String, JsonObject> attachments = new LinkedHashMap<>();

    Places(StubServer server, SignIn signIn) throws Exception {
        this.server = server;
        this.signIn = signIn;
        this.places = JsonParser.parseString(server.read("places.json")).getAsJsonArray();
    }

    void register() {
        current = this;
        // The places client signs its calls with the gateway's Basic pair.
        server.route("map/place/textsearch/json", call -> basic(call) != null ? basic(call) : textSearch(call));
        server.route("signedmap/geocode/json", call -> basic(call) != null ? basic(call) : reverseGeocode(call));
        server.route("supplierattachment", this::attachment);
    }

    /** The attachments the running server holds now, by id (fileName, size). */
    public static Map<String, JsonObject> attachments() {
        synchronized (current) {
            return new LinkedHashMap<>(current.attachments);
        }
    }

    private static StubServer.Reply basic(StubServer.Call call) {
        String authorization = call.header("Authorization");
        return authorization != null && authorization.startsWith("Basic ") ? null
                : new StubServer.Reply(401, "{\"status\":\"REQUEST_DENIED\"}");
    }

    private StubServer.Reply textSearch(StubServer.Call call) {
        String query = param(call, "query").toLowerCase(Locale.ROOT).trim();
        JsonArray results = new JsonArray();
        for (JsonElement place : places) {
            String address = place.getAsJsonObject().get("formatted_address").getAsString();
            // Unlike the Google Places text search, which answers INVALID_REQUEST when the query
            // is missing, an empty query here gives ZERO_RESULTS. A place matches only when its
            // formatted_address holds the query text, ignoring case, and there is no relevance
            // ranking.
            if (!query.isEmpty() && address.toLowerCase(Locale.ROOT).contains(query)) {
                results.add(result(place.getAsJsonObject()));
            }
        }
        return envelope(results);
    }

    private StubServer.Reply reverseGeocode(StubServer.Call call) {
        String[] point = param(call, "latlng").split(",");
        if (point.length != 2) {
            // Google's Geocoding API returns request errors with HTTP 200 and the status in the
            // body, but this stub answers a latlng that is not two comma-separated parts with HTTP
            // 400.
            return new StubServer.Reply(400, "{\"status\":\"INVALID_REQUEST\",\"results\":[]}");
        }
        double latitude = Double.parseDouble(point[0]);
        double longitude = Double.parseDouble(point[1]);
        JsonObject nearest = null;
        // For a given point, Google's reverse geocoding gives several results of different address
        // types. This stub gives at most the one place nearest the point, and none when every
        // place is more than 3 km away.
        double best = 3.0;
        for (JsonElement element : places) {
            JsonObject place = element.getAsJsonObject();
            double km = km(latitude, longitude, place.get("latitude").getAsDouble(), place.get("longitude").getAsDouble());
            if (km <= best) {
                best = km;
                nearest = place;
            }
        }
        JsonArray results = new JsonArray();
        if (nearest != null) {
            results.add(result(nearest));
        }
        return envelope(results);
    }

    private synchronized StubServer.Reply attachment(StubServer.Call call) {
        StubServer.Reply denied = signIn.unauthorized(call);
        if (denied != null) {
            return denied;
        }
        JsonObject params = call.json().has("params") && call.json().get("params").isJsonObject()
                ? call.json().getAsJsonObject("params") : new JsonObject();
        JsonObject reply = new JsonObject();
        if ("delDoc".equals(text(params, "attachmentStatus"))) {
            reply.addProperty("success", attachments.remove(text(params, "seq")) != null);
            return new StubServer.Reply(200, reply.toString());
        }
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(text(params, "fileData"));
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0 || text(params, "fileName").isEmpty()) {
            reply.addProperty("success", false);
            return new StubServer.Reply(200, reply.toString());
        }
        String id = "ATT-" + UUID.randomUUID().toString().substring(0, 8);
        JsonObject stored = new JsonObject();
        stored.addProperty("fileName", text(params, "fileName"));
        stored.addProperty("size", bytes.length);
        attachments.put(id, stored);
        reply.addProperty("success", true);
        reply.addProperty("attachmentId", id);
        return new StubServer.Reply(200, reply.toString());
    }

    /** A place in the shape of a geocoding result. */
    private static JsonObject result(JsonObject place) {
        JsonObject location = new JsonObject();
        location.add("lat", place.get("latitude"));
        location.add("lng", place.get("longitude"));
        JsonObject geometry = new JsonObject();
        geometry.add("location", location);
        // The location_type is always the fixed value ROOFTOP, and the only address components are
        // state and country, whatever the place.
        geometry.addProperty("location_type", "ROOFTOP");
        JsonArray components = new JsonArray();
        components.add(component(place.get("state").getAsString(), place.get("state").getAsString(), "administrative_area_level_1"));
        components.add(component(place.get("country").getAsString(), place.get("countryCode").getAsString(), "country"));
        JsonObject result = new JsonObject();
        result.add("formatted_address", place.get("formatted_address"));
        result.add("place_id", place.get("place_id"));
        result.add("geometry", geometry);
        result.add("address_components", components);
        return result;
    }

    private static JsonObject component(String longName, String shortName, String type) {
        JsonObject component = new JsonObject();
        component.addProperty("long_name", longName);
        component.addProperty("short_name", shortName);
        JsonArray types = new JsonArray();
        types.add(type);
        types.add("political");
        component.add("types", types);
        return component;
    }

    private static StubServer.Reply envelope(JsonArray results) {
        JsonObject reply = new JsonObject();
        reply.add("results", results);
        reply.addProperty("status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
        return new StubServer.Reply(200, reply.toString());
    }

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String param(StubServer.Call call, String name) {
        if (call.query != null) {
            for (String pair : call.query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? "" : value.getAsString();
    }
}
