package app.ui.journey;

import ae.gov.telvetro.smartsupplier.StubServerTest;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ae.gov.telvetro.nav.BackStackFragment;
import ae.gov.telvetro.smartsupplier.FromStart;
import ae.gov.telvetro.smartsupplier.onboarding.OnboardingActivity;
import app.login.LoginManager;

/**
 * The set-up of the journey tests that open journeys over the onboarding screen, against the stub
 * server: no session, no cached journeys.
 */
public abstract class OnboardingJourneyTest extends StubServerTest {

    protected OnboardingActivity activity;
    protected BackStackFragment stack;

    @Before
    public void setUp() throws Exception {
        LoginManager.Companion.getInstance().resetSession();
        RuntimeEnvironment.getApplication().getSharedPreferences("JourneyCache", 0).edit().clear().commit();
        activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        FromStart.settle();
        stack = (BackStackFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }
}
