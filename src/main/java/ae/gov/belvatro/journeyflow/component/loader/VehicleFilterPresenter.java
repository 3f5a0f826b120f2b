/*
 * Turns a vehicle filter map into string query parameters for the base fetchWithFilters, which
 * adds freetext, pageNum and rowSize and sends them through the DataListClient. Paging uses the
 * base's page counter with rowSize as the page limit, since no paging method is overridden.
 */
package ae.gov.belvatro.journeyflow.component.loader;

import ae.gov.belvatro.journeyflow.business.JourneyConfig;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Vehicle filter presenter.
 *
 * <p>
 * Extends {@link PagedListPresenter} and maps vehicle filter values to query parameters.
 *
 * <p>
 * <b>Filter Keys:</b>
 * <ul>
 *   <li><b>fromkilometres/tokilometres:</b> Kilometres range</li>
 *   <li><b>frommodelyear/tomodelyear:</b> Model year range</li>
 *   <li><b>fromprice/toprice:</b> Price range</li>
 *   <li><b>model:</b> Vehicle model</li>
 *   <li><b>make:</b> Vehicle make</li>
 *   <li><b>colour:</b> First element of the "color" list, or empty</li>
 *   <li><b>transmission:</b> Transmission type</li>
 * </ul>
 * Missing keys are sent as empty strings.
 *
 * @see PagedListPresenter
 * @see #buildParams(HashMap)
 */
public class VehicleFilterPresenter extends PagedListPresenter {
    /**
     * Each range key is read from the filter map and written under the same name.
     */
    private String fromKilometresKey = "fromkilometres";
    private String toKilometresKey = "tokilometres";
    private String fromModelYearKey = "frommodelyear";
    private String toModelYearKey = "tomodelyear";
    private String fromPriceKey = "fromprice";
    private String toPriceKey = "toprice";

    private String modelKey = "model";
    private String makeKey = "make";
    private String colourKey = "colour";
    /**
     * Key the colours are read from; the value is written out under colourKey.
     */
    private String colorKey = "color";
    private String transmissionKey = "transmission";

    public VehicleFilterPresenter(Bus view) {
        super(view);
    }

    @Override
    @Subscribe
    public void getConfig(JourneyConfig config) {
        super.getConfig(config);
    }

    @Override
    @Subscribe
    public void getJourneyParameter(JourneyParameters params) {
        super.getJourneyParameter(params);
    }

    @Override
    protected Map<String, String> buildParams(HashMap<String, Object> filterState) {
        // A new HashMap on each call, mutable as the base requires, because it adds the paging
        // keys afterwards.
        Map<String, String> queryParams = new HashMap<>();
        // A missing key becomes an empty string, so {"make": "X"} yields make "X" and the other
        // nine keys empty.
        queryParams.put(fromKilometresKey, filterState.containsKey(fromKilometresKey) ? filterState.get(fromKilometresKey).toString() : "");
        queryParams.put(toKilometresKey, filterState.containsKey(toKilometresKey) ? filterState.get(toKilometresKey).toString() : "");
        queryParams.put(fromModelYearKey, filterState.containsKey(fromModelYearKey) ? filterState.get(fromModelYearKey).toString() : "");
        queryParams.put(toModelYearKey, filterState.containsKey(toModelYearKey) ? filterState.get(toModelYearKey).toString() : "");
        queryParams.put(fromPriceKey, filterState.containsKey(fromPriceKey) ? filterState.get(fromPriceKey).toString() : "");
        queryParams.put(toPriceKey, filterState.containsKey(toPriceKey) ? filterState.get(toPriceKey).toString() : "");
        queryParams.put(modelKey, filterState.containsKey(modelKey) ? filterState.get(modelKey).toString() : "");
        queryParams.put(makeKey, filterState.containsKey(makeKey) ? filterState.get(makeKey).toString() : "");
        // Preset to empty so colour is sent even when there is no list or the list is empty.
        queryParams.put(colourKey, "");
        if (filterState.containsKey(colorKey)) {
            // The color value must be an ArrayList; only its first element is sent, so ["Red",
            // "Blue"] gives colour "Red".
            Object[] colours = ((ArrayList) filterState.get(colorKey)).toArray();
            if (colours.length > 0) queryParams.put(colourKey, colours[0].toString());
        }
        queryParams.put(transmissionKey, filterState.containsKey(transmissionKey) ? filterState.get(transmissionKey).toString() : "");
        // The same ten keys come back every time; filter keys outside them are not passed on.
        return queryParams;
    }
}
