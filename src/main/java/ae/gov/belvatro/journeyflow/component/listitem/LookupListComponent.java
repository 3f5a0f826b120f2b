/*
 * Shows a list of lookup items inside a journey form, with an optional search box, a filter button
 * in a header, a select-all check and paging. The supplied ListAdapter holds the items and yields
 * the PagedListPresenter, and a FilterableListAdapter wraps it for the RecyclerView. Queries go
 * one of two ways depending on the model's ProcessingMode: CLIENT filters through the adapter's
 * filter, SERVER goes through the presenter, and HYBRID filters locally first and falls back to
 * the presenter when nothing matches. Server results arrive in the presenter's external listener,
 * which converts them into the store's item type and then refreshes counts, the empty state and
 * the select-all state. selectedFilters is shared by the filter screen callback, the page
 * listener, the queries and the filter label.
 */
package ae.gov.belvatro.journeyflow.component.listitem;

import ae.gov.telvetro.recyclerview.gesture.RecyclerItemClickListener;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringResources;
import app.resources.ViewIds;
import app.ui.binding.BaseSearchListBinding;
import app.ui.journey.JourneyFragment;

import ae.gov.telvetro.http.result.ApiError;
import ae.gov.telvetro.http.result.ApiResult;
import ae.gov.telvetro.http.result.ResultCallback;
import ae.gov.telvetro.ui.form.FormMarker;
import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.LocaleUtils2;
import ae.gov.telvetro.utils.PositionListener;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.business.JourneyConfig;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.actionbuttons.ButtonComponent;
import ae.gov.belvatro.journeyflow.component.header.HeaderComponent;
import ae.gov.belvatro.journeyflow.component.adapter.FilterableListAdapter;
import ae.gov.belvatro.journeyflow.component.adapter.ItemsLoadListener;
import ae.gov.belvatro.journeyflow.component.adapter.ListAdapter;
import ae.gov.belvatro.journeyflow.component.info.ResultData;
import ae.gov.belvatro.journeyflow.component.loader.PagedListPresenter;
import ae.gov.belvatro.journeyflow.component.search.SearchComponent;
import ae.gov.belvatro.journeyflow.model.ActionHandler;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentRule;
import ae.gov.belvatro.journeyflow.model.ComponentType;
import ae.gov.belvatro.journeyflow.model.ErrorResponse;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.JourneyRequest;
import ae.gov.belvatro.journeyflow.model.KeyValueOptions;
import ae.gov.belvatro.journeyflow.model.Outcome;
import ae.gov.belvatro.journeyflow.model.ProcessingMode;
import ae.gov.belvatro.journeyflow.model.Screen;
import ae.gov.belvatro.journeyflow.model.flow.JourneyStep;
import ae.gov.belvatro.journeyflow.utils.ComponentFactory;
import ae.gov.belvatro.journeyflow.utils.ImageCache;
import ae.gov.belvatro.journeyflow.utils.SwipeActionListener;
import ae.gov.belvatro.journeyflow.utils.SwipeItemCallback;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A journey component that is both a Viewable and a FormMarker; it also receives event-bus posts
 * through its Subscribe methods.
 */
public class LookupListComponent extends BaseComponent implements Viewable, FormMarker {

    /**
     * Data binding for the component layout; every view access below goes through it, so it is set
     * first in initComponent.
     */
    private BaseSearchListBinding binding;

    private SearchComponent searchComponent;
    private HeaderComponent filterComponent;
    private FilterableListAdapter resultsAdapter;
    private ListAdapter dataStore;
    private Button filterButton;
    private JourneyConfig journeyConfig;
    private JourneyRequest journeyRequest;
    /**
     * Filter values submitted from the filter screen, or null when none are applied; passed with
     * every presenter query.
     */
    private EventData selectedFilters;
    private PagedListPresenter presenter;
    private Gson gson;
    private PositionListener itemClickCallback;
    /**
     * When false, searchComponent stays null, so each use of it must be null-checked.
     */
    private boolean searchEnabled = true;
    private boolean nestedScrollDisabled = false;
    private boolean emptyViewEnabled = true;

    /**
     * Same as the other constructor with search enabled.
     */
    public LookupListComponent(Context context, ViewGroup parent, Component model, Bus eventBus, ListAdapter dataStore) {
        super(context, parent, model, eventBus);
        initComponent(context, true, dataStore);
    }

    public LookupListComponent(Context context, ViewGroup parent, Component model, Bus eventBus, boolean searchEnabled, ListAdapter dataStore) {
        super(context, parent, model, eventBus);
        initComponent(context, searchEnabled, dataStore);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.list_lookup_component;
    }

    /**
     * The order matters: the presenter must come from the store before setupFilterBar uses it, and
     * setupFilterBar must run before setupList because setupList reads filterComponent and
     * filterButton through updateResultCount and updateFilterLabel.
     */
    private void initComponent(Context context, boolean searchEnabled, ListAdapter dataStore) {
        this.searchEnabled = searchEnabled;
        binding = DataBindingUtil.bind(getView());
        this.dataStore = dataStore;
        presenter = dataStore.getItemHelper();
        setupFilterBar();
        setupList(context);
        // Runs the dependency handling once with no event so the initial visibility state is
        // applied.
        receiveDependencyFromComponents(null);
    }

    /**
     * Builds the search box, the header with the filter button, the selection callback from the
     * store and the select-all row.
     */
    private void setupFilterBar() {

        // getShadowFlag is a nullable Boolean, so null counts as false; when true and data comes
        // from a URL, placeholder rows are shown in place of the empty view.
        if (getModel().getShadowFlag() != null && getModel().getShadowFlag()) {
            if (getModel().getDataUrl() != null) {
                showLoadingPlaceholder();
                presenter.setSilent(true);
            }
            binding.emptyView.setVisibility(View.GONE);
        }

        if (searchEnabled) {
            binding.rootLayout.setVisibility(View.VISIBLE);
            binding.searchLayout.setVisibility(View.VISIBLE);
            searchComponent = new SearchComponent(getContext(), binding.searchLayout, getModel());
            binding.searchLayout.addView(searchComponent.getView());
            // Closing the search clears the text and restores the badge, then reloads the full
            // list: CLIENT clears the local filter, other modes start a new presenter search with
            // the now empty query.
            searchComponent.setCloseClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetSearch();
                    showResultBadge();
                    if (getModel().getDataSearch() == ProcessingMode.CLIENT) {
                        resultsAdapter.getFilter().filter("");
                    } else {
                        presenter.newSearch(selectedFilters, searchComponent.getSearchView().getQuery().toString());
                    }
                }
            });
        } else {
            binding.rootLayout.setVisibility(View.GONE);
            binding.searchLayout.setVisibility(View.GONE);
        }

        // A header model built from the list model's title, name and detail, with no actions of
        // its own.
        Component headerModel = new Component();
        headerModel.setTitle(getModel().getTitle());
        headerModel.setActions(new ArrayList<>());
        headerModel.setName(getModel().getName());
        headerModel.setDetail(getModel().getDetail());

        filterComponent = new HeaderComponent(getContext(), binding.headerLayout, headerModel, getEventBus());
        // The store's empty view, if any, is placed inside the header content.
        filterComponent.addContentView(dataStore.getEmptyView());
        filterComponent.getView().setPaddingRelative(CommonUtils.dpToPixels(16), 0, CommonUtils.dpToPixels(16), 0);
        // The header frame holding the filter button is shown only when the model defines at least
        // one data filter.
        filterComponent.setFrameVisibility((getModel().getDataFilters() == null || getModel().getDataFilters().isEmpty()) ? View.GONE : View.VISIBLE);
        binding.headerLayout.addView(filterComponent.getView());

        filterButton = filterComponent.getView().findViewById(ViewIds.btn);
        if (filterButton != null) {
            // Opens a form screen made of the model's data filters plus a single Clear button, and
            // handles what that screen returns.
            filterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getModel().getDataFilters() != null && !getModel().getDataFilters().isEmpty()) {
                        Screen screen = new Screen();
                        screen.setTitle(getContext().getString(StringResources.filter));
                        screen.setComponents(getModel().getDataFilters());
                        screen.setType(Screen.ScreenType.FORM.getValue());
                        ArrayList<Component> buttonList = new ArrayList<>();
                        Component clear = new Component();
                        clear.setTitle(getContext().getString(StringResources.clear));
                        clear.setType(ComponentType.BUTTON);
                        clear.setAction(true);
                        clear.setName("clear");
                        // The Clear button is named "clear", which is how the handler below tells
                        // a clear from a submit.
                        clear.setUrl("#clear");
                        clear.setValue("true");
                        buttonList.add(clear);
                        screen.setMenu(buttonList);

                        getEventBus().post(JourneyFragment.newInstanceWithRequest(screen, journeyConfig, journeyRequest, new ActionHandler() {
                            @Override
                            public void handle(EventData event) {
                                // Without a data URL the filter values are submitted as form data
                                // instead of driving a query.
                                if (TextUtils.isEmpty(getModel().getDataUrl())) {
                                    submitForm(event);
                                } else {
                                    // A result whose only key is "clear" means the Clear button
                                    // was used: search, filter values, label and selectedFilters
                                    // are all reset before re-querying.
                                    if (event != null && event.getData().size() == 1 && event.getData().containsKey("clear")) {
                                        resetSearch();
                                        clearFilterValues();
                                        filterButton.setText(getContext().getString(StringResources.filter));
                                        selectedFilters = null;
                                        applyQuery();
                                    } else {
                                        if (getModel().getShadowFlag() != null && getModel().getShadowFlag()) {
                                            showLoadingPlaceholder();
                                        }
                                        // The count is zeroed while the filtered query runs; the
                                        // placeholder is used when shadowed, otherwise the plain
                                        // loader.
                                        updateResultCount(0);
                                        if (getModel().getShadowFlag() == null || !getModel().getShadowFlag()) {
                                            showLoader();
                                        }
                                        selectedFilters = event;
                                        // Stores the new filters on the filter components and
                                        // updates the button label before the query is sent.
                                        restoreFilterValues();
                                        applyQuery();
                                    }
                                }
                            }
                        }));
                    } else {
                        showToast("No filters found!");
                    }
                }
            });
        }

        // Lets the store report selection changes: msg.obj is the item to select and msg.what
        // equal to 1 means all items are checked.
        dataStore.setCallback(new Handler.Callback() {
            @Override
            public boolean handleMessage(final Message msg) {
                // Posted to the RecyclerView so the adapter and check box are changed on the UI
                // thread after pending layout; returning false leaves the message for the
                // Handler's own handling as well.
                binding.recyclerView.post(new Runnable() {
                    @Override
                    public void run() {

                        if (msg.obj != null) {
                            resultsAdapter.setSelection(resultsAdapter.indexOf(msg.obj));
                            resultsAdapter.refreshView();
                        }
                        binding.selectAllCheck.setChecked(msg.what == 1);
                    }
                });
                return false;
            }
        });

        // Shows the current item count next to the action text, e.g. action text "Select all" with
        // 12 items gives "Select all (12)".
        int totalItems = dataStore.getItems().size();
        if (!CommonUtils.isBlank(getModel().getActionText())) {
            binding.selectAllCheck.setText(getModel().getActionText() + " (" + totalItems + ")");
        }
        // The select-all row exists only for multi-select lists.
        binding.selectableLayout.setVisibility(getModel().isMultiple() ? View.VISIBLE : View.GONE);
        binding.selectAllCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inverts the check state, then pushes it to the items from index 0 via
                // refreshFilterList.
                binding.selectAllCheck.setChecked(!binding.selectAllCheck.isChecked());
                refreshFilterList(0);
            }
        });
    }

    /**
     * Posts a journey step with an empty result callback; used when a 401 response reports an
     * authorization error type.
     */
    private void startLogin() {
        JourneyStep step = new JourneyStep();
        step.setAction(new ae.gov.belvatro.journeyflow.model.callback.ResultCallback() {
            @Override
            public void onResult(String value) {
            }
        });
        getEventBus().post(step);
    }

    /**
     * Drops the stored value of every filter component; requires getDataFilters to be non-null.
     */
    private void clearFilterValues() {
        for (Component fc : getModel().getDataFilters()) {
            fc.setSelectedObject(null);
        }
    }

    /**
     * The query listener is detached while the text is cleared so the programmatic change does not
     * trigger filtering, then reattached.
     */
    private void resetSearch() {
        if (searchComponent != null) {
            searchComponent.setQueryListener(null);
            searchComponent.setQueryText("");
            searchComponent.getSearchView().clearFocus();
            searchComponent.setQueryListener(queryListener);
        }
        binding.recyclerView.getRecyclerView().scrollToPosition(0);
    }

    private void hideResultBadge() {
        binding.selectableLayout.setVisibility(View.GONE);
    }

    /**
     * Only multi-select lists show the badge, so showing it never adds the row to single-select
     * lists.
     */
    private void showResultBadge() {

        if (getModel().isMultiple()) {
            binding.selectableLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by the adapter near the list end to fetch the next page with the current filters and
     * query, using an empty query when search is disabled.
     */
    FilterableListAdapter.OnPageEndListener pageListener = new FilterableListAdapter.OnPageEndListener() {
        @Override
        public void onNearEnd(int position, int nextPage) {
            presenter.applyFilters(selectedFilters, searchComponent != null ? searchComponent.getSearchView().getQuery().toString() : "", nextPage);
        }
    };

    private SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {

        @Override
        public boolean onQueryTextChange(String newText) {

            // CLIENT and HYBRID filter locally on each keystroke; HYBRID also marks more data as
            // available so that an empty local result can fall back to a server query in
            // onItemsLoaded.
            if (getModel().getDataSearch() == ProcessingMode.CLIENT || getModel().getDataSearch() == ProcessingMode.HYBRID) {
                if (getModel().getDataSearch() == ProcessingMode.HYBRID) {
                    presenter.setHasMore(true);
                }
                resultsAdapter.getFilter().filter(newText);
            }

            // The select-all row is hidden while any query text is present.
            if (!TextUtils.isEmpty(newText)) {
                hideResultBadge();
            } else {
                showResultBadge();
            }
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {

            hideKeyboard();
            hideResultBadge();

            // Submitting only reaches the server in SERVER mode; CLIENT and HYBRID already
            // filtered on text change.
            if (getModel().getDataSearch() != ProcessingMode.SERVER) {
                return true;
            }
            binding.recyclerView.getRecyclerView().scrollToPosition(0);
            // The presenter's search text is cleared before the new query text is fetched with the
            // current filters.
            presenter.clearSearchText();
            if (getModel().getShadowFlag() == null || !getModel().getShadowFlag()) {
                showLoader();
            }
            presenter.fetchWithFilters(query, selectedFilters);
            return true;
        }
    };

    /**
     * Starts a new presenter search only when a search box exists, but always marks the search as
     * changed so the next applyItems tells the store the results come from a changed search.
     */
    private void applyQuery() {

        if (searchComponent != null) {
            presenter.newSearch(selectedFilters, searchComponent.getSearchView().getQuery().toString().trim());
        }
        presenter.markSearchChanged();
    }

    /**
     * Wires the adapter, layout, decorations, swipe-to-delete, item clicks, refresh and the
     * presenter's result listener, then starts the first load when a data URL is set.
     */
    private void setupList(Context context) {

        resultsAdapter = new FilterableListAdapter(getContext(), dataStore);
        binding.recyclerView.setAdapter(resultsAdapter);
        updateResultCount(dataStore.getItems().size());
        resultsAdapter.setItemsLoadListener(new ItemsLoadListener() {
            @Override
            public void onItemsLoaded(List items) {
                updateResultCount(items.size());
                updateEmptyState();
                // HYBRID fallback: for example, typing "abc" that matches no loaded item with
                // hasMore true sends the query to the presenter.
                if (items.size() == 0 && getModel().getDataSearch() == ProcessingMode.HYBRID && presenter.isHasMore()) {
                    applyQuery();
                }
            }
        });
        binding.recyclerView.setVisibility(View.VISIBLE);
        updateFilterLabel();
        binding.recyclerView.getRecyclerView().setHasFixedSize(true);
        if (nestedScrollDisabled) {
            binding.recyclerView.getRecyclerView().setNestedScrollingEnabled(false);
        }
        // A vertical linear layout is set after the adapter.
        LinearLayoutManager localLayoutManager =
                new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(localLayoutManager);

        if (getModel().getShadowFlag() != null && getModel().getShadowFlag() && getModel().getDataUrl() != null) {
            showLoadingPlaceholder();
        }

        // A divider id of 0 means the store defines no divider drawable.
        if (dataStore.getDividerId() != 0) {
            DividerItemDecoration itemDecorationDescription = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            itemDecorationDescription.setDrawable(ContextCompat.getDrawable(getContext(), dataStore.getDividerId()));
            binding.recyclerView.getRecyclerView().addItemDecoration(itemDecorationDescription);
        }

        // Deletable lists get swipe gestures; the swiped position is passed to the store through
        // setColumnCount, and the delete label is drawn on every draw pass.
        if (getModel().isDeletable()) {
            final SwipeItemCallback swipeItemCallback = new SwipeItemCallback(new SwipeActionListener() {
                @Override
                public void onSwipeAction(int pos) {
                    dataStore.setColumnCount(pos);
                }
            });
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeItemCallback);
            itemTouchHelper.attachToRecyclerView(binding.recyclerView.getRecyclerView());

            binding.recyclerView.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                    swipeItemCallback.drawActions(c, getContext().getResources().getString(StringResources.delete));
                }
            });

        }

        // Non-paged lists evaluate the empty state now from the items already in the store.
        if (!getModel().isDataPaging()) {
            updateEmptyState();
        }

        binding.recyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), dataStore.getBackgroundId()));
        binding.recyclerView.getRecyclerView().addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (itemClickCallback != null) {
                    itemClickCallback.onPageSelected(position);
                }
            }
        }));

        // Pull-to-refresh is off unless the list is paged, has a data URL and the model allows
        // swipe to refresh.
        binding.refreshLayout.setEnabled(false);

        if (getModel().isDataPaging() && !TextUtils.isEmpty(getModel().getDataUrl())) {
            presenter.setActive(getModel().isDataPaging());
            binding.refreshLayout.setEnabled(getModel().isSwipeToRefresh());
            // The page-end listener is given the presenter's page increment for its page
            // numbering.
            resultsAdapter.setPageEndListener(pageListener, presenter.getPageIncrement());
            binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    hideKeyboard();
                    binding.refreshLayout.setRefreshing(false);
                    // SERVER and HYBRID refresh by re-running the current query; CLIENT resets the
                    // presenter, drops filters, clears the local filter and resets the search box.
                    if (getModel().getDataSearch() == ProcessingMode.SERVER || getModel().getDataSearch() == ProcessingMode.HYBRID) {
                        applyQuery();
                        return;
                    }
                    presenter.reset();
                    selectedFilters = null;
                    resultsAdapter.getFilter().filter("");
                    resetSearch();
                }
            });
        }

        // Non-paged lists start with no more data to load.
        presenter.setHasMore(getModel().isDataPaging());
        presenter.setPagingMode(getModel().getDataSearch());
        presenter.setExternalListener(new ResultCallback<ResultData>() {
            @Override
            public void onSuccess(ApiResult<ResultData> result) {

                // applyItems replaces the data store's items. A non-empty CLIENT or HYBRID query
                // must therefore be re-applied, or the unfiltered list would be shown.
                applyItems(result.getValue().getData());
                resultsAdapter.refresh();
                if ((getModel().getDataSearch() == ProcessingMode.CLIENT || getModel().getDataSearch() == ProcessingMode.HYBRID) && searchComponent != null && !TextUtils.isEmpty(searchComponent.getSearchView().getQuery().toString())) {
                    resultsAdapter.getFilter().filter(searchComponent != null ? searchComponent.getSearchView().getQuery().toString() : "");
                }
                updateResultCount(dataStore.getItems().size());
                binding.recyclerView.setVisibility(View.VISIBLE);
                updateEmptyState();
                // Re-applies the select-all state to the new items from index 0 when checked, or
                // passes -1 otherwise.
                refreshFilterList(binding.selectAllCheck.isChecked() ? 0 : -1);
                // With shadowing the placeholder rows are removed, and Arabic layouts get back the
                // right-to-left direction that showLoadingPlaceholder switched off.
                if (getModel().getShadowFlag() != null && getModel().getShadowFlag()) {
                    binding.recyclerView.unVeil();
                    if (LocaleUtils2.isArabic()) {
                        binding.recyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                    }
                }
            }

            @Override
            public void onFailure(ApiError error) {

                // A 401 message body is parsed as an ErrorResponse; either authorization error
                // type starts a login step, other types show the message, and a null parse result
                // shows nothing.
                if (error.getCode() == 401) {
                    Gson gson = new Gson();
                    ErrorResponse errorResponse = gson.fromJson(error.getMessage(), ErrorResponse.class);
                    if (errorResponse != null) {
                        ErrorResponse.ErrorType errorType = errorResponse.getErrorType();
                        if (errorType == ErrorResponse.ErrorType.AUTHORIZATION || errorType == ErrorResponse.ErrorType.UAEPASS_TOKEN) {
                            startLogin();
                        } else {
                            showToast("Error " + error.getMessage());
                        }
                    }
                } else {
                    showToast("Error " + error.getMessage());
                }
            }
        });

        // The endpoint must be set before refresh starts the first load.
        if (!TextUtils.isEmpty(getModel().getDataUrl())) {
            presenter.setEndpoint(getModel().getDataUrl());
            presenter.refresh();
        }

        // Multi-select lists of KeyValueOptions get a Confirm button in the search container that
        // posts the checked options.
        if (getModel().isMultiple() && dataStore.getArrayType() == KeyValueOptions[].class) {

            Component model = new Component();
            model.setTitle("Confirm");
            model.setName(getModel().getName());
            model.setType(ComponentType.BUTTON);
            model.setAction(true);

            Viewable component = ComponentFactory.createComponent(getContext(), (ViewGroup) getView(), model, getEventBus());

            binding.searchContainer.addView(component.getView());
            ((LinearLayout.LayoutParams) component.getView().getLayoutParams()).setMargins(0, 0, 0, 0);
            ((ButtonComponent) component).setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collects every checked KeyValueOptions from the store, in store order, under
                    // the "Lookup" key and posts it as an Outcome on the event bus.
                    Outcome outcome = new Outcome();
                    RequestParams2 params2 = new RequestParams2();

                    ArrayList selection = new ArrayList<>();
                    for (Object object : dataStore.getItems()) {
                        if (object instanceof KeyValueOptions) {
                            KeyValueOptions option = (KeyValueOptions) object;
                            if (option.isChecked()) {
                                selection.add(option);
                            }
                        }
                    }
                    params2.add("Lookup", selection);
                    outcome.setResult(params2);
                    getEventBus().post(outcome);
                }
            });
        }
    }

    /**
     * Converts raw result objects into the store's element type by serializing them to JSON and
     * reading them back as the store's array type, e.g. a list of generic maps becomes a
     * KeyValueOptions array.
     */
    private <T> void applyItems(ArrayList<Object> data) {

        binding.refreshLayout.setRefreshing(false);
        Class<T[]> arrayType = dataStore.getArrayType();
        if (gson == null) {
            gson = new Gson();
        }
        T[] objectArray = gson.fromJson(gson.toJson(data), arrayType);
        ArrayList<T> itemCollection = new ArrayList<>(Arrays.asList(objectArray));
        // The presenter's search-changed flag tells the store whether the new items belong to a
        // changed search.
        dataStore.replaceItems(itemCollection, presenter.isSearchChanged());
    }

    /**
     * Copies selectedFilters back onto the filter components: all values are cleared first, then
     * each key goes to the first filter whose name matches, ignoring case.
     */
    private void restoreFilterValues() {
        HashMap<String, Object> data = new HashMap<>();

        if (selectedFilters != null) {
            data = selectedFilters.getData();
        }

        for (Component fc : getModel().getDataFilters()) {
            fc.setSelectedObject(null);
        }

        for (Object k : data.keySet()) {
            String key = String.valueOf(k);
            Object value = data.get(key);
            for (Component fc : getModel().getDataFilters()) {
                if (fc.getName().equalsIgnoreCase(key)) {
                    fc.setSelectedObject(value);
                    break;
                } else if (fc.getFromName().equalsIgnoreCase(key) || fc.getToName().equalsIgnoreCase(key)) {
                    JSONObject obj = (JSONObject) fc.getSelectedObject();
                    if (obj == null) {
                        obj = new JSONObject();
                    }
                    try {
                        obj.put(key, value);
                        fc.setSelectedObject(obj);
                        break;
                    } catch (JSONException e) {
                        // A failed put is logged and that key is skipped.
                        e.printStackTrace();
                        break;
                    }
                }
            }
        }
        updateFilterLabel();
    }

    /**
     * Shows the empty view only when the adapter has no items and the empty view is enabled, and
     * hides the list in that case.
     */
    private void updateEmptyState() {
        if (binding.emptyView != null && binding.recyclerView.getRecyclerView().getAdapter() != null) {
            boolean isEmpty = binding.recyclerView.getRecyclerView().getAdapter().getItemCount() == 0;
            binding.emptyView.setVisibility(isEmpty && emptyViewEnabled ? View.VISIBLE : View.GONE);
            binding.recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            if (searchEnabled) {
                // Reattaches the query listener, which is cleared during programmatic text
                // changes.
                searchComponent.setQueryListener(queryListener);
            }
            binding.selectAllCheck.setEnabled(!isEmpty);
            // First-strong-RTL text direction exists only from API 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.emptyView.findViewById(ViewIds.txtViewEmpty).setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG_RTL);
                binding.emptyView.findViewById(ViewIds.txtViewEmptyDesc).setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG_RTL);
            }

            // Because && binds tighter than ||, the no-filter-result message is used when query
            // text is present, or when the selected filters hold more than one key.
            if (searchComponent != null && !TextUtils.isEmpty(searchComponent.getSearchView().getQuery().toString()) || selectedFilters != null && selectedFilters.getData().size() > 1) {
                ((TextView) binding.emptyView.findViewById(ViewIds.txtViewEmpty)).setText(getContext().getString(StringResources.lbl_no_filter_result_title));
                ((TextView) binding.emptyView.findViewById(ViewIds.txtViewEmpty)).setVisibility(View.VISIBLE);
                ((TextView) binding.emptyView.findViewById(ViewIds.txtViewEmptyDesc)).setText(getContext().getString(StringResources.lbl_no_filter_result));
                ((ImageView) binding.emptyView.findViewById(ViewIds.imgViewEmpty)).setImageResource(DrawableIds.ic_search_icon);
                ((TextView) binding.emptyView.findViewById(ViewIds.txtViewEmptyDesc)).setVisibility(View.VISIBLE);
                binding.emptyView.findViewById(ViewIds.imgViewEmpty).setVisibility(View.VISIBLE);
            } else {
                // Otherwise the model's own error text, error title and icon fill the empty view;
                // the image is hidden when no icon is set.
                if (!TextUtils.isEmpty(getModel().getError())) {
                    ((TextView) binding.emptyView.findViewById(ViewIds.txtViewEmptyDesc)).setVisibility(View.VISIBLE);
                    ((TextView) binding.emptyView.findViewById(ViewIds.txtViewEmptyDesc)).setText(getModel().getError());
                }
                if (!TextUtils.isEmpty(getModel().getErrorTitle())) {
                    ((TextView) binding.emptyView.findViewById(ViewIds.txtViewEmpty)).setVisibility(View.VISIBLE);
                    ((TextView) binding.emptyView.findViewById(ViewIds.txtViewEmpty)).setText(getModel().getErrorTitle());
                }
                if (!TextUtils.isEmpty(getModel().getIcon())) {
                    ImageCache.loadImage(getContext(), getModel().getIcon(), (ImageView) binding.emptyView.findViewById(ViewIds.imgViewEmpty));
                    binding.emptyView.findViewById(ViewIds.imgViewEmpty).setVisibility(View.VISIBLE);
                } else {
                    binding.emptyView.findViewById(ViewIds.imgViewEmpty).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The header title becomes the results count only when the store has no empty view and the
     * model has no title.
     */
    private void updateResultCount(int size) {

        if (dataStore.getEmptyView() == null && TextUtils.isEmpty(getModel().getTitle())) {
            filterComponent.setHtmlTitle(getContext().getString(StringResources.results, size + ""));
        }

        if (!CommonUtils.isBlank(getModel().getActionText())) {
            binding.selectAllCheck.setText(getModel().getActionText() + " (" + size + ")");
        }
    }

    /**
     * Shows the number of active filters on the button, starting from -1: each filter with a value
     * adds one and each dependent component whose selected value equals its configured value
     * subtracts one.
     */
    private void updateFilterLabel() {

        HashMap<String, Object> data = new HashMap<>();
        if (CommonUtils.isEmptyCollection(getModel().getDataFilters())) {
            return;
        }

        if (selectedFilters != null) {
            data = selectedFilters.getData();
        }

        int count = -1;
        for (Component fc : getModel().getDataFilters()) {

            if (fc.getDependencies() != null && data.size() != 0) {
                for (ComponentRule componentRule : fc.getDependencies()) {
                    for (Component component : componentRule.getDependentComponents()) {
                        if (data.keySet().contains(component.getName())) {
                            if (data.get(component.getName()).equals(component.getValue())) {
                                count--;
                            }
                        }
                    }
                }
            }

            if (fc.getSelectedObject() != null) {
                count++;
            }
        }

        // For example, three filters with values and no dependency matches give 2 and the label "2
        // Filter"; a single filter with a value gives 0 and the plain label.
        String text = count > 0 ? count + " " + getContext().getString(StringResources.filter) : getContext().getString(StringResources.filter);
        filterButton.setText(text);
    }

    /**
     * Only runs when the select-all row has action text; applies the check state to the store
     * items using the given index, then redraws the adapter after 10 ms.
     */
    private void refreshFilterList(final int index) {

        if (CommonUtils.isBlank(getModel().getActionText())) {
            return;
        }

        if (getModel().getShadowFlag() == null || !getModel().getShadowFlag()) {
            showLoader();
        }

        dataStore.setChecked(binding.selectAllCheck.isChecked(), true, index);
        if (getModel().getShadowFlag() == null || !getModel().getShadowFlag()) {
            hideLoader();
        }

        binding.recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                resultsAdapter.refreshView();
            }
        }, 10);
    }

    /**
     * Shows ten placeholder rows using the store's item layout; Arabic layouts are forced
     * left-to-right while veiled.
     */
    private void showLoadingPlaceholder() {
        binding.recyclerView.setVeilLayout(dataStore.getItemLayoutId());
        binding.recyclerView.addVeiledItems(10);
        binding.recyclerView.veil();
        if (LocaleUtils2.isArabic()) {
            binding.recyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    @Override
    public void onStart() {

    }

    /**
     * When filters are configured, pausing re-runs the current query, with placeholder rows if
     * shadowed.
     */
    @Override
    public void onPause() {
        if (getModel().getDataFilters() != null) {
            if (getModel().getShadowFlag() != null && getModel().getShadowFlag()) {
                showLoadingPlaceholder();
            }
            applyQuery();
        }
    }

    public Object getItem(int pos) {
        return resultsAdapter.getItem(pos);
    }

    public void hideList() {
        binding.recyclerView.setVisibility(View.GONE);
    }

    /**
     * The replacement adapter gets no items-load or page-end listener from this method.
     */
    public void resetAdapter() {
        resultsAdapter = new FilterableListAdapter(getContext(), dataStore);
        binding.recyclerView.setAdapter(resultsAdapter);
        updateResultCount(dataStore.getItems().size());
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    public void setEmptyViewEnabled(boolean emptyViewEnabled) {
        this.emptyViewEnabled = emptyViewEnabled;
        binding.emptyView.setVisibility(emptyViewEnabled ? View.VISIBLE : View.GONE);
    }

    public void setItemClickCallback(PositionListener itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    /**
     * Replaces the close listener set in setupFilterBar; search must be enabled, as
     * searchComponent is null otherwise.
     */
    public void setSearchClickListener(View.OnClickListener clickListener) {
        searchComponent.setCloseClickListener(clickListener);
    }

    /**
     * Sets the query text with the listener detached, so no filtering or badge change happens.
     */
    public void setSearchText(String text) {
        if (searchComponent != null) {
            searchComponent.setQueryListener(null);
            searchComponent.setQueryText(text);
            searchComponent.setQueryListener(queryListener);
        }
    }

    public void setFilterVisible(boolean visible) {
        filterComponent.getView().setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    public void setFilterButtonVisible(boolean visible) {
        filterComponent.setFrameVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Receives the journey request from the event bus; it is passed to the filter screen.
     */
    @Subscribe
    public void getJourneyRequest(JourneyRequest request) {
        this.journeyRequest = request;
    }

    /**
     * Receives the journey config from the event bus; it is passed to the filter screen.
     */
    @Subscribe
    public void setJourneyConfig(JourneyConfig config) {
        journeyConfig = config;
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData dataItem) {

        switch (resolveVisibilityState(dataItem)) {
            // RELOAD scrolls to the top and then deliberately falls through to UPDATE, as it has
            // no break.
            case RELOAD:
                if (resultsAdapter != null) {
                    binding.recyclerView.getRecyclerView().scrollToPosition(0);
                }
            case UPDATE:
                // Finds the first dependency component named like the event and copies its data
                // into the search box unless that data is "LIST" or "MAP"; the flag stops the
                // outer loop once a match is found.
                for (ComponentRule componentRule : getModel().getDependencies()) {
                    boolean found = false;
                    for (Component component : componentRule.getDependentComponents()) {
                        if (component.getName().equals(dataItem.getName())) {
                            if (searchComponent != null && component.getData() != null && !component.getData().toString().equals("LIST") && !component.getData().toString().equals("MAP")) {
                                searchComponent.setQueryText(component.getData().toString());
                            }
                            found = true;
                            break;
                        }
                    }
                    if (found) {
                        break;
                    }
                }
                // The visibility state is applied only while the component's rule holds.
                if (isRuleSatisfied()) {
                    super.applyVisibilityState(resolveVisibilityState(dataItem));
                }
                break;
        }
    }
}
