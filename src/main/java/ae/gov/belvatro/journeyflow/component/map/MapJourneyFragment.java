/*
 * Map screen for picking a location with a fixed pin image laid over the map: each time the camera
 * comes to rest, the screen point at the bottom centre of the pin is turned into coordinates and
 * passed to the ResultListener as a GeoPoint. The Google or Huawei map is used depending on Play
 * Services, and the other map view is hidden. onViewCreated finds the pin and asks for location
 * permission so the camera can start at the device position. Callers can also place a marker and
 * move the camera there, clear the map, or show and hide the pin.
 */
package ae.gov.belvatro.journeyflow.component.map;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import ae.gov.telvetro.map.MapActivity;
import ae.gov.telvetro.utils.GeoPoint;
import ae.gov.telvetro.utils.PlayServicesUtils;
import ae.gov.belvatro.journeyflow.utils.ResultListener;

import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.Projection;

import java.util.Objects;

public class MapJourneyFragment extends MapActivity {
    private final static String CLASS_NAME = MapJourneyFragment.class.getClass().getName();


    /**
     * Set in onViewCreated; setPinVisible and the camera-idle callbacks use it, so they need the
     * view to have been created.
     */
    ImageView pinView;
    ResultListener locationListener;
    /**
     * Never changed in this class, so onViewCreated always requests location permission.
     */
    private boolean loadOnViewCreated = true;

    /**
     * Moves the camera to the device fix and turns on the my-location layer only when the map
     * exists and permission is held.
     */
    @Override
    protected void onLocationReceived(Location location) {
        if (PlayServicesUtils.isPlayServicesAvailable(getActivity())) {
            LatLng googleLocation = new LatLng(location.getLatitude(), location.getLongitude());
            moveCameraToLocation(location);
            if(getGoogleMap()!=null) {
                if(hasLocationPermission(getActivity())) {
                    getGoogleMap().setMyLocationEnabled(true);
                }
            }

        } else {
            com.huawei.hms.maps.model.LatLng huaweiLocation = new com.huawei.hms.maps.model.LatLng(location.getLatitude(), location.getLongitude());
            moveCameraToLocation(location);
            if(getHuaweiMap()!=null) {
                if(hasLocationPermission(getActivity())) {
                    getHuaweiMap().setMyLocationEnabled(true);
                }
            }
        }
    }

    @Override
    public int getMapViewId() {
        if (PlayServicesUtils.isPlayServicesAvailable(getActivity())) {
            Objects.requireNonNull(getView()).findViewById(ViewIds.mapHuaweiJourneyView).setVisibility(View.GONE);
            return ViewIds.mapJourneyView;
        } else {
            Objects.requireNonNull(getView()).findViewById(ViewIds.mapJourneyView).setVisibility(View.GONE);
            return ViewIds.mapHuaweiJourneyView;
        }
    }

    /**
     * The move and move-started listeners are empty; only the idle listener does work. For a pin
     * at x=100, y=200 that is 40 wide and 60 tall, the projected point is (120, 260), its bottom
     * centre. Nothing is reported while the pin is hidden.
     */
    @Override
    protected void onMapReady2() {
        if (PlayServicesUtils.isPlayServicesAvailable(getActivity())) {
            googleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
                @Override
                public void onCameraMove() {
                }
            });
            googleMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
                @Override
                public void onCameraMoveStarted(int reason) {
                }
            });
            googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                @Override
                public void onCameraIdle() {
                    if (pinView.getVisibility() != View.VISIBLE) return;
                    com.google.android.gms.maps.Projection projection = googleMap.getProjection();
                    int x = (int) pinView.getX() + pinView.getWidth()/ 2;
                    int y = (int) pinView.getY() + pinView.getHeight();
                    LatLng latLng = projection.fromScreenLocation(new Point(x, y ));
                    // The listener is copied to a local before the null check so the check and the
                    // call use the same value.
                    ResultListener listener = locationListener;
                    if (listener != null) {
                        listener.onResult(new GeoPoint(latLng.latitude, latLng.longitude));
                    }
                }
            });


        } else {
            huaweiMap.setOnCameraMoveListener(new HuaweiMap.OnCameraMoveListener() {
                @Override
                public void onCameraMove() {
                }
            });

            huaweiMap.setOnCameraMoveStartedListener(new HuaweiMap.OnCameraMoveStartedListener() {
                @Override
                public void onCameraMoveStarted(int reason) {
                }
            });

            huaweiMap.setOnCameraIdleListener(new HuaweiMap.OnCameraIdleListener() {
                @Override
                public void onCameraIdle() {
                    if (pinView.getVisibility() != View.VISIBLE) return;
                    Projection projection = huaweiMap.getProjection();
                    int x = (int) pinView.getX() + pinView.getWidth()/2;
                    int y = (int) pinView.getY() + pinView.getHeight();

                    com.huawei.hms.maps.model.LatLng latLng = projection.fromScreenLocation(new Point(x, y));
                    ResultListener listener = locationListener;
                    if (listener != null) {
                        listener.onResult(new GeoPoint(latLng.latitude, latLng.longitude));
                    }
                }
            });
        }

    }

    /**
     * Clears whichever of the two maps exists, removing markers placed by moveGoogleCamera or
     * moveHuaweiCamera.
     */
    public void clearMap() {
        if (getGoogleMap() != null) {
            getGoogleMap().clear();
        }

        if (getHuaweiMap() != null) {
            getHuaweiMap().clear();
        }
    }

    /**
     * A hidden pin also stops the idle callbacks from reporting locations.
     */
    public void setPinVisible(boolean visible) {
        pinView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Works only on the Play Services path; adds a marker at the point and then centres the camera
     * on it.
     */
    public void moveGoogleCamera(LatLng latLng) {
        if (PlayServicesUtils.isPlayServicesAvailable(getActivity())) {
            addGoogleMarker(latLng);
            moveCamera(latLng.latitude, latLng.longitude);
        }
    }

    /**
     * Guarded by huaweiMap being non-null rather than by Play Services; adds a marker and centres
     * the camera on it.
     */
    public void moveHuaweiCamera(com.huawei.hms.maps.model.LatLng latLng) {
        if (huaweiMap != null) {
            addHuaweiMarker(latLng);
            moveCamera(latLng.latitude, latLng.longitude);
        }
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.map_journey_view;
    }


    /**
     * Receives a GeoPoint on each camera idle while the pin is visible; null turns reporting off.
     */
    public void setLocationListener(ResultListener listener) {
        this.locationListener = listener;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pinView = view.findViewById(ViewIds.imagePin);

        if (loadOnViewCreated) {
            requestLocationPermission();
        }
    }


}
