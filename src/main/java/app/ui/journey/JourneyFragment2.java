package app.ui.journey;

import ae.gov.telvetro.http.result.ApiError;
import ae.gov.telvetro.http.result.ApiResult;
import ae.gov.telvetro.nav.BackStackFragment;
import ae.gov.telvetro.nav.BaseFragment;
import ae.gov.telvetro.ui.form.FormContainer;
import ae.gov.telvetro.ui.form.FormField;
import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.telvetro.utils.AppUtils2;
import ae.gov.belvatro.journeyflow.business.JourneyConfig;
import ae.gov.belvatro.journeyflow.business.JourneyManager;
import ae.gov.belvatro.journeyflow.component.ComponentContract;
import ae.gov.belvatro.journeyflow.component.info.DocumentItem;
import ae.gov.belvatro.journeyflow.component.map.model.MapLocation;
import ae.gov.belvatro.journeyflow.component.upload.UploadItem;
import ae.gov.belvatro.journeyflow.model.ActionTrigger;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventType;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;
import ae.gov.belvatro.journeyflow.model.JourneyRequest;
import ae.gov.belvatro.journeyflow.model.Outcome;
import ae.gov.belvatro.journeyflow.model.Screen;
import ae.gov.belvatro.journeyflow.model.Sequence;
import ae.gov.belvatro.journeyflow.model.SequenceType;
import ae.gov.belvatro.journeyflow.model.callback.CallbackMarker;
import ae.gov.belvatro.journeyflow.model.callback.DocumentCallback;
import ae.gov.belvatro.journeyflow.model.callback.ResultCallback;
import ae.gov.belvatro.journeyflow.model.callback.TokenCallback;
import ae.gov.belvatro.journeyflow.model.file.FileCallback;
import ae.gov.belvatro.journeyflow.model.file.FileRequest;
import ae.gov.belvatro.journeyflow.model.keyvalue.KeyValue;
import ae.gov.belvatro.journeyflow.model.keyvalue.KeyValueMarker;
import ae.gov.belvatro.journeyflow.model.token.TokenCallbackEvent;
import ae.gov.belvatro.journeyflow.model.upload.UploadResponse;
import ae.gov.belvatro.journeyflow.model.upload.UploadResult;
import ae.gov.belvatro.journeyflow.utils.ComponentFactory;
import ae.gov.telvetro.ui2.ActivityCommand;
import ae.belvatro.smartsupplier.R;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.viewpagerindicator.CirclePageIndicator;

import com.google.gson.JsonObject;
import com.squareup.otto.Bus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Host of one journey screen. It loads the journey's sequence from the server (JourneyManager),
 * builds the current screen's components into a form (a pager or segment sequence: one page per
 * screen), and answers their bus events: a submitted outcome goes on to the sequence's next screen,
 * or is sent as the next request and the answer is shown on a new screen pushed on the parent
 * stack. Subclasses register themselves on the bus and mark the producers and subscribers
 * below (Otto reads the annotations of the registered class only).
 */
public class JourneyFragment2 extends JourneyBaseFragment {

    protected static final String REQUEST_ARG = "journeyRequest";
    protected static final String PARAMETERS_ARG = "journeyParameters";
    protected static final String CONFIG_ARG = "config_key";
    protected static final String SEQUENCE_ARG = "sequence";

    /**
     * The components' bus. Subclasses create it in onCreate and register on it.
     */
    protected Bus bus;
    /**
     * True shows the default progress loader instead of a subclass's own loading view.
     */
    protected boolean flag;
    protected Sequence sequenceModel;
    protected JourneyRequest journeyRequest;
    protected JourneyParameters journeyParameters;
    protected JourneyConfig mJourneyConfig;
    protected FormContainer mFormUI;
    protected List<Viewable> components = new ArrayList<>();
    /**
     * Entries of the current screen's options menu.
     */
    protected List<Component> menuItems;
    /**
     * True while this screen keeps the host's bottom bar hidden.
     */
    private boolean bottomBarHidden;
    /**
     * The pages of a pager or segment sequence, shown in place of the form.
     */
    private View pagesView;
    /**
     * True while a request refused as unauthorized is sent again with a new token.
     */
    private boolean authorizationRetried;

    /**
     * A screen of the given class showing the given sequence, which carries on with the same
     * request, parameters and configuration.
     */
    public static JourneyFragment2 newInstance(Class<? extends JourneyFragment2> cls, JourneyRequest request,
                                               Sequence sequence, JourneyParameters parameters,
                                               JourneyConfig config) {
        Bundle args = new Bundle();
        args.putParcelable(REQUEST_ARG, request);
        args.putParcelable(SEQUENCE_ARG, sequence);
        args.putParcelable(PARAMETERS_ARG, parameters);
        args.putParcelable(CONFIG_ARG, config);
        try {
            JourneyFragment2 fragment = cls.getDeclaredConstructor().newInstance();
            fragment.setArguments(args);
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + cls.getName(), e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    protected void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            journeyRequest = args.getParcelable(REQUEST_ARG);
            journeyParameters = args.getParcelable(PARAMETERS_ARG);
            mJourneyConfig = args.getParcelable(CONFIG_ARG);
            sequenceModel = args.getParcelable(SEQUENCE_ARG);
        }
        if (journeyRequest == null) {
            journeyRequest = new JourneyRequest();
        }
        if (journeyParameters == null) {
            journeyParameters = new JourneyParameters();
        }
        if (mJourneyConfig == null) {
            mJourneyConfig = new JourneyConfig();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout mainView = new FrameLayout(inflater.getContext());
        mainView.setId(R.id.mainView);
        mFormUI = FormContainer.create(inflater.getContext(), FormContainer.LayoutType.NESTED_SCROLL_VIEW);
        mainView.addView(mFormUI.getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return mainView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (bus == null) {
            bus = new Bus();
        }
        if (sequenceModel == null && journeyRequest != null && journeyRequest.getJourney() != null) {
            showRoot(journeyRequest, false);
        } else {
            reloadScreen();
        }
    }

    /**
     * Shows the current screen of the sequence held, if any.
     */
    protected void reloadScreen() {
        if (sequenceModel != null) {
            applySequence(sequenceModel);
        }
    }

    private void applySequence(Sequence sequence) {
        sequenceModel = sequence;
        Screen screen = sequence.getCurrentScreen();
        if (screen == null) {
            return;
        }
        menuItems = screen.getMenu();
        if ((sequence.getType() == SequenceType.PAGER || sequence.getType() == SequenceType.SEGMENT)
                && sequence.getScreens().size() > 1) {
            applyPages(sequence);
        } else {
            applyScreen(screen);
        }
        if (screen.getTitle() != null && isTopVisible()) {
            setTitle(screen.getTitle());
        }
        if (screen.isHideBottomBar() && isTopVisible()) {
            bottomBarHidden = true;
            sendCommand(ActivityCommand.HIDE_BOTTOM_TAB);
        }
        getActivity().invalidateOptionsMenu();
    }

    /**
     * A pager or segment sequence: one page per screen, each a screen of this class; a segment
     * names its pages in tabs, a pager shows its position in dots.
     */
    private void applyPages(Sequence sequence) {
        ViewGroup mainView = (ViewGroup) getView();
        LinearLayout pages = new LinearLayout(getContext());
        pages.setOrientation(LinearLayout.VERTICAL);
        ViewPager pager = new ViewPager(getContext());
        pager.setId(View.generateViewId());
        boolean segment = sequence.getType() == SequenceType.SEGMENT;
        pager.setAdapter(new JourneyPagerAdapter(this, journeyRequest, sequence, journeyParameters,
                mJourneyConfig, segment));
        if (segment) {
            TabLayout tabs = new TabLayout(getContext());
            tabs.setupWithViewPager(pager);
            pages.addView(tabs);
        } else if (sequence.getShowPager()) {
            CirclePageIndicator indicator = new CirclePageIndicator(getContext());
            indicator.setViewPager(pager);
            pages.addView(indicator);
        }
        pages.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        mFormUI.getView().setVisibility(View.GONE);
        pagesView = pages;
        mainView.addView(pages, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Position of the shown screen in its sequence.
     */
    private int screenIndex() {
        List<Screen> screens = sequenceModel.getScreens();
        for (int i = 0; i < screens.size(); i++) {
            if (screens.get(i) == sequenceModel.getCurrentScreen()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The values of this screen over those the earlier screens of its sequence carried here.
     */
    private java.util.HashMap<String, Object> screenValues(RequestParams2 params) {
        java.util.HashMap<String, Object> values = new java.util.HashMap<>();
        if (sequenceModel != null && sequenceModel.hasPrevious() && journeyRequest.getParams() != null) {
            values.putAll(journeyRequest.getParams());
        }
        values.putAll(params.toMap());
        return values;
    }

    /**
     * A submit on a screen of a sequence with more screens, that does not call the server, goes on
     * to the next screen on a new screen pushed on the parent stack.
     */
    private boolean showNextScreen(RequestParams2 params) {
        if (sequenceModel == null || sequenceModel.getType() != SequenceType.SEQUENCE
                || sequenceModel.getCurrentScreen() == null || sequenceModel.getCurrentScreen().isServerCall()
                || getParentStack() == null) {
            return false;
        }
        int index = screenIndex();
        if (index + 1 >= sequenceModel.getScreens().size()) {
            return false;
        }
        Sequence next = sequenceModel.copy();
        for (int i = 0; i <= index + 1; i++) {
            next.next();
        }
        JourneyRequest request = journeyRequest.copy();
        request.setParams(screenValues(params));
        getParentStack().pushFragment(newInstance(getClass(), request, next, journeyParameters, mJourneyConfig));
        return true;
    }

    /**
     * Builds the screen's components into the form, replacing what was there.
     */
    protected void applyScreen(Screen screen) {
        if (screen.getName() != null) {
            setScreenName(screen.getName());
        }
        if (mFormUI == null || screen.getComponents() == null) {
            return;
        }
        // A scrolling form holds its components in its one inner layout, which stays.
        ViewGroup parent = (ViewGroup) mFormUI.getView();
        if (parent instanceof NestedScrollView) {
            parent = (ViewGroup) parent.getChildAt(0);
        }
        parent.removeAllViews();
        mFormUI.getChildren().clear();
        components.clear();
        for (Component model : screen.getComponents()) {
            if (model == null || model.getType() == null) {
                continue;
            }
            ComponentContract component = ComponentFactory.createComponent(getContext(), parent, model, bus);
            if (component != null) {
                mFormUI.addChild(component);
                components.add(component);
            }
        }
    }

    /**
     * Sends the request and shows the sequence the server answers: on a new screen pushed on the
     * parent stack when asNewScreen is true and this one already shows a screen, here otherwise.
     */
    protected void showRoot(final JourneyRequest request, final boolean asNewScreen) {
        showLoading();
        JourneyManager.baseUrl = mJourneyConfig.getBaseUrl();
        JourneyManager manager = new JourneyManager(journeyParameters.getName(), journeyParameters.getId(),
                mJourneyConfig.getSubUrl());
        manager.setContext(getContext());
        manager.navigate(request, false, new ae.gov.telvetro.http.result.ResultCallback<Sequence>() {
            @Override
            public void onSuccess(ApiResult<Sequence> result) {
                hideLoading();
                authorizationRetried = false;
                if (!isAdded() || result == null || result.getValue() == null) {
                    return;
                }
                Sequence sequence = result.getValue();
                if (asNewScreen && sequenceModel != null) {
                    BackStackFragment stack = getParentStack();
                    if (stack != null) {
                        stack.pushFragment(newInstance(JourneyFragment2.this.getClass(), request.copy(), sequence,
                                journeyParameters, mJourneyConfig));
                        return;
                    }
                }
                applySequence(sequence);
            }

            @Override
            public void onFailure(final ApiError error) {
                hideLoading();
                if (isAdded() && error != null && error.getCode() == 401 && !authorizationRetried) {
                    authorizationRetried = true;
                    requestAuthorizationToken(new TokenCallback() {
                        @Override
                        public void onResult(String token) {
                            if (isAdded() && token != null) {
                                showRoot(request, asNewScreen);
                            } else {
                                authorizationRetried = false;
                                if (isAdded() && error.getMessage() != null) {
                                    showToast(error.getMessage());
                                }
                            }
                        }
                    });
                } else if (isAdded() && error != null && error.getMessage() != null) {
                    authorizationRetried = false;
                    showToast(error.getMessage());
                }
            }
        });
    }

    public void showLoading() {
        showDefaultLoading();
    }

    protected void showDefaultLoading() {
        showProgress();
    }

    /**
     * Hides the progress loader and any loading view a subclass laid over the form.
     */
    public void hideLoading() {
        hideProgress();
        View view = getView();
        if (view instanceof ViewGroup && mFormUI != null) {
            ViewGroup mainView = (ViewGroup) view;
            for (int i = mainView.getChildCount() - 1; i >= 0; i--) {
                if (mainView.getChildAt(i) != mFormUI.getView() && mainView.getChildAt(i) != pagesView) {
                    mainView.removeViewAt(i);
                }
            }
        }
    }

    /**
     * Fresh parameters sent with every request of this journey.
     */
    protected RequestParams2 createRequestParams() {
        return new RequestParams2();
    }

    /**
     * A submitted outcome: when it asks for validation the form must be valid; then its values
     * are sent with the request parameters for the next screen.
     */
    public void onButtonCallback(Outcome outcome) {
        if (outcome == null) {
            return;
        }
        if (outcome.isSuccess() && mFormUI != null) {
            mFormUI.refreshErrors();
            if (!mFormUI.isValid()) {
                // each invalid field shows its first message: components in their own views
                mFormUI.reset();
                for (Viewable child : mFormUI.getChildren()) {
                    if (child instanceof FormField && !((FormField) child).getErrors().isEmpty()) {
                        ((FormField) child).setError(((FormField) child).getErrors().get(0));
                    }
                }
                return;
            }
        }
        RequestParams2 params = createRequestParams();
        if (outcome.getResult() != null) {
            for (Map.Entry<String, Object> entry : outcome.getResult().toMap().entrySet()) {
                params.add(entry.getKey(), entry.getValue());
            }
        }
        if (showNextScreen(params)) {
            return;
        }
        journeyRequest.setComponent(outcome.getTitle());
        if (outcome.getCode() != null && !outcome.getCode().trim().isEmpty()) {
            journeyRequest.setJourney(outcome.getCode());
        }
        if (sequenceModel != null) {
            journeyRequest.setSequence(sequenceModel.getName());
            journeyRequest.setProcessId(sequenceModel.getProcessId());
        }
        journeyRequest.setParams(screenValues(params));
        hideKeyboard();
        showRoot(journeyRequest, true);
    }

    /**
     * Events the components raise for the host.
     */
    public void triggerAction(ActionTrigger action) {
        if (action == null) {
            return;
        }
        Object object = action.getObject();
        switch (action) {
            case SHOW_LOADER:
                showLoading();
                break;
            case HIDE_LOADER:
                hideLoading();
                break;
            case HIDE_KEYBOARD:
                hideKeyboard();
                break;
            case PERFORM_ACTION:
                if (object instanceof Component) {
                    Component component = (Component) object;
                    handleAction(component.getUrl(), component.getValue(), EventType.BUTTON_CLICK);
                } else if (object instanceof MapLocation) {
                    // directions to a place on a map, in the device's maps app or browser
                    MapLocation place = (MapLocation) object;
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/dir/?api=1&destination="
                            + place.getLatitude() + "," + place.getLongitude())));
                } else if (object != null) {
                    handleAction(String.valueOf(object), null, EventType.BUTTON_CLICK);
                }
                break;
            case DOWNLOAD_TENDER:
                if (object instanceof DocumentItem) {
                    final DocumentItem item = (DocumentItem) object;
                    showLoading();
                    requestFile(item.getUrl(), item.getValue(), fileNameOf(item), new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message message) {
                            hideLoading();
                            onFileReceived(message.what == 1 && message.obj instanceof File ? (File) message.obj : null);
                            return true;
                        }
                    });
                }
                break;
            case ADD_EVENT_TO_CALENDAR:
                if (object instanceof Component) {
                    Component event = (Component) object;
                    AppUtils2.addCalendarEvent(getContext(), event.getValue(), event.getValue(), event.getSubDetail(), event.getDescription());
                }
                break;
            case UPLOAD_DOCUMENT:
                if (object instanceof Component && ((Component) object).getData() instanceof UploadItem) {
                    Component model = (Component) object;
                    UploadItem item = (UploadItem) model.getData();
                    showLoading();
                    uploadAttachment(model.getName(), model.getUrl(), model.getValue(), item.getBytes(),
                            item.getFileId(), item.getFileName(), item.getFileStatus(), new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message message) {
                                    hideLoading();
                                    bus.post(message.what == 1 && message.obj instanceof UploadResponse
                                            ? message.obj : new UploadResponse());
                                    return true;
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    private static String fileNameOf(DocumentItem item) {
        String name = item.getTitle() != null ? item.getTitle() : item.getUrl();
        return name != null ? name.replaceAll("[^A-Za-z0-9._-]", "_") : "document";
    }

    /**
     * A downloaded file is opened by whatever viewer the device has, shared through the app's
     * FileProvider; null when the download failed.
     */
    protected void onFileReceived(File file) {
        if (file == null) {
            showToast(getString(R.string.error_download_failed));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW,
                FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".provider", file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * An action of a component: a web address is opened in the browser, anything else is sent to
     * the journey as the user action.
     */
    protected void handleAction(String action, String value, EventType eventType) {
        if (action == null) {
            return;
        }
        if (action.startsWith("http://") || action.startsWith("https://")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(action)));
            return;
        }
        RequestParams2 params = createRequestParams();
        params.add("UserAction", action);
        if (value != null) {
            params.add("UserActionValue", value);
        }
        journeyRequest.setParams(params.toMap());
        if (sequenceModel != null) {
            journeyRequest.setSequence(sequenceModel.getName());
            journeyRequest.setProcessId(sequenceModel.getProcessId());
        }
        showRoot(journeyRequest, true);
    }

    /**
     * Downloads the file at url (relative to the journey's base address) and reports what = 1
     * with the File in obj, or what = 0.
     */
    protected void requestFile(String url, String signedUrl, String fileName, Handler.Callback callback) {
        JourneyManager.baseUrl = mJourneyConfig.getBaseUrl();
        JourneyManager manager = new JourneyManager(journeyParameters.getName(), journeyParameters.getId(),
                mJourneyConfig.getSubUrl());
        manager.setContext(getContext());
        manager.downloadScreen(requireContext(), url, fileName, journeyParameters.getId(),
                journeyParameters.getName(), callback);
    }

    /**
     * Sends an attachment to add or delete and reports what = 1 with the UploadResponse in obj,
     * or what = 0. A subclass that talks to a server does the sending; here nothing is sent.
     */
    protected void uploadAttachment(String componentId, String url, String userAction, String fileData,
                                    String fileId, String fileName, String attachmentStatus,
                                    Handler.Callback callback) {
        Message message = new Message();
        message.what = 0;
        callback.handleMessage(message);
    }

    protected void handleRequest(String url, String verb, String requestBody, Handler.Callback handler) {
    }

    protected void handleResult(ResultCallback handler) {
    }

    public void handleError(ResultCallback handler) {
    }

    protected void handleDownload(String s, String s1, String s2, String s3, String s4, String s5, String s6,
                                  Handler.Callback callback) {
    }

    public void handleLookup(KeyValue[] kv, KeyValueMarker callback) {
    }

    public void handleUpload(JsonObject data, File sourceFile, CallbackMarker callback) {
    }

    protected void signDocument(JsonObject documentSigning, File file, DocumentCallback callback) {
    }

    protected void downloadFiles(FileRequest[] params, FileCallback callback) {
    }

    /**
     * The token of the journey's authorization header ("Bearer token"), or null.
     */
    protected void loadAuthorizationToken(TokenCallback callback) {
        String header = journeyParameters.getName();
        callback.onResult(header != null && header.startsWith("Bearer ") ? header.substring(7) : null);
    }

    public void loadAuthorizationTokenSubscriber(TokenCallbackEvent tokenCallback) {
        requestAuthorizationToken(tokenCallback.getTokenCallback());
    }

    protected void requestAuthorizationToken(TokenCallback callback) {
        loadAuthorizationToken(callback);
    }

    /**
     * A screen a component wants shown over this one.
     */
    public void pushFragment(BaseFragment fragment) {
        BackStackFragment stack = getParentStack();
        if (stack != null) {
            stack.pushFragment(fragment);
        }
    }

    protected void logEvent(String name, String title, EventType type) {
    }

    public AppCompatActivity getAppActivity() {
        return (AppCompatActivity) getActivity();
    }

    public JourneyFragment2 getFragment() {
        return this;
    }

    public JourneyConfig getJourneyConfig() {
        return mJourneyConfig;
    }

    public JourneyParameters getJourneyParameters() {
        return journeyParameters;
    }

    public JourneyRequest getJourneyRequest() {
        return journeyRequest;
    }

    public Sequence getJourneySequenceModel() {
        return sequenceModel;
    }

    /**
     * Called before another screen replaces this one.
     */
    public void onLeaveScreen() {
        hideKeyboard();
        hideLoading();
    }

    @Override
    public void onDestroyView() {
        if (bottomBarHidden) {
            bottomBarHidden = false;
            sendCommand(ActivityCommand.SHOW_BOTTOMTAB);
        }
        super.onDestroyView();
    }

    /**
     * Hook for subclasses: true when they consumed the back press themselves.
     */
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        if (handleBackPressed()) {
            return false;
        }
        return super.onBackPressed();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        Screen screen = sequenceModel != null ? sequenceModel.getCurrentScreen() : null;
        if (screen != null && screen.getTitle() != null) {
            setTitle(screen.getTitle());
        }
    }

    /**
     * Results of pickers the components started (camera, documents) go back to them on the bus.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (bus != null) {
            bus.post(new UploadResult(requestCode, data));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bus != null) {
            try {
                bus.unregister(this);
            } catch (IllegalArgumentException e) {
                // was never registered
            }
        }
    }
}
