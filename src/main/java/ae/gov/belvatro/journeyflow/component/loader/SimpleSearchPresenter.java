/*
 * Pages and searches a list by posting one JourneyRequest held from the bus. Before each load, its
 * params are rewritten with a row window, the search text and values from a Component. The window
 * runs from the first row (lowerBound) to the last row (hIgherBound) and starts at 1 to 20. Each
 * advance moves the start past the old end and widens the end by the increment. getJourneyRequest
 * has to run before any load, because every load writes into the held request.
 */
package ae.gov.belvatro.journeyflow.component.loader;

import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.belvatro.journeyflow.business.JourneyConfig;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;
import ae.gov.belvatro.journeyflow.model.JourneyRequest;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Simple search list presenter.
 *
 * <p>
 * Extends {@link PagedListPresenter} with request-based pagination + search support.
 *
 * <p>
 * Injected Request Fields:
 * <ul>
 *   <li><b>pSearchText:</b> {@link Component#getDetail()}</li>
 *   <li><b>hIgherBound:</b> Current row size</li>
 *   <li><b>lowerBound:</b> Current page number</li>
 *   <li><b>pStatus:</b> Always "OPEN"</li>
 *   <li><b>pTab:</b> {@link Component#getValue()}</li>
 *   <li><b>pString:</b> Current search text</li>
 * </ul>
 *
 * @see PagedListPresenter
 * @see ae.gov.belvatro.journeyflow.model.Component
 * @see ae.gov.belvatro.journeyflow.model.JourneyRequest
 */
public class SimpleSearchPresenter extends PagedListPresenter {

    private JourneyRequest request;
    private Component searchParams;
    /**
     * Params the request carried when it arrived; each load reapplies them before the fixed
     * fields.
     */
    private HashMap<String, Object> requestParams;

    public SimpleSearchPresenter(Bus view, Component searchParams) {
        super(view);
        this.searchParams = searchParams;
    }

    private void populateRequest() {
        if (request.getParams() != null) {
            request.getParams().putAll(requestParams);
        } else {
            request.setParams(requestParams);
        }
        request.getParams().put("pSearchText", searchParams.getDetail());
        request.getParams().put("hIgherBound", String.valueOf(getRowSize()));
        request.getParams().put("lowerBound", String.valueOf(getPageNumber()));
        request.getParams().put("pStatus", "OPEN");
        request.getParams().put("pTab", searchParams.getValue());
        request.getParams().put("pString", getSearchText());
        // The journey is only overwritten when the Component supplies a non-blank one.
        if (!CommonUtils.isBlank(searchParams.getJourney())) request.setJourney(searchParams.getJourney());
    }

    @Override
    protected void advancePage() {
        setPageNumber(getRowSize() + 1);
        setRowSize(getRowSize() + getPageIncrement());
    }

    @Override
    protected void setPageFromIndex(int index) {
        // index is taken as the last row already loaded: index 20, rowSize 20 and increment 10 ask
        // for rows 21 to 30.
        setPageNumber(index + 1);
        setRowSize(getRowSize() + getPageIncrement());
    }

    /**
     * Null filters (a search before any filter was applied) count as none. ArrayList values are
     * joined in the caller's map, so ["A", "B"] becomes "A,B". Filters are put in last and
     * replace fixed fields with the same key.
     */
    @Override
    public void fetchWithFilters(String searchText, EventData filters) {
        if (filters == null) {
            filters = new EventData();
        }
        // Runs before the fields are written, so a changed search text already shows up in
        // pString, with lowerBound reset to 1.
        applySearchText(searchText);
        // Clearing first drops filter keys from an earlier search before populateRequest restores
        // the saved params.
        request.clearParams();
        populateRequest();
        for (Map.Entry<String, Object> entry : filters.getData().entrySet()) {
            if (entry.getValue() instanceof ArrayList) {
                entry.setValue(TextUtils.join(",", (ArrayList) entry.getValue()));
            }
        }
        request.getParams().putAll(filters.getData());
        postRequest(endpoint.replaceAll("^/", ""), request);
    }

    @Override
    public void refresh() {
        if (!isPagingEnabled()) return;
        // The current last row becomes the increment: after a refresh at 1 to 20, the next advance
        // requests 21 to 40.
        setPageIncrement(getRowSize());
        loadPage();
    }

    @Subscribe
    public void getAppActivity(AppCompatActivity activity) {
        WeakReference<AppCompatActivity> activityReference = new WeakReference<>(activity);
    }

    @Override
    @Subscribe
    public void getConfig(JourneyConfig config) {
        super.getConfig(config);
    }

    @Subscribe
    public void getJourneyParameters(JourneyParameters parameters) {
        // Named differently from the base handler but forwards to it, so the parameters' name
        // becomes journeyKey.
        super.getJourneyParameter(parameters);
    }

    @Subscribe
    public void getJourneyRequest(JourneyRequest request) {
        this.request = request;
        // The copy is taken once, on arrival; keys later added to the request's params do not join
        // it.
        requestParams = new HashMap<>();
        requestParams.putAll(this.request.getParams());
    }
    @Override
    protected Map<String, String> buildParams(HashMap<String, Object > filters) {
        // Returns an empty mutable map, the same as the base default.
        return new HashMap<>();
    }

    /**
     * The window size: rows 1 to 20 give 20 and rows 21 to 30 give 10.
     */
    @Override
    protected int getPageLimit() {
        return getRowSize() - getPageNumber() + 1;
    }

    @Override
    protected void requestPage() {
        String rowLog = "hIgherBound size " + String.valueOf(getRowSize());
        String pageLog = "lowerBound size " + String.valueOf(getPageNumber());
        // Repeats populateRequest's field writes without clearParams or the journey, so keys from
        // an earlier filtered search remain for plain page loads.
        if (request.getParams() != null) {
            request.getParams().putAll(requestParams);
        } else {
            request.setParams(requestParams);
        }
        request.getParams().put("pSearchText", searchParams.getDetail());
        request.getParams().put("hIgherBound", String.valueOf(getRowSize()));
        request.getParams().put("lowerBound", String.valueOf(getPageNumber()));
        request.getParams().put("pStatus", "OPEN");
        request.getParams().put("pTab", searchParams.getValue());
        request.getParams().put("pString", getSearchText());
        postRequest(endpoint.replaceAll("^/", ""), request);
    }
}
