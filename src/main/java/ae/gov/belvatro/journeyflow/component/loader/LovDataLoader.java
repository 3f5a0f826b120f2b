/*
 * Loads list-of-values data for one form component through the paged presenter base. Bus events
 * supply the journey name, the session id and a snapshot of the journey request parameters. In
 * requestPage, a POST component whose data URL is "#LovData" gets a getLOVData body with the
 * session, the component's names and the current form field values. Other POST components send an
 * empty object, and non-POST components fetch a paged list from the endpoint. setFormData must be
 * called before a "#LovData" request so the field values exist.
 */
package ae.gov.belvatro.journeyflow.component.loader;

import ae.gov.telvetro.utils.LocaleUtils2;
import ae.gov.belvatro.journeyflow.business.JourneyConfig;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.FormData;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;
import ae.gov.belvatro.journeyflow.model.JourneyRequest;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LovDataLoader extends PagedListPresenter {

    private Component formConfig;
    private HashMap<String,Object> requestParams;
    private JourneyRequest journeyRequest;
    private String sessionInfo;
    /**
     * startPage and usePaging decide which page and how many rows a non-POST fetch asks for.
     */
    private int startPage = 1;
    private boolean usePaging = false;
    private List<FormData> formData;

    public LovDataLoader(com.squareup.otto.Bus listener, Component formConfig) {
        super(listener);
        this.formConfig = formConfig;
    }

    public void setFormData(List<FormData> formData) {
        this.formData = formData;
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

    @Override
    @com.squareup.otto.Subscribe
    public void getJourneyParameter(JourneyParameters parameters) {
        // Sets the inherited journeyKey and sessionInfo directly instead of calling the base
        // handler; sessionInfo becomes wsSessionInfo in the LOV body.
        this.journeyKey = parameters.getName();
        this.sessionInfo = parameters.getId();
    }

    @com.squareup.otto.Subscribe
    public void getJourneyRequest(JourneyRequest req) {
        this.journeyRequest = req;
        this.requestParams = new HashMap<>();
        this.requestParams.putAll(journeyRequest.getParams());
    }

    @Override
    protected int getPageLimit() {
        // Inclusive count of rows between the lower bound in getPageNumber and the upper bound in
        // getRowSize; for rows 11 to 20 it gives 20 - 11 + 1 = 10.
        return this.getRowSize() - this.getPageNumber() + 1;
    }

    // Builds the "getLOVData" request body; column names and values are joined with "|"
    private JSONObject buildLovBody() {
        JSONObject dataUrl = null;

        try {
            Iterator<FormData> it = this.formData.iterator();
           String pColumnNames = "";
           String pColumnData = "";
            while (it.hasNext()){
                FormData formData = it.next();
                // Each name and each value is followed by "|", so two fields give "name1|name2|"
                // with a trailing separator, and the values keep the same order.
                pColumnNames = pColumnNames + formData.getName() + "|";
                pColumnData = pColumnData + FormData.toValueString(formData.getValue()) + "|";
            }

            JSONObject getLOVData = new JSONObject();
            getLOVData.put("wsSessionInfo", this.sessionInfo);
            getLOVData.put("pLoginType", "GRP");
            getLOVData.put("p_Request_Type_Code", this.formConfig.getFromName());
            getLOVData.put("p_valueSetName", this.formConfig.getName());
            getLOVData.put("p_application_column_names", pColumnNames);
            getLOVData.put("p_val_set_values", pColumnData);
            getLOVData.put("lang", LocaleUtils2.getCountryCode());


            dataUrl = new JSONObject();
            dataUrl.put("getLOVData", getLOVData);

        } catch (JSONException e) {
            // A JSONException leaves dataUrl null, and requestPage then posts "{}" instead.
            e.printStackTrace();
        }

        return dataUrl;

    }

    @Override
    protected void requestPage() {
        // Any exception from building or sending, including a missing form list inside
        // buildLovBody, is caught below and only printed, so no request goes out.
        try {
            if(this.formConfig != null && this.formConfig.getFormat().equals("POST") && !TextUtils.isEmpty(this.formConfig.getDataUrl())) {
                JSONObject data = null;
                if(this.formConfig.getDataUrl().equals("#LovData")) {
                    data = buildLovBody();
                }
                postJson(this.endpoint, buildJsonBody(data != null ? data.toString() : "{}"));
            } else {
                // With usePaging false, the fetch asks for page 1 with up to 1000 rows.
                this.fetchPaged(this.endpoint, this.usePaging ? this.startPage : 1, this.usePaging ? this.getRowSize() : 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected Map<String, String> buildParams(HashMap filters) {
        return null;
    }


    @Override
    protected void advancePage() {
        // Moves the window forward: with rows 1 to 10 and an increment of 10, the next request
        // covers rows 11 to 20.
        setPageNumber(this.getRowSize() + 1);
        setRowSize(this.getRowSize() + this.getPageIncrement());
    }

    @Override
    public void refresh() {
        if(isPagingEnabled()) {
            // The current row size becomes the step for later advances, and resetClient runs
            // before loadPage.
            setPageIncrement(this.getRowSize());
            resetClient();
            loadPage();
        }
    }
}
