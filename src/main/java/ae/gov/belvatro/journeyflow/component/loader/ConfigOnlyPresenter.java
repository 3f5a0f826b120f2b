package ae.gov.belvatro.journeyflow.component.loader;

import ae.gov.belvatro.journeyflow.business.JourneyConfig;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

/**
 * Minimal paged-list presenter that only resolves config + journey parameters
 * and otherwise uses the {@link PagedListPresenter} defaults.
 *
 * Default buildParams() returns an empty map.
 */
public class ConfigOnlyPresenter extends PagedListPresenter {
    public ConfigOnlyPresenter(Bus view) {
        super(view);
    }

    @Override
    @Subscribe
    public void getConfig(JourneyConfig config) {
        super.getConfig(config);
    }

    @Override
    @Subscribe
    public void getJourneyParameter(JourneyParameters params) {
        super.getJourneyParameter(params);
    }
}
