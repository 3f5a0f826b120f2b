/*
 * Robolectric tests of the journey host, each starting from the onboarding screen's stack and the
 * stub server. The helpers push a new DynamicJourneyFragment with an empty request for a home
 * category, and tap and type settle after each action, so rules, validation and requests have run
 * before the next assertion. login encrypts the password with the public key read through
 * JNIMapperUtil and waits for the Auth callback; tests that reach the user screen or check its
 * cache need it first. Outcomes for the bus are built by outcome with one result param.
 */
package app.ui.journey;

import static app.ui.journey.JourneyViews.button;
import static app.ui.journey.JourneyViews.calls;
import static app.ui.journey.JourneyViews.find;
import ae.gov.telvetro.smartsupplier.FromStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ae.gov.belvatro.journeyflow.model.ActionTrigger;
import ae.gov.belvatro.journeyflow.model.JourneyRequest;
import ae.gov.belvatro.journeyflow.model.Outcome;
import ae.gov.telvetro.DynamicJourneyFragment;
import ae.gov.telvetro.smartsupplier.bugreport.BugReportFragment;
import ae.gov.telvetro.smartsupplier.bottommenu.MenuOption;
import ae.gov.telvetro.smartsupplier.homescreen.HomeCategory;
import ae.gov.telvetro.smartsupplier.login.SupplierForgetPasswordActivity;
import ae.gov.telvetro.smartsupplier.login.SupplierLoginActivity;
import ae.gov.telvetro.ui.form.FormField;
import ae.gov.telvetro.utils.AppPreferences;
import ae.gov.telvetro.utils.JNIMapperUtil;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.telvetro.utils.RsaCipher;
import app.auth.Auth;
import app.auth.token.ApiToken;
import app.login.LoginManager;
import app.login.LoginType;
import kotlin.Unit;

/**
 * Journeys run in the journey host (DynamicJourneyFragment on the onboarding screen's stack, as the
 * app hosts it) against the stub server's journey service: fetch and cache, screens, navigation,
 * rules, forms and the host's actions.
 */
@RunWith(RobolectricTestRunner.class)
public class JourneyTest extends OnboardingJourneyTest {

    private void settle() throws InterruptedException {
        FromStart.settle();
    }

    /** A journey screen opened over the onboarding screen, as the home categories open one. */
    private DynamicJourneyFragment open(HomeCategory category) throws Exception {
        // Each call pushes a new fragment, even for a category already open; the cache test relies
        // on this to ask for the same sequence again.
        stack.pushFragment(DynamicJourneyFragment.Factory.newInstance(category, activity, new JourneyRequest(), true));
        settle();
        return top();
    }

    private DynamicJourneyFragment top() {
        return (DynamicJourneyFragment) stack.getTopFragment();
    }

    /**
     * Only valid for components that are FormFields; any other component fails the cast.
     */
    private static FormField field(JourneyFragment2 fragment, int index) {
        return (FormField) fragment.components.get(index);
    }

    private void tap(JourneyFragment2 fragment, String title) throws Exception {
        button(fragment.getView(), title).performClick();
        settle();
    }

    /**
     * Setting the text and then settling lets the rules and checks tied to the field run before
     * the next step reads them.
     */
    private void type(FormField field, String text) throws Exception {
        field.getEditText().setText(text);
        settle();
    }

    private void login() throws Exception {
        String password = new RsaCipher().encrypt("Supplier#2024",
                RsaCipher.Companion.parsePublicKey(JNIMapperUtil.getStringForKey(activity, "PUBLIC_KEY")));
        // The callback fills this list once it runs, so settle must come before get(0); if the
        // callback has not run, get(0) throws.
        List<Object> session = new ArrayList<>();
        Auth.Companion.login("supplier01", password, LoginType.SUPPLIER, (user, error) -> {
            session.add(user);
            return Unit.INSTANCE;
        });
        settle();
        assertNotNull(session.get(0));
    }

    @Test
    public void fetchPostsToTheUserScreenWithTheTokenAndServesTheCachedSequenceUntilItExpires() throws Exception {
        login();
        DynamicJourneyFragment dashboard = open(HomeCategory.DASHBOARD);
        assertEquals(1, calls(server, "/userscreen"));
        assertEquals("Dashboard", dashboard.getTitle());
        // The first open fetches once; a second open within the cache's lifetime fetches nothing,
        // and after a wait of over six seconds the test expects the cache to have expired and the
        // fetch to repeat.
        assertEquals(2, dashboard.components.size());
        open(HomeCategory.DASHBOARD);
        assertEquals("served from the cache", 1, calls(server, "/userscreen"));
        Thread.sleep(6100);
        open(HomeCategory.DASHBOARD);
        assertEquals("expired", 2, calls(server, "/userscreen"));
    }

    @Test
    public void pagerSequenceBuildsOnePageOfComponentsPerScreenUnderItsTitle() throws Exception {
        DynamicJourneyFragment guide = open(HomeCategory.HOWTOREGISTER);
        assertEquals("How to register", guide.getTitle());
        ViewPager pager = find(guide.getView(), ViewPager.class);
        // The sequence's three screens each become one pager page, and page 0's first component
        // shows the first screen's title in its header.
        assertEquals(3, pager.getAdapter().getCount());
        JourneyFragment2 page = (JourneyFragment2) ((JourneyPagerAdapter) pager.getAdapter()).fragments[0];
        assertEquals("Create an account", ((TextView) page.components.get(0).getView()
                .findViewById(app.resources.ViewIds.headerTitle)).getText().toString());
    }

    @Test
    public void navigateNextPreviousSegmentGotoBackActionAndExit() throws Exception {
        DynamicJourneyFragment company = open(HomeCategory.REGISTER);
        int fetched = calls(server, "/guestscreen");
        type(field(company, 0), "Acme Trading");
        // Continue moves to the next screen of the already-fetched sequence, so the request count
        // stays the same.
        tap(company, "Continue");
        DynamicJourneyFragment contact = top();
        assertEquals("next screen of the sequence, no server call", "Contact", contact.getTitle());
        assertEquals(fetched, calls(server, "/guestscreen"));

        // Back returns to the very same company fragment instance, not a rebuilt one.
        contact.onBackPressed();
        settle();
        assertEquals("previous screen", company, top());

        tap(company, "Continue");
        contact = top();
        type(field(contact, 0), "info@acme.test");
        tap(contact, "Submit");
        DynamicJourneyFragment review = top();
        assertEquals(fetched + 1, calls(server, "/guestscreen"));
        // The TabLayout is read by position: child 0 of the second child of the screen's root
        // view.
        TabLayout tabs = (TabLayout) ((ViewGroup) ((ViewGroup) review.getView()).getChildAt(1)).getChildAt(0);
        assertEquals("Summary", tabs.getTabAt(0).getText().toString());
        assertEquals("Documents", tabs.getTabAt(1).getText().toString());

        ViewPager pager = find(review.getView(), ViewPager.class);
        JourneyFragment2 summary = (JourneyFragment2) ((JourneyPagerAdapter) pager.getAdapter()).fragments[0];
        // The Edit button's goto target brings the existing company fragment back to the top.
        tap(summary, "Edit");
        assertEquals("#GOTO:CompanyDetails", company, top());

        tap(company, "Continue");
        type(field(top(), 0), "info@acme.test");
        tap(top(), "Submit");
        pager = find(top().getView(), ViewPager.class);
        // The pager is moved to page 1 and settled before its Confirm button is looked up in that
        // page's view.
        pager.setCurrentItem(1);
        settle();
        tap((JourneyFragment2) ((JourneyPagerAdapter) pager.getAdapter()).fragments[1], "Confirm");
        DynamicJourneyFragment done = top();
        assertEquals("Request sent", done.getTitle());

        done.onBackPressed();
        settle();
        // Back on the final screen runs its back action, which starts the journey again at its
        // first screen.
        assertEquals("the back action restarts the journey", "Company details", top().getTitle());

        // The screen's menu: its options act as buttons; "Leave" exits the journey.
        List<MenuOption> options = new ArrayList<>();
        // Each menu item is wrapped in a MenuOption numbered from 1 and carrying the item; option
        // 0 opens the bug report and option 1 leaves the journey, leaving one entry on the back
        // stack.
        for (int i = 0; i < top().menuItems.size(); i++) {
            options.add(new MenuOption(i + 1, top().menuItems.get(i).getTitle(), 0, top().menuItems.get(i)));
        }
        top().onBottomMenuOption(null, options.get(0));
        settle();
        assertTrue("#ReportIssue", stack.getTopFragment() instanceof BugReportFragment);
        stack.popFragment();
        settle();
        top().onBottomMenuOption(null, options.get(1));
        settle();
        assertEquals("#EXIT_JOURNEY", 1, stack.getBackStackCount());
    }

    @Test
    public void rulesShowAndEnableTheDependentsOfAValue() throws Exception {
        DynamicJourneyFragment company = open(HomeCategory.REGISTER);
        View licence = company.components.get(1).getView();
        Button next = button(company.getView(), "Continue");
        // The licence field stays hidden and Continue disabled until the name has a value.
        assertEquals(View.GONE, licence.getVisibility());
        assertFalse(next.isEnabled());

        type(field(company, 0), "Acme");
        assertEquals(View.VISIBLE, licence.getVisibility());
        assertTrue(next.isEnabled());
    }

    @Test
    public void submitValidatesTheScreenAndSendsTheCollectedValues() throws Exception {
        DynamicJourneyFragment company = open(HomeCategory.REGISTER);
        // "A1" breaks the letters-only rule, so Continue shows the error and the company screen
        // stays on top.
        type(field(company, 0), "A1");
        tap(company, "Continue");
        assertEquals("Enter the company's name in letters", field(company, 0).getEditText().getError().toString());
        assertEquals(company, top());

        type(field(company, 0), "Acme Trading");
        type(field(company, 1), "CN-1234");
        tap(company, "Continue");
        DynamicJourneyFragment contact = top();
        int fetched = calls(server, "/guestscreen");
        // An incomplete address fails the e-mail check and no request goes out.
        type(field(contact, 0), "info@");
        tap(contact, "Submit");
        assertEquals("Enter a valid e-mail address", field(contact, 0).getEditText().getError().toString());
        assertEquals(fetched, calls(server, "/guestscreen"));

        type(field(contact, 0), "info@acme.test");
        tap(contact, "Submit");
        assertEquals(fetched + 1, calls(server, "/guestscreen"));
        // The request holds the values of both screens, and its component names the button that
        // submitted it.
        HashMap<String, Object> sent = contact.journeyRequest.getParams();
        assertEquals("Acme Trading", sent.get("companyName"));
        assertEquals("CN-1234", sent.get("tradeLicense"));
        assertEquals("info@acme.test", sent.get("email"));
        assertEquals("Submit", contact.journeyRequest.getComponent());
    }

    @Test
    public void hostActionsLoaderLinksLoginScreensContactReminderAndExpiredSession() throws Exception {
        DynamicJourneyFragment onboarding = (DynamicJourneyFragment) stack.getTopFragment();
        ViewGroup main = (ViewGroup) onboarding.getView();
        // Showing the loader adds one child to the host's root view and hiding it removes that
        // child again.
        onboarding.bus.post(ActionTrigger.SHOW_LOADER);
        assertEquals(2, main.getChildCount());
        onboarding.bus.post(ActionTrigger.HIDE_LOADER);
        assertEquals(1, main.getChildCount());

        // A PERFORM_ACTION carrying a link starts an ACTION_VIEW intent for that link.
        onboarding.bus.post(ActionTrigger.PERFORM_ACTION.setObject("https://supplier.example/help"));
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://supplier.example/help", link.getDataString());

        onboarding.bus.post(outcome("UserAction", "UserAction", "#FORGOT_PASSWORD"));
        assertEquals(SupplierForgetPasswordActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        onboarding.bus.post(outcome("UserAction", "UserAction", "#LOGIN"));
        assertEquals(SupplierLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Each permission is granted before its action is posted; this check only asks that some
        // activity was started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        onboarding.bus.post(outcome("#SAVE_CONTACT", "#SAVE_CONTACT",
                "{\"name\":\"Acme Trading\",\"mobile\":\"0501234567\"}"));
        settle();
        assertNotNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR);
        Outcome reminder = outcome("UserAction", "UserAction",
                "{\"action\":\"setReminder\",\"actiontype\":\"Add\",\"pRfqNum\":\"RFQ-7\",\"tenderNumber\":\"T-7\",\"orgName\":\"Works\"}");
        // The reminder's date is added as a second result param; after settling, the reminder map
        // in the preferences holds the pRfqNum key.
        reminder.getResult().add("setReminder", "20 Jan 2027 10:00");
        onboarding.bus.post(reminder);
        settle();
        assertTrue(AppPreferences.getInstance(activity).getMap("TENDER_REMINDER").containsKey("RFQ-7"));

        // A user journey whose token the server no longer accepts ends in the session dialog.
        login();
        // The session's token is replaced so the dashboard fetch is refused, which must end in a
        // showing dialog.
        ApiToken.setAccessToken(app.auth.token.LoginManager.Companion.getInstance().getSession(), "expired-token");
        open(HomeCategory.DASHBOARD);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void onboardingShowsItsJourneyAndItsLoginGoesToTheLoginScreen() throws Exception {
        DynamicJourneyFragment onboarding = (DynamicJourneyFragment) stack.getTopFragment();
        // The onboarding screen runs the sequence named here; Next and then Get started lead to
        // the login activity.
        assertEquals("OnboardingWelcome", onboarding.getJourneySequenceModel().getName());
        tap(onboarding, "Next");
        tap(top(), "Get started");
        assertEquals(SupplierLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds an outcome whose title is given and whose result holds the one key and value.
     */
    private static Outcome outcome(String title, String key, String value) {
        RequestParams2 params = new RequestParams2();
        params.add(key, value);
        Outcome outcome = new Outcome();
        outcome.setTitle(title);
        outcome.setResult(params);
        return outcome;
    }
}
