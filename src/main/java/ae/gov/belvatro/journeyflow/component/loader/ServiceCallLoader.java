/*
 * Downloads a journey screen with the journey parameters and activity received over the bus,
 * passing the caller's Handler.Callback along as the response handler. callService needs both
 * getJourneyParameter and getAppActivity to have run first, and the activity must still be alive
 * when it is called.
 */
package ae.gov.belvatro.journeyflow.component.loader;

import ae.gov.belvatro.journeyflow.business.JourneyConfig;
import ae.gov.belvatro.journeyflow.business.JourneyManager;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;

import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ServiceCallLoader extends PagedListPresenter {

    private JourneyParameters journeyParameters;
    private WeakReference<AppCompatActivity> activityRef;

    public ServiceCallLoader(com.squareup.otto.Bus listener) {
        super(listener);
    }

    public void callService(String baseUrl, String framework, Handler.Callback responseHandler) {
        // The journey name and id go both to the manager and to downloadScreen; the manager's
        // third constructor argument is null.
        JourneyManager journeyManager = new JourneyManager(journeyParameters.getName(), journeyParameters.getId(),null);
        journeyManager.downloadScreen(this.activityRef.get(), baseUrl, framework, journeyParameters.getId(), journeyParameters.getName(), responseHandler);
    }

    @com.squareup.otto.Subscribe
    public void getAppActivity(AppCompatActivity activity) {
        this.activityRef = new WeakReference<AppCompatActivity>(activity);
    }

    @Override
    @com.squareup.otto.Subscribe
    public void getConfig(JourneyConfig config) {
        super.getConfig(config);
    }

    @Override
    @com.squareup.otto.Subscribe
    public void getJourneyParameter(JourneyParameters parameters) {
        super.getJourneyParameter(parameters);
        // Kept in addition to the base handler's work so callService can read the name and id.
        this.journeyParameters = parameters;
    }

    @Override
    protected Map<String, String> buildParams(HashMap filter) {
        return new HashMap<>();
    }
}
