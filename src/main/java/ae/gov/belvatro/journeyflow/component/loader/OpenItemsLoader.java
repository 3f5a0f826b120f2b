/*
 * Loads pages of open items for a tab by posting the shared journey request to the component's
 * endpoint. getJourneyRequest keeps that request and a snapshot of its parameters. Each send
 * restores the snapshot into the request, then adds the search text, the row window from
 * getPageNumber and getRowSize, status "OPEN" and the tab from formConfig. fetchWithFilters also
 * clears the previous parameters, may switch the journey and adds filter values from an EventData
 * payload. getJourneyRequest must have run before any page is requested.
 */
package ae.gov.belvatro.journeyflow.component.loader;

import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.belvatro.journeyflow.business.JourneyConfig;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;
import ae.gov.belvatro.journeyflow.model.JourneyRequest;
import ae.gov.belvatro.journeyflow.model.EventData;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OpenItemsLoader extends PagedListPresenter  {

    private Component formConfig;
    private JourneyRequest journeyRequest;
    /**
     * Parameters the request had when it arrived, merged back before every send.
     */
    private HashMap<String,Object> requestParams;

    public OpenItemsLoader(com.squareup.otto.Bus listener, Component formConfig) {
        super(listener);
        this.formConfig = formConfig;
    }

    private void applyCommonParams(){
        if(journeyRequest.getParams() != null ){
            // Snapshot values overwrite keys of the same name already in the request.
            journeyRequest.getParams().putAll(requestParams);
        }else{
            journeyRequest.setParams(requestParams);
        }
        journeyRequest.getParams().put("pSearchText", this.formConfig.getDetail());
        // hIgherBound is the last row and lowerBound the first, so rows 11 to 20 are sent as "20"
        // and "11".
        journeyRequest.getParams().put("hIgherBound", String.valueOf(this.getRowSize()));
        journeyRequest.getParams().put("lowerBound", String.valueOf(this.getPageNumber()));
        journeyRequest.getParams().put("pStatus", "OPEN");
        journeyRequest.getParams().put("pTab", this.formConfig.getValue());
        journeyRequest.getParams().put("pString", getSearchText());
        // A blank journey in the component leaves the request's journey as it was.
        if(!CommonUtils.isBlank(this.formConfig.getJourney()) ) {
            journeyRequest.setJourney(this.formConfig.getJourney());
        }
    }

    @Override
    protected void advancePage() {
        // With rows 1 to 10 and an increment of 10, the next window is rows 11 to 20.
        setPageNumber(this.getRowSize() + 1);
        setRowSize(this.getRowSize() + this.getPageIncrement());
    }

    @Override
    protected void setPageFromIndex(int index) {
        // The index is taken as zero-based, so index 19 gives lower bound 20, while the upper
        // bound grows by one increment.
        setPageNumber(index + 1);
        setRowSize(this.getRowSize() + this.getPageIncrement());
    }

    @Override
    public void fetchWithFilters(String search, EventData payload) {
        if (payload == null) {
            payload = new EventData();
        }
        applySearchText(search);
        // Clearing first drops filter keys from an earlier search before the snapshot and the
        // common keys are applied again.
        journeyRequest.clearParams();
        applyCommonParams();
        // list values are sent as comma-separated strings
        for (Map.Entry<String, Object> entry : payload.getData().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof ArrayList) {
                // Changes the payload's own map in place; a list holding "A" and "B" becomes
                // "A,B".
                entry.setValue(TextUtils.join(",", (ArrayList) value));
            }
        }
        // Payload keys are added last, so a filter with the same name as a common key replaces it.
        journeyRequest.getParams().putAll(payload.getData());
        // The regex removes one leading slash, so "/items" is posted to "items".
        postRequest(this.endpoint.replaceAll("^/", ""), journeyRequest);


    }
    @Override
    public void refresh() {
        if(isPagingEnabled()) {
            // The current row size becomes the step for later advances.
            setPageIncrement(this.getRowSize());
            loadPage();
        }
    }

    @com.squareup.otto.Subscribe
    public void getAppActivity(AppCompatActivity activity) {
        WeakReference<AppCompatActivity> activityRef = new WeakReference<AppCompatActivity>(activity);
    }

    @Override
    @com.squareup.otto.Subscribe
    public void getConfig(JourneyConfig config) {
        super.getConfig(config);
    }

    @com.squareup.otto.Subscribe
    public void getJourneyParameters(JourneyParameters parameters) {
        super.getJourneyParameter(parameters);
    }

    @com.squareup.otto.Subscribe
    public void getJourneyRequest(JourneyRequest req) {
        this.journeyRequest = req;
        this.requestParams = new HashMap<>();
        this.requestParams.putAll(journeyRequest.getParams());
    }

    @Override
    protected int getPageLimit() {
        // Inclusive row count; rows 11 to 20 give 10.
        return this.getRowSize() - this.getPageNumber() + 1;
    }


    @Override
    protected void requestPage() {
        String size = "hIgherBound size " + String.valueOf(this.getRowSize());
        String lowerBound = "lowerBound size " + String.valueOf(this.getPageNumber());
        if(journeyRequest.getParams() != null ){
            journeyRequest.getParams().putAll(requestParams);
        }else{
            journeyRequest.setParams(requestParams);
        }

        // Same keys as applyCommonParams, except that the journey is not changed and old
        // parameters are not cleared first.
        journeyRequest.getParams().put("pSearchText", this.formConfig.getDetail());
        journeyRequest.getParams().put("hIgherBound", String.valueOf(this.getRowSize()));
        journeyRequest.getParams().put("lowerBound", String.valueOf(this.getPageNumber()));
        journeyRequest.getParams().put("pStatus", "OPEN");
        journeyRequest.getParams().put("pTab", this.formConfig.getValue());
        journeyRequest.getParams().put("pString", getSearchText());
        postRequest(this.endpoint.replaceAll("^/",""), journeyRequest);
    }

    @Override
    protected Map<String, String> buildParams(HashMap filter) {
        return new HashMap<>();
    }
}
