/*
 * Calls a places and geocoding HTTP API through Retrofit. The constructor rewrites the base URL,
 * registers PlaceDeserializer for Place and builds SDGGooglePlacesInterface. Each request method
 * builds a call and hands it, with its callback, to the inherited enqueueCall. transformBody
 * strips the JSON envelope so the remaining text fits the return types that interface declares.
 */
package ae.gov.telvetro.google;

import ae.gov.telvetro.google.model.GeocodeResponse;
import ae.gov.telvetro.google.model.GeocodeResult;
import ae.gov.telvetro.google.model.Place;
import ae.gov.telvetro.http.ApiClient;
import ae.gov.telvetro.http.BodyTransformer;
import ae.gov.telvetro.http.result.ResultCallback;
import ae.gov.telvetro.network.ApiCallHandler;
import ae.gov.telvetro.utils.LocationHelper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class GooglePlacesService extends ApiCallHandler implements BodyTransformer
{

    /**
     * Scheme, host and port that replace those of the base URL when set (AppConfig.configure sets
     * it from its server setting); the path stays.
     */
    public static String server = null;

    private final SDGGooglePlacesInterface placesInterface;
    private String apiKey = null;

    public GooglePlacesService(String baseUrl, String username, String password, String key) {

        this.apiKey = key;
        // server is read only here, so setting it affects only services built afterwards. It is a
        // replaceFirst replacement, so $ and backslashes in it are special. A base URL that does
        // not start with a lowercase scheme stays unchanged.
        baseUrl = server == null ? baseUrl : baseUrl.replaceFirst("^[a-z]+://[^/]+", server);
        final HashMap<Class, Object> typeAdapters = new HashMap<Class, Object>();
        typeAdapters.put(Place.class, new PlaceDeserializer());

        apiClient = new ApiClient(baseUrl,username,password) {
            @Override
            protected HashMap<Class, Object> getTypeAdapters() {
                return typeAdapters;
            }
        };

        apiClient.setLogger(this);
        placesInterface = apiClient.create2(SDGGooglePlacesInterface.class);

    }



    @Override
    public String transformBody(URI requestUrl, String body) {
        String completeResponse = body;
        // A body that is not a JSON object makes getAsJsonObject throw. A text search body holding
        // results and status becomes just the results array, a details body becomes its result
        // object, and an autocomplete body becomes its predictions array.
        JsonElement jelem = new JsonParser().parse(completeResponse);

        // Unwrap the payload from the response envelope; reverse geocoding keeps the whole body
        if (jelem.getAsJsonObject().has("results") && !requestUrl.getPath().endsWith("1.0.0/signedmap/geocode/json"))
            completeResponse = jelem.getAsJsonObject().get("results").toString();
        else if (jelem.getAsJsonObject().has("result"))
            completeResponse = jelem.getAsJsonObject().get("result").toString();
        else if (jelem.getAsJsonObject().has("predictions"))
            completeResponse = jelem.getAsJsonObject().get("predictions").toString();

        return completeResponse;
    }

    public void searchPlaces(String query, ResultCallback<List<GeocodeResult>> callback, PlacesPlaceholder... args) {

        LocationHelper.getDefaultLocation();
        Map<String, Object> params = new HashMap<>();
        // A null key sends no key parameter. query must not be null, since Retrofit rejects null
        // values in a QueryMap.
        if (apiKey != null)
            params.put("key", apiKey);
        params.put("query", query);

        Call<List<GeocodeResult>> call = placesInterface.searchText(params);
        enqueueCall( call ,callback);

    }

    public void reverseGeocode(double lat, double lon, ResultCallback<GeocodeResponse> callback) {

        // Each coordinate goes through Double.toString, so 25.2 and 55.3 give 25.2,55.3, while
        // magnitudes below 0.001 come out in E notation such as 1.0E-4.
        Call<GeocodeResponse> result = placesInterface.reverseGeoCode(lat+","+lon);
        enqueueCall(result,callback);


    }


}
