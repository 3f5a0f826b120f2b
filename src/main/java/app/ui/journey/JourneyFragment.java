/*
 * Shows one journey Screen and routes the user's actions to a handler passed in through its
 * arguments. A factory method packs the screen, one handler, the config and optionally a request
 * into the Bundle, and readArguments unpacks them into fields. onCreate gives each instance its
 * own Otto Bus and registers it, so the @Produce methods supply the activity, config, parameters
 * and request, while the @Subscribe methods receive event data, button outcomes, fragment pushes
 * and action triggers.
 */
package app.ui.journey;

import ae.gov.telvetro.nav.BaseFragment;
import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.business.JourneyConfig;
import ae.gov.belvatro.journeyflow.component.ComponentContract;
import ae.gov.belvatro.journeyflow.model.ActionHandler;
import ae.gov.belvatro.journeyflow.model.ActionListener;
import ae.gov.belvatro.journeyflow.model.ActionTrigger;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.EventType;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;
import ae.gov.belvatro.journeyflow.model.JourneyRequest;
import ae.gov.belvatro.journeyflow.model.Outcome;
import ae.gov.belvatro.journeyflow.model.Screen;
import ae.gov.belvatro.journeyflow.model.callback.CallbackMarker;
import ae.gov.belvatro.journeyflow.model.callback.ResultCallback;
import ae.gov.belvatro.journeyflow.model.keyvalue.KeyValue;
import ae.gov.belvatro.journeyflow.model.keyvalue.KeyValueMarker;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.squareup.otto.Bus;
import com.squareup.otto.Produce;
import com.squareup.otto.Subscribe;

import java.io.File;

public class JourneyFragment extends JourneyFragment2 {

    /**
     * These keys, with the literals config_key and REQUEST, must match between the factory methods
     * and readArguments.
     */
    protected static String SCREEN_ARG = "JOURNEY_SCREEN";
    protected static String HANDLER_ARG = "HANDLER";
    protected static String LIST_HANDLER_ARG = "LIST_LOOKUP_HANDLER";
    /**
     * readArguments sets at most one of actionHandler and listHandler.
     */
    protected ActionListener actionHandler;
    protected ActionHandler listHandler;

    protected Screen screen;
    protected JourneyRequest request;

    /**
     * Stores the screen and list handler with putSerializable and the config with putParcelable;
     * no request is stored, so getJourneyRequest returns null for fragments made here.
     */
    public static JourneyFragment newInstance(Screen screen, JourneyConfig config,
                                              ActionHandler listHandler) {

        Bundle args = new Bundle();
        args.putSerializable(SCREEN_ARG, screen);
        args.putSerializable(LIST_HANDLER_ARG, listHandler);
        args.putParcelable("config_key", config);
        JourneyFragment fragment = new JourneyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static JourneyFragment newInstanceWithRequest(Screen screen, JourneyConfig config,
                                                         JourneyRequest request, ActionHandler listHandler) {
        Bundle args = new Bundle();
        args.putSerializable(SCREEN_ARG, screen);
        args.putSerializable(LIST_HANDLER_ARG, listHandler);
        args.putParcelable("config_key", config);
        args.putParcelable("REQUEST", request);
        JourneyFragment fragment = new JourneyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the handler under HANDLER_ARG rather than LIST_HANDLER_ARG, so readArguments sets
     * actionHandler and button outcomes go to it.
     */
    public static JourneyFragment newInstanceWithHandler(Screen screen, JourneyConfig config,
                                                         ActionListener listHandler) {

        Bundle args = new Bundle();
        args.putSerializable(SCREEN_ARG, screen);
        args.putSerializable(HANDLER_ARG, listHandler);
        args.putParcelable("config_key", config);
        JourneyFragment fragment = new JourneyFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void applyScreen(Screen screen) {
        super.applyScreen(screen);

        // A null or empty menu leaves menuItems and the options menu as they were.
        if (screen.getMenu() != null && screen.getMenu().size() > 0) {
            this.menuItems = screen.getMenu();
            this.setHasOptionsMenu(true);
        }
    }



    @Produce
    @Override
    public AppCompatActivity getAppActivity() {
        return super.getAppActivity();
    }

    @Subscribe
    public void getData(EventData result) {
        // Events not yet consumed are ignored. For consumed ones the list handler gets the
        // EventData itself, while an action handler only gets a new RequestParams2, not the
        // event's data.
        if (result != null && result.isConsumed()) {
            getParentStack().hideKeyboard();
            if (listHandler != null) {
                listHandler.handle(result);
            } else if (actionHandler != null) {
                actionHandler.handle(new RequestParams2());
            }
        }
    }

    @Produce
    @Override
    public JourneyConfig getJourneyConfig() {
        return super.getJourneyConfig();
    }

    @Produce
    @Override
    public JourneyParameters getJourneyParameters() {
        return super.journeyParameters;
    }

    @Produce
    @Override
    public JourneyRequest getJourneyRequest() {
        return request;
    }


    @Subscribe
    @Override
    public void onButtonCallback(Outcome result) {

        // The action handler takes precedence and gets the raw result; only without one is the
        // outcome wrapped in EventData for the list handler.
        if (actionHandler != null) {
            getParentStack().hideKeyboard();
            actionHandler.handle(result.getResult());
        } else if (listHandler != null) {
            EventData data = new EventData();
            data.setData(result.getResult().toMap());
            data.setName(result.getTitle());
            // A result holding exactly the one key clear refreshes each ComponentContract
            // component instead of being forwarded: a map of just clear, size 1, refreshes, while
            // clear plus id, size 2, goes to the list handler like any other outcome.
            if (result != null && result.getResult().toMap().size() == 1 && result.getResult().containsKey("clear")) {
                for (Viewable viewable : components) {
                    if (viewable instanceof ComponentContract)
                        ((ComponentContract) viewable).refresh();
                }

            } else {
                getParentStack().hideKeyboard();
                listHandler.handle(data);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each instance gets its own Bus and registers itself on it, which makes its @Produce and
        // @Subscribe methods active on that bus only.
        bus = new Bus();
        bus.register(this);
    }

    @Subscribe
    @Override
    public void pushFragment(BaseFragment data) {
        super.pushFragment(data);
    }

    @Override
    protected void reloadScreen() {

        // Reapplies the stored screen before setting its title, so the menu and the title both
        // reflect this.screen.
        applyScreen(this.screen);
        this.setTitle(screen.getTitle());
    }

    @Override
    protected void handleAction(String s, String s1, EventType eventType) {

    }

    @Override
    public boolean handleBackPressed() {
        // Hides the keyboard on back and returns false in every case.
        getParentStack().hideKeyboard();
        return false;
    }

    @Override
    protected void handleRequest(String url, String verb, String requestBody, Handler.Callback handler) {

    }

    @Override
    protected void handleResult(ResultCallback handler) {

    }

    @Override
    public void handleError(ResultCallback handler) {

    }

    @Override
    protected void handleDownload(String s, String s1, String s2, String s3, String s4, String s5, String s6, Handler.Callback callback) {

    }

    @Subscribe
    @Override
    public void triggerAction(ActionTrigger action) {
        super.triggerAction(action);
    }

    @Override
    public void handleLookup(KeyValue[] kv, KeyValueMarker callback) {

    }

    @Override
    public void handleUpload(JsonObject data, File sourceFile, CallbackMarker callback) {

    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Resets the title from the screen each time the page becomes visible; screen must have
        // been set by readArguments or this throws NullPointerException.
        setTitle(screen.getTitle());
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        Bundle args = getArguments();
        if (args != null) {
            this.screen = (Screen) args.getSerializable(SCREEN_ARG);

            // HANDLER_ARG is checked first, so a Bundle with both keys yields an action handler
            // only; a value of the wrong type under either key is ignored.
            if (args.containsKey(HANDLER_ARG) && args.getSerializable(HANDLER_ARG) instanceof ActionListener) {
                this.actionHandler = (ActionListener) args.getSerializable(HANDLER_ARG);
            } else if (args.containsKey(LIST_HANDLER_ARG)
                    && args.getSerializable(LIST_HANDLER_ARG) instanceof ActionHandler) {
                this.listHandler = (ActionHandler) args.getSerializable(LIST_HANDLER_ARG);
            }

            if (args.containsKey("REQUEST")) {
                this.request = args.getParcelable("REQUEST");
            }

        }
    }


}
