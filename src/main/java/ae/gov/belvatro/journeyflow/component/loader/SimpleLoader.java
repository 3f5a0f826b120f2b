package ae.gov.belvatro.journeyflow.component.loader;

import ae.gov.belvatro.journeyflow.business.JourneyConfig;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;

/**
 * Adds nothing of its own; config and journey parameters go straight to the base presenter.
 */
public class SimpleLoader extends PagedListPresenter {


    public SimpleLoader(c.e.a.b_2 listener) {
        super(listener);
    }

    @Override
    @c.e.a.h_2
    public void getConfig(JourneyConfig config) {
        super.getConfig(config);
    }

    @Override
    @c.e.a.h_2
    public void getJourneyParameter(JourneyParameters parameters) {
        super.getJourneyParameter(parameters);
    }
}
