/*
 * Loads pages of search results by posting the shared journey request to the component's endpoint.
 * A bus event supplies the request and a snapshot of its parameters. Each requestPage merges that
 * snapshot back, then adds the search text, the row window, the user action and, when one is set,
 * the tab. Here each new window's lower bound equals the previous upper bound.
 */
package ae.gov.belvatro.journeyflow.component.loader;

import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.belvatro.journeyflow.business.JourneyConfig;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;
import ae.gov.belvatro.journeyflow.model.JourneyRequest;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class SearchLoader extends PagedListPresenter {

    private Component formConfig;
    private HashMap<String,Object> searchParams;
    private JourneyRequest journeyRequest;


    public SearchLoader(com.squareup.otto.Bus listener, Component formConfig) {
        super(listener);
        this.formConfig = formConfig;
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
        this.searchParams = new HashMap<>();
        this.searchParams.putAll(journeyRequest.getParams());
    }

    @Override
    protected int getPageLimit() {
        // With bounds 10 and 20 this gives 20 - 10 = 10 rows, with no + 1 as in the open-items and
        // LOV loaders.
        return this.getRowSize() - this.getPageNumber();
    }


    @Override
    protected void requestPage() {

        if(journeyRequest.getParams() != null ){
            // Snapshot values overwrite same-named keys already in the request.
            journeyRequest.getParams().putAll(searchParams);
        }else{
            journeyRequest.setParams(searchParams);
        }

        journeyRequest.getParams().put("pSearchText", this.formConfig.getDetail());
        journeyRequest.getParams().put("hIgherBound", String.valueOf(this.getRowSize()));
        journeyRequest.getParams().put("lowerBound", String.valueOf(this.getPageNumber()));
        journeyRequest.getParams().put("UserAction", this.formConfig.getSubDetail());
        // A blank tab value leaves any pTab already in the parameters in place.
        if(!CommonUtils.isBlank(this.formConfig.getValue()) ) {
            journeyRequest.getParams().put("pTab", this.formConfig.getValue());
        }
        // The regex removes one leading slash from the endpoint before posting.
        postRequest(this.endpoint.replaceAll("^/",""), journeyRequest);
    }

    @Override
    protected Map<String, String> buildParams(HashMap filter) {
        return new HashMap<>();
    }

    @Override
    protected void advancePage() {
        // With upper bound 10 and increment 10, the next window has lower bound 10 and upper bound
        // 20.
        setPageNumber(this.getRowSize());
        setRowSize(this.getRowSize() + this.getPageIncrement());
    }

    @Override
    public void refresh() {
        if(isPagingEnabled()) {
            // The current row size becomes the step for later advances.
            setPageIncrement(this.getRowSize());
            loadPage();
        }
    }


}
