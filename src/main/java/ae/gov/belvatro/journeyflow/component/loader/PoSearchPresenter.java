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
 * Purchase Order search presenter.
 *
 * <p>
 * Extends {@link PagedListPresenter} and enriches every search/paging {@link JourneyRequest}
 * with the same fields as {@link PoListPresenter}.
 *
 * <p>
 * Injected Request Fields (per page / filtered search):
 * <ul>
 *   <li><b>pSearchText:</b> {@link Component#getDetail()}</li>
 *   <li><b>hIgherBound:</b> Current row size</li>
 *   <li><b>lowerBound:</b> Current page number</li>
 *   <li><b>pStatus:</b> Always "OPEN"</li>
 *   <li><b>pTab:</b> {@link Component#getValue()}</li>
 *   <li><b>pString:</b> Current search text</li>
 *   <li><b>pPoHeaderId:</b> {@link Component#getSubDetail()}</li>
 * </ul>
 *
 * <p>
 * Filters Serialization:
 * <ul>
 *   <li>{@code EventData} filter values that are {@link ArrayList}s are joined with commas.</li>
 *   <li>All filter entries are placed in the request params map after the fields above.</li>
 * </ul>
 *
 * @see PagedListPresenter
 * @see PoListPresenter
 * @see ae.gov.belvatro.journeyflow.model.Component
 * @see ae.gov.belvatro.journeyflow.model.JourneyRequest
 */
public class PoSearchPresenter extends PagedListPresenter {

    private JourneyRequest request;
    private Component searchParams;
    private HashMap<String, Object> requestParams;

    public PoSearchPresenter(Bus view, Component searchParams) {
        super(view);
        this.searchParams = searchParams;
    }

    /**
     * Restores the getJourneyRequest snapshot, then writes the paging, search and header fields
     * over any entries with the same keys. The journey changes only when searchParams gives a
     * non-blank one.
     */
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
        request.getParams().put("pPoHeaderId", searchParams.getSubDetail());
        if (!CommonUtils.isBlank(searchParams.getJourney())) request.setJourney(searchParams.getJourney());
    }

    /**
     * Shifts the window past the loaded rows. rowSize 20 and increment 10 give lowerBound 21 and
     * hIgherBound 30.
     */
    @Override
    protected void advancePage() {
        setPageNumber(getRowSize() + 1);
        setRowSize(getRowSize() + getPageIncrement());
    }
    /**
     * Starts one past index and widens by one increment. Index 20 with rowSize 20 and increment 10
     * yields 21 and 30.
     */
    @Override
    protected void setPageFromIndex(int index) {
        setPageNumber(index + 1);
        setRowSize(getRowSize() + getPageIncrement());
    }

    /**
     * Null filters (a search before any filter was applied) count as none. ArrayList values are
     * joined inside the caller's map, so ["A", "B"] becomes "A,B" there too. Filter entries
     * replace fixed fields that share a key.
     */
    @Override
    public void fetchWithFilters(String searchText, EventData filters) {
        if (filters == null) {
            filters = new EventData();
        }
        // Must come before populateRequest so a new search text sends lowerBound 1.
        applySearchText(searchText);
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
        // The increment takes the current row size, so the next advance doubles the upper bound,
        // for example from 20 to 40.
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
        super.getJourneyParameter(parameters);
    }

    /**
     * The request must hold a params map. This copy is put back after clearParams on every
     * filtered search.
     */
    @Subscribe
    public void getJourneyRequest(JourneyRequest request) {
        this.request = request;
        requestParams = new HashMap<>();
        requestParams.putAll(this.request.getParams());
    }

    /**
     * Never used, because fetchWithFilters is overridden and the base class calls buildParams only
     * there.
     */
    @Override
    protected Map<String, String> buildParams(HashMap<String, Object > filters) {
        return null;
    }

    /**
     * The window size: 20 for rows 1 to 20 and 10 for rows 21 to 30. A response with at
     * least this many rows keeps paging open.
     */
    @Override
    protected int getPageLimit() {
        return getRowSize() - getPageNumber() + 1;
    }

    @Override
    protected void requestPage() {
        populateRequest();
        postRequest(endpoint.replaceAll("^/", ""), request);
    }
}
