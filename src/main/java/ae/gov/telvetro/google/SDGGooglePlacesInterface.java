/*
 * Retrofit endpoints, relative to the service's base URL. Each declared return type assumes a body
 * already unwrapped by GooglePlacesService.transformBody.
 */
package ae.gov.telvetro.google;

import ae.gov.telvetro.google.model.GeocodeResponse;
import ae.gov.telvetro.google.model.GeocodeResult;
import ae.gov.telvetro.google.model.Place;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface SDGGooglePlacesInterface {

    @GET("1.0.0/map/place/autocomplete/json")
    Call<List<Object>> placeAutocompleteSearch(@QueryMap Map<String, Object> params);


    /**
     * transformBody leaves this path's body whole, so it maps to GeocodeResponse with both results
     * and status.
     */
    @GET("1.0.0/signedmap/geocode/json")
    Call<GeocodeResponse> reverseGeoCode(@Query("latlng") String latLon);


    @GET("1.0.0/map/place/textsearch/json")
    Call<List<GeocodeResult>> searchText(@QueryMap Map<String, Object> params);

    @GET("1.0.0/signedmap/directions/json")
    Call<Object> getDirection(@QueryMap Map<String, Object> params);

    /**
     * The unwrapped result object goes through PlaceDeserializer, so a failed parse gives a null
     * body.
     */
    @GET("1.0.0/map/place/details/json")
    Call<Place> getPlaceDetail(@Query("placeid") String placeId);
}
