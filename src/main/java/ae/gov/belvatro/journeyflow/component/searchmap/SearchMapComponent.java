/*
 * Lets the user pick a location either by moving the map picker or by typing an address, then
 * submits the chosen place as form event data. Both paths fill selectedAddress with a Place
 * (coordinates, formatted address, state, country, country code) before showing the Next button,
 * and every reset hides it, so the button can be visible only while a place is set. Typed text
 * reaches the inner adapter's filter, which debounces it and calls fetchPlaces; the results
 * replace the adapter's list and the LookupListComponent resets its adapter. Map picks go through
 * reverse geocoding instead.
 */
package ae.gov.belvatro.journeyflow.component.searchmap;

import app.resources.ColorIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import ae.gov.telvetro.google.GooglePlacesService;
import ae.gov.telvetro.google.model.GeocodeResponse;
import ae.gov.telvetro.google.model.GeocodeResult;
import ae.gov.telvetro.google.model.Place;
import ae.gov.telvetro.http.result.ApiError;
import ae.gov.telvetro.http.result.ApiResult;
import ae.gov.telvetro.http.result.ResultCallback;
import ae.gov.telvetro.ui.form.FormMarker;
import ae.gov.telvetro.utils.GeoPoint;
import ae.gov.telvetro.utils.PlayServicesUtils;
import ae.gov.telvetro.utils.PositionListener;
import ae.gov.belvatro.journeyflow.component.MapPickerComponent;
import ae.gov.belvatro.journeyflow.component.listitem.LookupListComponent;
import ae.gov.belvatro.journeyflow.component.adapter.ListAdapter;
import ae.gov.belvatro.journeyflow.component.loader.PagedListPresenter;
import ae.gov.belvatro.journeyflow.component.map.MapJourneyFragment;
import ae.gov.belvatro.journeyflow.component.search.SearchComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.utils.ResultListener;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.appdynamics.eumagent.runtime.c_2;
import com.google.android.gms.maps.model.LatLng;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SearchMapComponent extends MapPickerComponent implements FormMarker {
    private static final String TAG = SearchComponent.class.getName();
    /**
     * Set by the bus-delivered getAppCompatActivity and held weakly, so this component does not
     * keep the activity alive; initMap reads it to reach the fragment manager.
     */
    private WeakReference<AppCompatActivity> activityRef2;
    private LookupListComponent resultsComponent;
    private MapJourneyFragment mapFragment;
    private SearchResultAdapter adapter;
    /**
     * Bound to the looper of the thread that constructs the component; used only by the adapter's
     * filter to delay and cancel searches.
     */
    private Handler handler = new Handler();
    private GooglePlacesService geocodeClient;
    /**
     * What the Next click submits; each path that shows the button sets this first, and the click
     * handler reads it without a null check.
     */
    private Place selectedAddress;
    private Button nextButton;

    public SearchMapComponent(Context context2, ViewGroup container, Component model, Bus eventBus) {
        super(context2, container, model, eventBus);
        // initMap dereferences activityRef2, so getAppCompatActivity must already have delivered
        // the activity before this constructor body runs.
        initMap();
        initSearch();
        nextButton = getView().findViewById(ViewIds.btnNext);
        nextButton.setVisibility(View.GONE);
        // Every action overwrites the text, so the button shows the last action's title; with no
        // actions it keeps the layout's text.
        if (getModel().getActions() != null) {
            for (Component item : getModel().getActions()) {
                nextButton.setText(item.getTitle());
            }
        }
        // On click, actionValue defaults to latitude;longitude;address (e.g. 25.2;55.3;Main
        // Street) under an empty key, but an action list replaces both with the last action's name
        // and value; the place fields then follow under fixed keys.
        c_2.w(nextButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventData eventData = new EventData();
                String action = "";
                String actionValue = selectedAddress.getLatitude() + ";" + selectedAddress.getLongitude() + ";" + selectedAddress.getAddress();
                List<Component> actions = getModel().getActions();
                if (actions != null) {
                    for (Component actionItem : getModel().getActions()) {
                        action = actionItem.getName();
                        actionValue = actionItem.getValue();
                    }
                }
                eventData.put2(action, actionValue);
                eventData.put2("latitude", String.valueOf(selectedAddress.getLatitude()));
                eventData.put2("longitude", String.valueOf(selectedAddress.getLongitude()));
                eventData.put2("address", selectedAddress.getAddress());
                eventData.put2("country", selectedAddress.getCountry());
                eventData.put2("state", selectedAddress.getAdministrativeAreaLevel1());
                eventData.put2("countryCode", selectedAddress.getCountryCode());
                submitForm(eventData);
            }
        });
        // Built after the listeners are registered; the listeners use it only from later
        // callbacks.
        geocodeClient = new GooglePlacesService("https://api.gateway.example/secure/googleapis/", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", null);

    }

    private void initMap() {
        mapFragment = new MapJourneyFragment();
        // A freshly generated id replaces the placeholder's layout id, so the transaction below
        // targets this instance's container even if several components inflate the same layout.
        int id = View.generateViewId();
        getView().findViewById(ViewIds.mapPlaceHolder).setId(id);
        attachPicker(mapFragment, activityRef2.get().getSupportFragmentManager());
        FragmentTransaction transaction = activityRef2.get().getSupportFragmentManager().beginTransaction();
        transaction.replace(id, mapFragment);
        transaction.commit();
        // Each point picked on the map is reverse geocoded; only the first result is used, and the
        // Place keeps the picked coordinates rather than the result's.
        mapFragment.setLocationListener(new ResultListener() {
            @Override
            public void onResult(GeoPoint location) {
                geocodeClient.reverseGeocode(location.getLatitude(), location.getLongitude(), new ResultCallback<GeocodeResponse>() {
                    @Override
                    public void onSuccess(ApiResult<GeocodeResponse> response) {
                        GeocodeResponse geocodeResponse = response.getValue();
                        if (geocodeResponse.getResults() != null && geocodeResponse.getResults().size() > 0) {
                            GeocodeResult resItem = geocodeResponse.getResults().get(0);
                            resultsComponent.setSearchText(resItem.getFormattedAddress());
                            Place result = new Place();
                            result.setLatitude(location.getLatitude());
                            result.setLongitude(location.getLongitude());
                            result.setAddress(resItem.getFormattedAddress());
                            result.setPlaceId(resItem.getPlaceId());

                            // Only the first type of each address component is checked:
                            // administrative_area_level_1 fills the state, and country fills the
                            // country name and, when a short name exists, the country code.
                            for (GeocodeResult.AddressComponentEntry entry : resItem.getAddressComponents()) {
                                if (entry.getTypes().get(0).equals("administrative_area_level_1")) {
                                    result.setAdministrativeAreaLevel1(entry.getLongName());
                                }
                                if (entry.getTypes().get(0).equals("country")) {
                                    result.setCountry(entry.getLongName());
                                    if (entry.getShortName() != null) {
                                        result.setCountryCode(entry.getShortName());
                                    }
                                }
                            }
                            selectedAddress = result;
                            nextButton.setVisibility(View.VISIBLE);
                        } else {
                            selectedAddress = null;
                            resultsComponent.setSearchText(null);
                            nextButton.setVisibility(View.GONE);
                        }
                    }

                    // Failures leave the current selection and button state unchanged.
                    @Override
                    public void onFailure(ApiError error) {

                    }
                });

            }
        });
    }


    private void initSearch() {

        ViewGroup searchContainer = (ViewGroup) getView().findViewById(ViewIds.searchLayout);
        // Starts empty; fetchPlaces later swaps each new result list in through setItems.
        adapter = new SearchResultAdapter(new ArrayList<GeocodeResult>());
        resultsComponent = new LookupListComponent(getContext(), searchContainer, getModel(), getEventBus(), adapter);
        resultsComponent.setFilterVisible(false);
        resultsComponent.setEmptyViewEnabled(false);
        resultsComponent.setItemClickCallback(new PositionListener() {
            @Override
            public void onPageSelected(int index) {
                // index is the tapped row's position in the adapter's current backing list.
                GeocodeResult item = adapter.getItemAt(index);
                Place result = new Place();
                result.setLatitude(item.getLatitude());
                result.setLongitude(item.getLongitude());
                result.setAddress(item.getFormattedAddress());
                result.setPlaceId(item.getPlaceId());
                if (item.getAddressComponents() != null && item.getAddressComponents() != null) {
                    // Same address-component scan as the map path, using the search result's own
                    // coordinates.
                    for (GeocodeResult.AddressComponentEntry entry : item.getAddressComponents()) {
                        if (entry.getTypes().get(0).equals("administrative_area_level_1")) {
                            result.setAdministrativeAreaLevel1(entry.getLongName());
                        }
                        if (entry.getTypes().get(0).equals("country")) {
                            result.setCountry(entry.getLongName());
                            if (entry.getShortName() != null) {
                                result.setCountryCode(entry.getShortName());
                            }
                        }
                    }
                }
                selectedAddress = result;
                resultsComponent.hideList();
                resultsComponent.setSearchText(selectedAddress.getAddress());
                hideKeyboard();
                nextButton.setVisibility(View.VISIBLE);

                // Moves the Google Maps camera when Play Services are available and the Huawei map
                // camera otherwise; each needs its own LatLng type.
                if (PlayServicesUtils.isPlayServicesAvailable(getContext())) {
                    mapFragment.moveGoogleCamera(new LatLng(selectedAddress.getLatitude(), selectedAddress.getLongitude()));
                } else {
                    mapFragment.moveHuaweiCamera(new com.huawei.hms.maps.model.LatLng(selectedAddress.getLatitude(), selectedAddress.getLongitude()));
                }
                // A searched place is shown by camera position only: existing map content is
                // cleared and the picker pin hidden.
                mapFragment.clearMap();
                mapFragment.setPinVisible(false);
            }
        });
        // Clicking the search control resets the choice: selection cleared, Next hidden, map
        // cleared, text emptied, pin hidden.
        resultsComponent.setSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedAddress = null;
                nextButton.setVisibility(View.GONE);
                mapFragment.clearMap();
                resultsComponent.setSearchText(null);
                mapFragment.setPinVisible(false);
            }
        });


        // This is the same searchLayout view that was passed to the LookupListComponent; the
        // component's own view is added into it.
        ViewGroup container = (ViewGroup) getView().findViewById(ViewIds.searchLayout);
        container.addView(resultsComponent.getView());

    }

    private void fetchPlaces(String searchText) {
        // Hides Next while a search runs; selectedAddress itself stays set until a new choice or a
        // reset.
        nextButton.setVisibility(View.GONE);
        geocodeClient.searchPlaces(searchText, new ResultCallback<List<GeocodeResult>>() {
            @Override
            public void onSuccess(ApiResult<List<GeocodeResult>> response) {
                // A new ArrayList copy becomes the adapter's backing list, and resultsComponent is
                // then asked to reset its adapter.
                adapter.setItems(new ArrayList<>(response.getValue()));
                resultsComponent.resetAdapter();
            }

            @Override
            public void onFailure(ApiError error) {
                String tag = TAG;
            }
        });

    }


    /**
     * Receives the hosting activity from the event bus.
     */
    @Subscribe
    @Override
    public void getAppCompatActivity(AppCompatActivity appCompatActivity) {
        this.activityRef2 = new WeakReference<>(appCompatActivity);
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.search_map_component;
    }

    /**
     * Adapter over geocode results for LookupListComponent; its filter schedules a remote search
     * instead of filtering locally.
     */
    private class SearchResultAdapter implements ListAdapter<SearchResultAdapter.ResultViewHolder, GeocodeResult> {
        private ArrayList<GeocodeResult> items;

        SearchResultAdapter(ArrayList<GeocodeResult> items) {
            this.items = items;
        }

        @Override

        public ArrayList<GeocodeResult> getItems() {
            return items;
        }

        @Override
        public PagedListPresenter getItemHelper() {
            // Returns a new presenter tied to this component's bus on each call.
            return new PagedListPresenter(getEventBus());
        }

        @Override
        public Class<GeocodeResult[]> getArrayType() {
            return GeocodeResult[].class;
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public int getItemLayoutId() {
            return LayoutIds.text_component;
        }

        @Override
        public void setChecked(boolean isChecked, boolean initialLayout, int position) {
        }

        @Override
        public ResultViewHolder createViewHolder(ViewGroup parent, int viewType) {
            // Inflates the same text_component layout that getItemLayoutId reports, without
            // attaching it to parent.
            return new ResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.text_component, parent, false));
        }

        @Override
        public int getDividerId() {
            return 0;
        }

        @Override
        public View getEmptyView() {
            return null;
        }

        @Override
        public int getBackgroundId() {
            return ColorIds.journey_white;
        }

        @Override
        public void setCallback(Handler.Callback callback) {

        }

        @Override
        public ArrayList<GeocodeResult> filter(final String query) {

            // Debounce: each call cancels any pending search and schedules a new one 300 ms later,
            // so typing d, du and dub within 300 ms of each other searches only for dub. The empty
            // list returned here is not the result; results arrive asynchronously through
            // fetchPlaces.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    fetchPlaces(query);
                }
            }, 300);

            return new ArrayList<>();
        }

        @Override
        public void replaceItems(ArrayList<GeocodeResult> newList, boolean clearData) {
            // With clearData the list is emptied first; otherwise newList is appended after the
            // current items.
            if (clearData) {
                items.clear();
            }
            items.addAll(newList);
        }

        public GeocodeResult getItemAt(int newPos) {
            // Throws IndexOutOfBoundsException when newPos is outside the current list.
            return items.get(newPos);
        }


        @Override
        public void bindViewHolder(ResultViewHolder viewHolder, GeocodeResult item) {
            // A null item leaves the row's previous text in place; a null formatted address shows
            // as empty text.
            if (item != null) {
                viewHolder.label.setText(item.getFormattedAddress() != null ? item.getFormattedAddress() : "");
            }
        }

        public void setItems(ArrayList<GeocodeResult> items) {
            // Replaces the list reference instead of copying into it, so later replaceItems calls
            // change the list that was passed in.
            this.items = items;
        }

        @Override
        public void setColumnCount(int columnCount) {
        }

        /**
         * Holds the text view from text_component that shows a result's formatted address.
         */
        class ResultViewHolder extends RecyclerView.ViewHolder {
            TextView label;

            ResultViewHolder(View itemView) {
                super(itemView);
                label = (TextView) itemView.findViewById(ViewIds.text);
            }
        }
    }
}
