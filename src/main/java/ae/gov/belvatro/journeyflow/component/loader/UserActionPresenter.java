/*
 * Loads a paged list by posting a JourneyRequest held from the bus, with a row window, search text
 * and a UserAction value from a Component. Plain page loads go through requestPage and that
 * request. Filtered searches instead use the base fetchWithFilters and its query-parameter call to
 * the DataListClient.
 */
package ae.gov.belvatro.journeyflow.component.loader;

import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.belvatro.journeyflow.business.JourneyConfig;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;
import ae.gov.belvatro.journeyflow.model.JourneyRequest;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * User action list presenter.
 *
 * <p>
 * Extends {@link PagedListPresenter} and augments outgoing {@link JourneyRequest}
 * objects with paging, search and user action fields.
 *
 * <p>
 * Injected Request Fields:
 * <ul>
 *   <li><b>pSearchText:</b> {@link Component#getDetail()}</li>
 *   <li><b>hIgherBound:</b> Current row size</li>
 *   <li><b>lowerBound:</b> Current page number</li>
 *   <li><b>pString:</b> Current search text</li>
 *   <li><b>UserAction:</b> {@link Component#getSubDetail()}</li>
 * </ul>
 *
 * @see PagedListPresenter
 * @see ae.gov.belvatro.journeyflow.model.Component
 * @see ae.gov.belvatro.journeyflow.model.JourneyRequest
 */
public class UserActionPresenter extends PagedListPresenter {

    private JourneyRequest request;
    private Component searchParams;
    /**
     * Params the request arrived with, written back before each load.
     */
    private HashMap<String, Object> requestParams;

    public UserActionPresenter(Bus view, Component searchParams) {
        super(view);
        this.searchParams = searchParams;
    }

    @Override
    protected void advancePage() {
        // From 1 to 20 with increment 10, the next window is 21 to 30.
        setPageNumber(getRowSize() + 1);
        setRowSize(getRowSize() + getPageIncrement());
    }


    @Override
    public void refresh() {
        if (!isPagingEnabled()) return;
        // With rowSize 20 the increment becomes 20, so the next advance asks for 21 to 40.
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

    @Subscribe
    public void getJourneyRequest(JourneyRequest request) {
        this.request = request;
        requestParams = new HashMap<>();
        requestParams.putAll(this.request.getParams());
    }
    @Override
    protected Map<String, String> buildParams(HashMap<String, Object > filters) {
        // Used by the base fetchWithFilters, so a filtered search here sends only freetext,
        // pageNum and rowSize.
        return new HashMap<>();
    }

    /**
     * The window size: 20 for rows 1 to 20.
     */
    @Override
    protected int getPageLimit() {
        // At 21 to 30 this gives 10, the row count a response needs for hasMore to stay true.
        return getRowSize() - getPageNumber() + 1;
    }

    @Override
    protected void requestPage() {
        if (request.getParams() != null) {
            request.getParams().putAll(requestParams);
        } else {
            request.setParams(requestParams);
        }
        // Saved params go in first, then the fixed fields, which win on a shared key.
        request.getParams().put("pSearchText", searchParams.getDetail());
        request.getParams().put("hIgherBound", String.valueOf(getRowSize()));
        request.getParams().put("lowerBound", String.valueOf(getPageNumber()));
        request.getParams().put("pString", getSearchText());
        // This request carries no pStatus or pTab; the Component's sub-detail goes in as
        // UserAction.
        request.getParams().put("UserAction", searchParams.getSubDetail());
        if (!CommonUtils.isBlank(searchParams.getJourney())) request.setJourney(searchParams.getJourney());
        // replaceAll strips a single leading slash from the endpoint before posting.
        postRequest(endpoint.replaceAll("^/", ""), request);
    }
}
