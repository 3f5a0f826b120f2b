/*
 * Bare paged loader that only receives the journey configuration and parameters over the bus,
 * passing both to the base class. The overrides exist to carry @Subscribe on this class so the bus
 * registers them as handlers.
 */
package ae.gov.belvatro.journeyflow.component.loader;

import ae.gov.belvatro.journeyflow.business.JourneyConfig;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;

public class SimpleLoader extends PagedListPresenter {


    public SimpleLoader(com.squareup.otto.Bus listener) {
        super(listener);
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
    }
}
