/*
 * Shows a list of MapLocation entries as clustered markers on either a Google or a Huawei map,
 * picking the map kind in each method by whether Play Services are available, and shows an info
 * panel for a tapped marker. newInstance stores the list in the arguments; onViewCreated reads it
 * into googleItems or huaweiItems, binds the panel and, when zoomToSingleItem is set, asks for
 * location permission. When the base class reports the map ready, onMapReady2 builds the matching
 * cluster manager, routes the map's events through it and adds the markers. A marker tap fills the
 * panel, a second tap on the same marker hides it, and the Directions button posts the selected
 * item on the Otto bus.
 */
package ae.gov.belvatro.journeyflow.component.map;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringResources;
import app.resources.ViewIds;

import ae.gov.telvetro.map.MapActivity;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.LocationHelper;
import ae.gov.telvetro.utils.PlayServicesUtils;
import ae.gov.belvatro.journeyflow.component.map.model.GoogleMapMarker;
import ae.gov.belvatro.journeyflow.component.map.model.HuaweiMapMarker;
import ae.gov.belvatro.journeyflow.component.map.model.MapLocation;
import ae.gov.belvatro.journeyflow.model.ActionTrigger;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class MapFragment extends MapActivity implements com.google.maps.android.clustering.ClusterManager.OnClusterClickListener<GoogleMapMarker>,
        com.google.maps.android.clustering.ClusterManager.OnClusterInfoWindowClickListener<GoogleMapMarker>,
        com.google.maps.android.clustering.ClusterManager.OnClusterItemClickListener<GoogleMapMarker>,
        com.google.maps.android.clustering.ClusterManager.OnClusterItemInfoWindowClickListener<GoogleMapMarker>,
        com.huawei.hms.maps.clustering.ClusterManager.OnClusterClickListener<HuaweiMapMarker>,
        com.huawei.hms.maps.clustering.ClusterManager.OnClusterInfoWindowClickListener<HuaweiMapMarker>,
        com.huawei.hms.maps.clustering.ClusterManager.OnClusterItemClickListener<HuaweiMapMarker>,
        com.huawei.hms.maps.clustering.ClusterManager.OnClusterItemInfoWindowClickListener<HuaweiMapMarker>
{
    /**
     * Markers for the map kind in use; readArguments fills only one of googleItems and
     * huaweiItems, so the other stays null.
     */
    private ArrayList<GoogleMapMarker> googleItems;
    private ArrayList<HuaweiMapMarker> huaweiItems;
    /**
     * Otto bus that receives the PERFORM_ACTION event from the Directions button; while it is null
     * the button does nothing.
     */
    private com.squareup.otto.Bus itemClickListener;
    /**
     * Both managers are null until setupGoogleMap or setupHuaweiMap runs in onMapReady2, so marker
     * adding and renderer construction must come after that.
     */
    private com.google.maps.android.clustering.ClusterManager<GoogleMapMarker> googleClusterManager;
    private com.huawei.hms.maps.clustering.ClusterManager<HuaweiMapMarker> huaweiClusterManager;
    private TextView titleView;
    private TextView descriptionView;
    private TextView subDescriptionView;
    private View infoWindowView;
    /**
     * Location currently shown in the info panel, or null when the panel is hidden; each tap is
     * compared against it to toggle the panel, and the Directions button posts it.
     */
    private MapLocation selectedItem;
    /**
     * When false, marker taps are still consumed but the panel is never filled or shown.
     */
    private Boolean showInfoWindow = true;
    /**
     * Device position from the last onLocationReceived call; while null the panel leaves out the
     * distance line.
     */
    private LatLng googleLocation ;
    private com.huawei.hms.maps.model.LatLng huaweiLocation ;
    /**
     * When true (the default) onViewCreated asks for location permission; when false, a
     * single-item list centres the camera on that item in onMapReady2. It must be set before the
     * view is created for either use to see it.
     */
    private boolean zoomToSingleItem = true;

    /**
     * Wraps each MapLocation in the marker type the Google clustering library accepts, keeping
     * list order; an empty list gives an empty list.
     */
    private ArrayList<GoogleMapMarker> toGoogleItems(List<MapLocation> data) {
        ArrayList<GoogleMapMarker> items = new ArrayList<>();
        for (MapLocation item : data) {
            items.add(new GoogleMapMarker(item));
        }
        return items;
    }

    /**
     * Same conversion as toGoogleItems, for the Huawei clustering library.
     */
    private ArrayList<HuaweiMapMarker> toHuaweiItems(List<MapLocation> data) {
        ArrayList<HuaweiMapMarker> items = new ArrayList<>();
        for (MapLocation item : data) {
            items.add(new HuaweiMapMarker(item));
        }
        return items;
    }

    /**
     * Builds the Google cluster manager and makes it the map's marker, info-window and camera-idle
     * listener, so it can recluster when the camera settles and hand taps on to the callbacks in
     * this class. GoogleClusterRenderer reads googleClusterManager in its constructor, so the
     * field is assigned before the renderer is created.
     */
    private void setupGoogleMap(){
        googleClusterManager = new com.google.maps.android.clustering.ClusterManager<>(this.getActivity(), getGoogleMap());

        // Point the map's cameras to this fragment's listeners
        googleClusterManager.setRenderer(new GoogleClusterRenderer());
        getGoogleMap().setOnMarkerClickListener(googleClusterManager);
        getGoogleMap().setOnInfoWindowClickListener(googleClusterManager);
        googleMap.setOnCameraIdleListener(googleClusterManager);
        googleClusterManager.setOnClusterClickListener(this);
        googleClusterManager.setOnClusterInfoWindowClickListener(this);
        googleClusterManager.setOnClusterItemClickListener(this);
        googleClusterManager.setOnClusterItemInfoWindowClickListener(this);
    }

    /**
     * Huawei counterpart of setupGoogleMap, with the same order: the manager field is assigned
     * before HuaweiClusterRenderer, whose constructor reads it, is created.
     */
    private void setupHuaweiMap(){
        huaweiClusterManager = new com.huawei.hms.maps.clustering.ClusterManager<>(this.getActivity(), getHuaweiMap());

        // Point the map's cameras to this fragment's listeners
        huaweiClusterManager.setRenderer(new HuaweiClusterRenderer());
        getHuaweiMap().setOnMarkerClickListener(huaweiClusterManager);
        getHuaweiMap().setOnInfoWindowClickListener(huaweiClusterManager);
        huaweiMap.setOnCameraIdleListener(huaweiClusterManager);

        huaweiClusterManager.setOnClusterClickListener(this);
        huaweiClusterManager.setOnClusterInfoWindowClickListener(this);
        huaweiClusterManager.setOnClusterItemClickListener(this);
        huaweiClusterManager.setOnClusterItemInfoWindowClickListener(this);
    }

    /**
     * Looks up the info panel and its text views in the fragment's view, so it can only run once
     * getView() returns the created view. The Directions button sets the current selectedItem,
     * which may be null, on the PERFORM_ACTION value and posts that value on the bus.
     */
    private void bindInfoWindow(){
        infoWindowView = getView().findViewById(ViewIds.layoutInfoWindow);
        titleView = infoWindowView.findViewById(ViewIds.title);
        descriptionView = infoWindowView.findViewById(ViewIds.description);
        subDescriptionView = infoWindowView.findViewById(ViewIds.subDescription);

        TextView directions = infoWindowView.findViewById(ViewIds.directions);
        directions.setText("Directions");

        directions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null) {
                    ActionTrigger event = ActionTrigger.PERFORM_ACTION;
                    event.setObject(selectedItem);
                    itemClickListener.post(event);
                }
            }
        });
        // The panel stays hidden until a marker tap fills it.
        infoWindowView.setVisibility(View.GONE);
    }


    /**
     * Adds every Huawei marker to the cluster manager and calls cluster() once afterwards so all
     * markers are grouped and drawn in one pass; it returns early when
     * CommonUtils.isEmptyCollection reports the list empty.
     */
    private void addHuaweiMarkers() {
        if (CommonUtils.isEmptyCollection(huaweiItems)) return;

        for (int i = 0; i < huaweiItems.size(); i++) {
            HuaweiMapMarker item = huaweiItems.get(i);
            huaweiClusterManager.addItem(item);
        }
        huaweiClusterManager.cluster();
    }

    /**
     * Google counterpart of addHuaweiMarkers, with one cluster() call after all items are added.
     */
    private void addGoogleMarkers() {
        if (CommonUtils.isEmptyCollection(googleItems)) return;

        for (int i = 0; i < googleItems.size(); i++) {
            GoogleMapMarker item = googleItems.get(i);
            googleClusterManager.addItem(item);
        }
        googleClusterManager.cluster();
    }

    /**
     * Stores the locations under the "list" key as a Serializable, the key readArguments reads
     * back; the setters below are plain fields and are not part of these arguments.
     */
    public static MapFragment newInstance(ArrayList<MapLocation> locations) {
        Bundle args = new Bundle();
        args.putSerializable("list", locations);

        MapFragment fragment = new MapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Converts the "list" argument into markers for the map kind in use. A missing list throws
     * only on the Play Services path; on the Huawei path huaweiItems may stay null.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            ArrayList<MapLocation> data = (ArrayList<MapLocation>) bundle.getSerializable("list");
            if (PlayServicesUtils.isPlayServicesAvailable(getActivity())) {
               googleItems = toGoogleItems(data);
            } else {
                huaweiItems = toHuaweiItems(data);
            }
        }

        if(PlayServicesUtils.isPlayServicesAvailable(getActivity()) && googleItems == null) {
            throw new RuntimeException("locations cannot be null");
        }
    }

    /**
     * Called by the base class with a device fix: keeps it as the map-specific LatLng used for
     * panel distances, moves the camera there, and enables the my-location layer only when the map
     * exists and location permission is held.
     */
    @Override
    protected void onLocationReceived(Location location) {
        if (PlayServicesUtils.isPlayServicesAvailable(getActivity())) {
            googleLocation = new LatLng(location.getLatitude(), location.getLongitude());
            moveCameraToLocation(location);
            if(getGoogleMap()!=null) {
                if(hasLocationPermission(getActivity())) {
                    getGoogleMap().setMyLocationEnabled(true);
                }
            }

        } else {
            huaweiLocation = new com.huawei.hms.maps.model.LatLng(location.getLatitude(), location.getLongitude());
            moveCameraToLocation(location);
            if(getHuaweiMap()!=null) {
                if(hasLocationPermission(getActivity())) {
                    getHuaweiMap().setMyLocationEnabled(true);
                }
            }
        }
    }

    /**
     * With location off no position is stored, so the panel shows the item's info without a
     * distance.
     */
    @Override
    protected void onLocationDisabled() {
        // Do nothing
    }

    @Override
    protected void onPermissionsDenied(String... permission) {
        // Do nothing
    }

    /**
     * Tells the base class which map view in the layout to use and hides the other one, so only
     * one of the two is visible; requireNonNull throws if the view does not exist yet.
     */
    @Override
    public int getMapViewId() {
        if (PlayServicesUtils.isPlayServicesAvailable(getActivity())) {
            Objects.requireNonNull(getView()).findViewById(ViewIds.huaweiMap).setVisibility(View.GONE);
            return ViewIds.map;
        } else {
            Objects.requireNonNull(getView()).findViewById(ViewIds.map).setVisibility(View.GONE);
            return ViewIds.huaweiMap;
        }
    }

    /**
     * The cluster manager is set up before markers are added because the add methods use it. With
     * zoomToSingleItem false and exactly one item, the camera centres on that item, as happens for
     * a single location from MapLocationComponent.
     */
    @Override
    protected void onMapReady2() {
        if (PlayServicesUtils.isPlayServicesAvailable(getActivity())) {
            setupGoogleMap();
            addGoogleMarkers();

            if(!zoomToSingleItem && googleItems!=null && googleItems.size() == 1) {
                moveCamera(googleItems.get(0).getLatitude(), googleItems.get(0).getLongitude());
            }
        } else {
            setupHuaweiMap();
            addHuaweiMarkers();

            if(!zoomToSingleItem && huaweiItems!=null && huaweiItems.size() == 1) {
                moveCamera(huaweiItems.get(0).getLatitude(), huaweiItems.get(0).getLongitude());
            }
        }
    }

    /**
     * Returning false leaves cluster taps to the library's default handling.
     */
    @Override
    public boolean onClusterClick(com.google.maps.android.clustering.Cluster<GoogleMapMarker> cluster) {
        return false;
    }

    @Override
    public void onClusterInfoWindowClick(com.huawei.hms.maps.clustering.Cluster<HuaweiMapMarker> cluster) {

    }

    @Override
    public boolean onClusterClick(com.huawei.hms.maps.clustering.Cluster<HuaweiMapMarker> cluster) {
        return false;
    }

    @Override
    public void onClusterItemInfoWindowClick(GoogleMapMarker item) {

    }

    @Override
    public void onClusterInfoWindowClick(com.google.maps.android.clustering.Cluster<GoogleMapMarker> cluster) {

    }

    /**
     * A tap on the marker already shown (same title and exactly equal latitude and longitude)
     * hides the panel and clears the selection. Otherwise, once a device position exists, the
     * sub-description is the item's info plus the distance, e.g. info "Open 24h" and 1234.567 km
     * give "Open 24h\n1,234.57 km" with the unit text from lbl_km; Locale.ENGLISH keeps the dot
     * and comma fixed. Returning true marks every tap as handled.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public boolean onClusterItemClick(GoogleMapMarker item) {
        if (showInfoWindow) {
            if(selectedItem!=null && selectedItem.getTitle().equals(item.getTitle()) && selectedItem.getLatitude() == item.getLatitude() && selectedItem.getLongitude() == item.getLongitude()) {
                selectedItem = null;
                infoWindowView.setVisibility(View.GONE);
                return true;
            }

            if(googleLocation!=null) {
                StringBuilder stringBuilder = new StringBuilder();
                if(item.getInfo()!=null) {
                    stringBuilder.append(item.getInfo()).append("\n");
                }
                stringBuilder
                        .append(String.format(Locale.ENGLISH, "%,.2f",  LocationHelper.distanceKm(googleLocation.latitude, googleLocation.longitude, item.getLatitude(), item.getLongitude())))
                        .append(" ")
                        .append(getActivity().getString(StringResources.lbl_km));
                subDescriptionView.setText(stringBuilder.toString());
            } else {
                subDescriptionView.setText(item.getInfo());
            }
            titleView.setText(item.getTitle());
            descriptionView.setText(item.getAddress());

            infoWindowView.setVisibility(View.VISIBLE);
            selectedItem = item;
        }
        return true;
    }

    @Override
    public void onClusterItemInfoWindowClick(HuaweiMapMarker item) {
    }

    /**
     * Same toggle and panel filling as the Google handler, with the distance measured from
     * huaweiLocation.
     */
    @Override
    public boolean onClusterItemClick(HuaweiMapMarker item) {
        if (showInfoWindow) {
            if(selectedItem!=null && selectedItem.getTitle().equals(item.getTitle()) && selectedItem.getLatitude() == item.getLatitude() && selectedItem.getLongitude() == item.getLongitude()) {
                selectedItem = null;
                infoWindowView.setVisibility(View.GONE);
                return true;
            }

            if(huaweiLocation!=null) {
                StringBuilder stringBuilder = new StringBuilder();
                if(item.getInfo()!=null) {
                    stringBuilder.append(item.getInfo()).append("\n");
                }
                stringBuilder
                        .append(String.format(Locale.ENGLISH, "%,.2f",  LocationHelper.distanceKm(huaweiLocation.latitude, huaweiLocation.longitude, item.getLatitude(), item.getLongitude())))
                        .append(" ")
                        .append(getActivity().getString(StringResources.lbl_km));
                subDescriptionView.setText(stringBuilder.toString());
            } else {
                subDescriptionView.setText(item.getInfo());
            }
            titleView.setText(item.getTitle());
            descriptionView.setText(item.getAddress());


            infoWindowView.setVisibility(View.VISIBLE);
            selectedItem = item;
        }
        return true;
    }

    /**
     * Bus used by the Directions button; it may be set after creation because the button reads the
     * field on each click.
     */
    public void setItemClickListener(com.squareup.otto.Bus itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Read in onViewCreated and onMapReady2, so it must be set before the fragment's view is
     * created.
     */
    public void setZoomToSingleItem(boolean zoomToSingleItem) {
        this.zoomToSingleItem = zoomToSingleItem;
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.map_component_vc;
    }

    /**
     * Read on every marker tap, so a change applies from the next tap.
     */
    public void setShowInfoWindow(Boolean showInfoWindow) {
        this.showInfoWindow = showInfoWindow;
    }

    /**
     * readArguments runs before the map is ready so the marker lists exist by the time onMapReady2
     * adds them, and bindInfoWindow needs the view passed to super.onViewCreated.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        readArguments();
        bindInfoWindow();

        if(zoomToSingleItem) {
            requestLocationPermission();
        }
    }

    /**
     * Draws any group of two or more markers as a cluster and single markers as plain pins. Its
     * constructor reads googleClusterManager, so it is only created inside setupGoogleMap after
     * that field is set.
     */
    private class GoogleClusterRenderer extends com.google.maps.android.clustering.view.DefaultClusterRenderer<GoogleMapMarker> {
        public GoogleClusterRenderer() {
            super(MapFragment.this.getActivity(), MapFragment.this.getGoogleMap(), MapFragment.this.googleClusterManager);
        }

        @Override
        protected boolean shouldRenderAsCluster(com.google.maps.android.clustering.Cluster<GoogleMapMarker> cluster) {
            return cluster.getSize() > 1;
        }

        /**
         * Uses the map_marker drawable for single markers unless its resource id equals -1, in
         * which case the library's default marker icon stays.
         */
        @Override
        protected void onBeforeClusterItemRendered(GoogleMapMarker item, com.google.android.gms.maps.model.MarkerOptions markerOptions) {
            if(DrawableIds.map_marker != -1) {
                markerOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(DrawableIds.map_marker));
            }
        }
    }

    /**
     * Huawei counterpart of GoogleClusterRenderer, with the same two-or-more clustering rule and
     * the same dependence on huaweiClusterManager being set first.
     */
    private class HuaweiClusterRenderer extends com.huawei.hms.maps.clustering.view.DefaultClusterRenderer<HuaweiMapMarker> {
        public HuaweiClusterRenderer() {
            super(MapFragment.this.getActivity(), MapFragment.this.getHuaweiMap(), MapFragment.this.huaweiClusterManager);
        }

        @Override
        protected boolean shouldRenderAsCluster(com.huawei.hms.maps.clustering.Cluster<HuaweiMapMarker> cluster) {
            return cluster.getSize() > 1;
        }

        @Override
        protected void onBeforeClusterItemRendered(HuaweiMapMarker item, com.huawei.hms.maps.model.MarkerOptions markerOptions) {
            if(DrawableIds.map_marker != -1) {
                markerOptions.icon(com.huawei.hms.maps.model.BitmapDescriptorFactory.fromResource(DrawableIds.map_marker));
            }
        }
    }
}
