/*
 * Gson model of a whole reverse-geocoding body, which transformBody does not unwrap.
 */
package ae.gov.telvetro.google.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeocodeResponse {

    @SerializedName("results")
    private List<GeocodeResult> results;

    @SerializedName("status")
    private String status;


    public List<GeocodeResult> getResults() {
        return results;
    }
}
