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
 * Purchase Order (PO) list presenter.
 *
 * <p>
 * Extends {@link PagedListPresenter} and posts the {@link JourneyRequest} with paging,
 * search and purchase order header fields. {@link #buildParams(HashMap)} returns null here;
 * filter values are put into the request params instead.
 *
 * <p>
 * <b>Injected Fields</b> (via {@link #populateRequest()}):
 * <ul>
 *   <li><b>pSearchText:</b> {@link Component#getDetail()}</li>
 *   <li><b>hIgherBound:</b> Current row size</li>
 *   <li><b>lowerBound:</b> Current page number</li>
 *   <li><b>pStatus:</b> Always "OPEN"</li>
 *   <li><b>pTab:</b> {@link Component#getValue()}</li>
 *   <li><b>pString:</b> Current search text</li>
 *   <li><b>pPoHeaderId:</b> {@link Component#getSubDetail()}</li>
 * </ul>
 * Filter values that are {@link ArrayList}s are joined with commas.
 *
 * @see PagedListPresenter
 * @see ae.gov.belvatro.journeyflow.model.Component
 * @see ae.gov.belvatro.journeyflow.model.JourneyRequest
 */
public class PoListPresenter extends PagedListPresenter {

    private JourneyRequest request;
    private Component searchParams;
    private HashMap<String, Object> requestParams;

    public PoListPresenter(Bus view, Component searchParams) {
        super(view);
        this.searchParams = searchParams;
    }

    /**
     * Restores the params snapshot taken in getJourneyRequest, then writes the paging and search
     * fields over any snapshot entries with the same keys. lowerBound and hIgherBound mark a row
     * window, for example 21 and 30.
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
     * Moves the window past the rows already loaded. With rowSize 20 and increment 10, lowerBound
     * becomes 21 and hIgherBound becomes 30.
     */
    @Override
    protected void advancePage() {
        setPageNumber(getRowSize() + 1);
        setRowSize(getRowSize() + getPageIncrement());
    }
    @Override
    protected void setPageFromIndex(int index) {
        setPageNumber(index + 1);
        setRowSize(getRowSize() + getPageIncrement());
    }

    /**
     * filters must not be null. ArrayList values are joined in the caller's own map, so that map
     * is changed: ["A", "B"] becomes "A,B". Filters go in last and replace fixed fields that have
     * the same key.
     */
    @Override
    public void fetchWithFilters(String searchText, EventData filters) {
        // Must run before populateRequest so that a changed search text puts lowerBound back to 1.
        applySearchText(searchText);
        request.clearParams();
        populateRequest();
        for (Map.Entry<String, Object> entry : filters.getData().entrySet()) {
            if (entry.getValue() instanceof ArrayList) {
                entry.setValue(TextUtils.join(",", (ArrayList) entry.getValue()));
            }
        }
        request.getParams().putAll(filters.getData());
        // The leading slash is stripped, so "/list" becomes "list".
        postRequest(endpoint.replaceAll("^/", ""), request);
    }

    @Override
    public void refresh() {
        if (!isPagingEnabled()) return;
        // The increment becomes the current row size, so the next advance doubles the upper bound:
        // 20 becomes 40, with lowerBound 21.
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
     * The incoming request must carry a params map. This copy is what populateRequest restores
     * after clearParams.
     */
    @Subscribe
    public void getJourneyRequest(JourneyRequest request) {
        this.request = request;
        requestParams = new HashMap<>();
        requestParams.putAll(this.request.getParams());
    }

    /**
     * Never reached, because fetchWithFilters is overridden here and the base class only calls
     * buildParams from there.
     */
    @Override
    protected Map<String, String> buildParams(HashMap<String, Object> filters) {
        return null;
    }

    /**
     * This is the window size. Window 21 to 30 gives 10 and window 1 to 20 gives 20.
     * A response with at least that many rows sets hasMore.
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
