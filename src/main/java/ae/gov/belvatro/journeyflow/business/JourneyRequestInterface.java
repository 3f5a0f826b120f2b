/*
 * Retrofit endpoints for the journey flow: getJourney POSTs a JourneyRequest body and getScreen
 * GETs a screen, each to the URL given at call time, and both yield a Sequence.
 */
package ae.gov.belvatro.journeyflow.business;

import ae.gov.belvatro.journeyflow.model.JourneyRequest;
import ae.gov.belvatro.journeyflow.model.Sequence;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface JourneyRequestInterface {
    @POST
    Call<Sequence> getJourney(@Url String url, @Body JourneyRequest request);

    @GET
    Call<Sequence> getScreen(@Url String url);
}
