/*
 * Gson adapter for Place: it turns the Gson tree back into text, parses that with org.json and
 * builds the result with Place.fromJson. Input that is not a JSON object, such as an array, yields
 * null, and so does anything fromJson cannot parse.
 */
package ae.gov.telvetro.google;

import ae.gov.telvetro.google.model.Place;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaceDeserializer implements JsonDeserializer<Place> {

    public Place deserialize(JsonElement je, Type type, JsonDeserializationContext jdc) throws JsonParseException {

        try {
            JSONObject json = new JSONObject(je.toString());
            return Place.fromJson(json);

        } catch (JSONException e) {
            e.getMessage();
        }
        return null;
    }

}
