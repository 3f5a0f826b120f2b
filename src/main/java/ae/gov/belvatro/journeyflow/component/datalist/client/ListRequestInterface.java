/*
 * Declares Retrofit endpoints whose whole relative path is supplied at call time. Because subURL
 * is declared with encoded=true, slashes and other characters in it are inserted into the URL as
 * given instead of being percent-escaped. One GET returns a plain key-value option list, one GET
 * takes paging query parameters, and three POSTs send a raw body, a JourneyRequest or a string
 * map.
 */
package ae.gov.belvatro.journeyflow.component.datalist.client;

import ae.gov.belvatro.journeyflow.component.info.ResultData;
import ae.gov.belvatro.journeyflow.model.JourneyRequest;
import ae.gov.belvatro.journeyflow.model.KeyValueOptions;

import okhttp3.RequestBody;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ListRequestInterface {

    @GET("{subURL}")
    Call<List<KeyValueOptions>> getDataList(@Path(value = "subURL", encoded = true) String suburl);

    @GET("{subURL}")
    Call<ResultData> getPagingDataList(@Path(value = "subURL", encoded = true) String suburl, @QueryMap Map<String, Integer> query);


    /**
     * The three getPagingDataList overloads differ only in parameter type, so a null argument
     * needs a cast to select one.
     */
    @POST("{subURL}")
    Call<ResultData> getPagingDataList(@Path(value = "subURL",encoded = true) String suburl, @Body RequestBody body);

    @POST("{subURL}")
    Call<ResultData> getPagingDataList(@Path(value = "subURL",encoded = true) String suburl, @Body JourneyRequest journeyRequest);

    @POST("{subURL}")
    Call<ResultData> searchServerDataList(@Path(value = "subURL", encoded = true) String suburl, @Body Map<String, String> searchQuery);
}
