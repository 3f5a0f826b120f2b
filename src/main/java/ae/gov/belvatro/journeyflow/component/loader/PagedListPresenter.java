package ae.gov.belvatro.journeyflow.component.loader;

import ae.gov.telvetro.http.result.ApiError;
import ae.gov.telvetro.http.result.ApiResult;
import ae.gov.telvetro.http.result.ResultCallback;
import ae.gov.belvatro.journeyflow.business.JourneyConfig;
import ae.gov.belvatro.journeyflow.component.datalist.client.DataListClient;
import ae.gov.belvatro.journeyflow.component.info.ResultData;
import ae.gov.belvatro.journeyflow.model.ActionTrigger;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;
import ae.gov.belvatro.journeyflow.model.JourneyRequest;
import ae.gov.belvatro.journeyflow.model.ProcessingMode;

import android.text.TextUtils;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Base presenter for data list components with pagination and search support.
 *
 * <p>
 * Tracks page number, row size, search text and whether more rows are available,
 * and loads pages through a {@link DataListClient} created on first load.
 *
 * <p>
 * Subclasses override:
 * <ul>
 *   <li><b>{@link #advancePage()}:</b> Move to the next page (default: pageNumber++)</li>
 *   <li><b>{@link #setPageFromIndex(int)}:</b> Set page from an index (default: sets pageNumber)</li>
 *   <li><b>{@link #fetchWithFilters(String, EventData)}:</b> Apply search + filters (default: uses buildParams)</li>
 *   <li><b>{@link #buildParams(HashMap)}:</b> Map filters to query parameters</li>
 *   <li><b>{@link #requestPage()}:</b> Execute the page load request</li>
 *   <li><b>{@link #getPageLimit()}:</b> Row count at which more pages are assumed</li>
 * </ul>
 *
 * <p>
 * <b>Response Handling:</b> hasMore is set when the returned data size is at least
 * {@link #getPageLimit()}; the loader is hidden and the result forwarded to the external listener.
 *
 * <p>
 * <b>Bus Events:</b> SHOW_LOADER when the first page starts loading (unless silent),
 * HIDE_LOADER when a response arrives, HIDE_KEYBOARD on {@link #reset()}.
 *
 * @see ae.gov.belvatro.journeyflow.component.datalist.client.DataListClient
 * @see JourneyConfig
 * @see ResultData
 * @see EventData
 */
public class PagedListPresenter {

    private Bus view;
    private DataListClient datalistClient;

    protected String journeyKey = null;
    protected String configKey;
    protected String endpoint = "";
    private boolean pagingEnabled = true;
    private ResultCallback externalListener;
    private ProcessingMode pagingMode;
    /**
     * Starts at 1. Window-based subclasses reuse this value as the lower row bound.
     */
    private int pageNumber = 1;
    private int rowSize = 20;
    private int pageIncrement = 10;
    private boolean hasMore = true;
    private boolean active = false;
    private boolean searchChanged = false;
    private String searchText = "";
    private boolean silent = false;

    /**
     * hasMore comes from the row count. With a limit of 20, a 20-row response keeps paging open
     * and a 15-row response closes it. The response value must carry a data list.
     */
    private ResultCallback<ResultData> responseListener = new ResultCallback<ResultData>() {
        @Override
        public void onSuccess(ApiResult<ResultData> response) {
            hasMore = response.getValue().getData().size() >= getPageLimit();
            hideLoader();

            if (externalListener != null) {
                externalListener.onSuccess(response);
            }
        }
        @Override
        public void onFailure(ApiError error) {
            hideLoader();
            if (externalListener != null) {
                externalListener.onFailure(error);
            }
        }
    };

    private void showLoader() {
        if (view != null ) view.post(ActionTrigger.SHOW_LOADER);
    }

    private void hideKeyboard() {
        if (view != null ) view.post(ActionTrigger.HIDE_KEYBOARD);
    }

    private void hideLoader() {
        if (view != null) view.post(ActionTrigger.HIDE_LOADER);
    }

    /**
     * The client is built from configKey and journeyKey on the first load only, so the config and
     * journey events must arrive before then. resetClient forces a rebuild. The loader shows only
     * for page 1 of a non-silent load; every other load clears searchChanged.
     */
    private void prepareLoad() {
        if (datalistClient == null) {
            datalistClient = new DataListClient(configKey, journeyKey);
        }
        if (pageNumber == 1 && !silent) {
            showLoader();
        } else {
            searchChanged = false;
        }
    }

    public PagedListPresenter(Bus view) {
        this.view = view;
        view.register(this);
    }

    /**
     * The search text is stored even when the call returns early because the presenter is inactive
     * or no more rows exist. HYBRID jumps to selectedPage; every other mode advances by one page.
     */
    public void applyFilters(EventData filterData, String searchText, int selectedPage) {
        this.searchText = searchText;
        if (!active || !hasMore) return;
        searchChanged = false;
        if (pagingMode != null && pagingMode == ProcessingMode.HYBRID) {
            setPageFromIndex(selectedPage);
        } else {
            advancePage();
        }
        String pageNumberLog = "pageNumber is " + pageNumber;

        if (filterData == null) {
            loadPage();
        } else {
            fetchWithFilters(this.searchText, filterData);
        }
    }

    protected void advancePage() {
        pageNumber += 1;
    }

    protected void setPageFromIndex(int index) {
        pageNumber = index;
    }

    /**
     * When the old and new texts are both empty, searchChanged keeps its previous value. A change
     * resets pageNumber to 1. The stored text must not be null, because equals is called on it.
     */
    protected void applySearchText(String newSearchText) {
        if (!TextUtils.isEmpty(searchText) || !TextUtils.isEmpty(newSearchText)) {
            searchChanged = !searchText.equals(newSearchText);
        }
        if (searchChanged) pageNumber = 1;
        searchText = newSearchText;
    }

    /**
     * datalistClient is created here if no load has created it yet. Null filters become an empty map.
     * buildParams must return a mutable map, because the paging keys are added to it.
     */
    public void fetchWithFilters(String searchText, EventData filters) {
        applySearchText(searchText);
        Map<String, String> params = buildParams(filters != null ? filters.getData() : new HashMap<>());
        params.put("freetext", searchText);
        params.put("pageNum", String.valueOf(pageNumber));
        params.put("rowSize", String.valueOf(getRowSize()));
        if (datalistClient == null) {
            datalistClient = new DataListClient(configKey, journeyKey);
        }
        datalistClient.searchList(endpoint, params, responseListener);
    }

    public void setExternalListener(ResultCallback externalListener) {
        this.externalListener = externalListener;
    }

    public void setPagingMode(ProcessingMode pagingMode) {
        this.pagingMode = pagingMode;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageIncrement(int pageIncrement) {
        this.pageIncrement = pageIncrement;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setRowSize(int rowSize) {
        this.rowSize = rowSize;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void refresh() {
        if (!pagingEnabled) return;
        loadPage();
    }

    public void newSearch(EventData filters, String searchText) {
        // When filters are given, any page reset is left to fetchWithFilters. Without filters, the
        // search returns to page 1 directly.
        searchChanged = true;
        if (filters != null) {
            fetchWithFilters(searchText, filters);
        } else {
            this.searchText = searchText;
            pageNumber = 1;
            loadPage();
        }

    }

    protected void resetClient() {
        datalistClient = null;
    }

    /**
     * Always returns true, because the assignment is the result.
     */
    public boolean markSearchChanged() {
        return searchChanged = true;
    }

    public void clearSearchText() {
        searchText = "";
    }

    @Subscribe
    public void getConfig(JourneyConfig config) {
        // Only read when the client is created, so a later change takes effect only after
        // resetClient.
        configKey = config.getBaseUrl();
    }

    @Subscribe
    public void getJourneyParameter(JourneyParameters params) {
        journeyKey = params.getName();
    }

    public void reset() {
        // Only SERVER and HYBRID paging reload. An inactive presenter ends with hasMore false, so
        // applyFilters stops. The text is cleared and the keyboard hidden in every mode.
        if (pagingMode != null && (pagingMode == ProcessingMode.SERVER || pagingMode == ProcessingMode.HYBRID)) {
            pageNumber = 1;
            rowSize = 20;
            searchChanged = true;
            hasMore = active;
            loadPage();
        }
        searchText = "";
        hideKeyboard();
    }

    public boolean isHasMore() {
        return hasMore;
    }

    protected RequestBody buildJsonBody(String serializedBody) {
        MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        return RequestBody.create(MEDIA_TYPE, serializedBody);
    }

    protected void loadPage() {
        prepareLoad();
        requestPage();
    }

    protected Map<String, String> buildParams(HashMap<String, Object > filters) {
        return new HashMap<>();
    }

    protected int getRowSize() {
        return rowSize;
    }

    protected int getPageLimit() {
        return rowSize;
    }

    protected void requestPage() {
        // An inactive presenter requests page 1 with 1000 rows in a single call.
        fetchPaged(endpoint, active ? pageNumber : 1, active ? getRowSize() : 1000);
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageIncrement() {
        return pageIncrement;
    }

    public String getSearchText() {
        return searchText;
    }

    public boolean isSearchChanged() {
        return searchChanged;
    }

    public boolean isPagingEnabled() {
        return pagingEnabled;
    }

    void fetchPaged(String endpoint, int pageNumber, int rowSize) {
        datalistClient.getPagedList(endpoint, pageNumber, rowSize, responseListener);
    }

    void postRequest(String endpoint, JourneyRequest request) {
        datalistClient.getPagedListByRequest(endpoint, request, responseListener);
    }

    void postJson(String endpoint, RequestBody postBody) {
        datalistClient.getPagedListByBody(endpoint, postBody, responseListener);
    }
}
