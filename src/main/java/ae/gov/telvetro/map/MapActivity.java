/*
 * Fragment base that hosts a single map view, from either Google Maps or Huawei Map Kit depending
 * on whether Play Services is available, and forwards fragment lifecycle events to it.
 * onViewCreated finds the view by getMapViewId, creates it and loads the map asynchronously; once
 * the map is loaded it is stored in googleMap or huaweiMap, listeners are attached, and
 * onMapReady2 tells the subclass it may draw. Until then both map fields are null, so the camera
 * helpers do nothing and the marker helpers must not be called. The my-location layer is switched
 * on and off as the fragment becomes visible or invisible, provided location permission is held.
 */
package ae.gov.telvetro.map;

import ae.gov.telvetro.permissions.PermissionHelper;
import ae.gov.telvetro.utils.PlayServicesUtils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.MapsInitializer;
import com.huawei.hms.maps.OnMapReadyCallback;
import com.huawei.hms.maps.model.Marker;

public abstract class MapActivity extends LocationActivity {

	/**
	 * Each of the two map fields is set only by its own provider's async callback in
	 * onViewCreated.
	 */
	protected GoogleMap googleMap;
	protected HuaweiMap huaweiMap;

	protected MapView googleMapView;
	protected com.huawei.hms.maps.MapView huaweiMapView;

	public abstract int getMapViewId();

	/**
	 * Dereferences the map directly, so it is only valid after onMapReady2 has been called on the
	 * Google path; the same holds for addHuaweiMarker on the Huawei path.
	 */
	protected com.google.android.gms.maps.model.Marker addGoogleMarker(@NonNull final LatLng latLng) {

		GoogleMap googleMap = getGoogleMap();

		final MarkerOptions markerOptions = new MarkerOptions();
		markerOptions.position(latLng);
		final com.google.android.gms.maps.model.Marker marker = googleMap.addMarker(markerOptions);
		return marker;
	}

	protected Marker addHuaweiMarker(@NonNull final com.huawei.hms.maps.model.LatLng latLng) {

		final Marker marker = getHuaweiMap().addMarker(new com.huawei.hms.maps.model.MarkerOptions()
				.position(latLng));
		return marker;
	}

	/**
	 * Animates whichever map is loaded to the location at zoom level 12; with no map loaded the
	 * call has no effect.
	 */
	protected void moveCameraToLocation(@NonNull final Location location) {

		final double latitude = location.getLatitude();
		final double longitude = location.getLongitude();

		if (googleMap != null) {

			final LatLng latLng = new LatLng(latitude, longitude);
			googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, 12));

		}

		if (huaweiMap != null) {

			final com.huawei.hms.maps.model.LatLng latLng = new com.huawei.hms.maps.model.LatLng(latitude, longitude);
			huaweiMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12));
		}
	}

	/**
	 * True only when both the fine and the coarse location permissions are granted.
	 */
	public boolean hasLocationPermission(Context context){
		return (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
				&& (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
	}

	public GoogleMap getGoogleMap() {
		return googleMap;
	}

	public HuaweiMap getHuaweiMap() {
		return huaweiMap;
	}

	protected abstract void onMapReady2();

	/**
	 * Unlike moveCameraToLocation, the Google map jumps without animation while the Huawei map
	 * animates over 100 milliseconds, with no completion callback.
	 */
	protected void moveCamera(double latitude, double longitude) {

		if (googleMap != null) {

			final LatLng latLng = new LatLng(latitude, longitude);
			googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, 12));

		}

		if (huaweiMap != null) {

			final com.huawei.hms.maps.model.LatLng latLng = new com.huawei.hms.maps.model.LatLng(latitude, longitude);
			huaweiMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12), 100, null);
		}
	}

	@Override
	public void onDestroy() {

		super.onDestroy();

		// Map views are destroyed whenever they exist, attached or not. The references are
		// cleared either way, so later lifecycle calls skip them.
		if (googleMapView != null) {
			googleMapView.onDestroy();
		}
		if (huaweiMapView != null) {
			huaweiMapView.onDestroy();
		}
		googleMapView = null;
		huaweiMapView = null;

	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();

		if (googleMapView != null) { googleMapView.onLowMemory(); }
		if (huaweiMapView != null) { huaweiMapView.onLowMemory(); }
	}


	@Override
	public void onPause() {

		super.onPause();

		// Map views receive pause and resume only while the fragment is visible, so a hidden
		// fragment's map is not resumed here.
		if (googleMapView != null && isVisible()) {
			googleMapView.onPause();
		}
		if (huaweiMapView != null && isVisible()) {
			huaweiMapView.onPause();
		}

	}

	@Override
	public void onResume() {
		super.onResume();


		if (googleMapView != null && isVisible()) {
			googleMapView.onResume();
		}
		if (huaweiMapView != null && isVisible()) {
			huaweiMapView.onResume();
		}
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if (PlayServicesUtils.isPlayServicesAvailable(getActivity())){

			// The maps library is initialised before the view is looked up by getMapViewId, which
			// must point to the matching provider's MapView type; the fragment's saved state is
			// passed to the view's onCreate.
			com.google.android.gms.maps.MapsInitializer.initialize(getActivity());

			googleMapView = view.findViewById(getMapViewId());
			googleMapView.onCreate(savedInstanceState);

			googleMapView.getMapAsync(new com.google.android.gms.maps.OnMapReadyCallback() {
				@Override
				public void onMapReady(GoogleMap googleMap) {

					MapActivity.this.googleMap = googleMap;

					// The my-location layer is enabled only when both location permissions are
					// held; onVisible and onInvisible adjust it later.
					if (PermissionHelper.hasPermissions(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
						googleMap.setMyLocationEnabled(true);
					}
					googleMap.setTrafficEnabled(true);

					googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
						@Override
						public void onInfoWindowClick(com.google.android.gms.maps.model.Marker marker) {
							onGoogleInfoWindowClick(marker);
						}
					});

					googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
						@Override
						public boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
							onGoogleMarkerClick(marker);
							// Returning false keeps the map's default marker behaviour of
							// centering the camera and opening the info window after the subclass
							// hook runs.
							return false;
						}
					});

					// The map can finish loading after the fragment has detached, so the subclass
					// is notified only while an activity is attached.
					if (getActivity() != null) {
						onMapReady2();
					}
				}
			});


		} else {

			MapsInitializer.initialize(getActivity());

			huaweiMapView = view.findViewById(getMapViewId());
			huaweiMapView.onCreate(savedInstanceState);

			huaweiMapView.getMapAsync(new OnMapReadyCallback() {
				@Override
				public void onMapReady(HuaweiMap huaweiMap) {

					MapActivity.this.huaweiMap = huaweiMap;

					if (PermissionHelper.hasPermissions(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
						huaweiMap.setMyLocationEnabled(true);
					}

					huaweiMap.setTrafficEnabled(true);

					huaweiMap.setOnInfoWindowClickListener(new HuaweiMap.OnInfoWindowClickListener() {
						@Override
						public void onInfoWindowClick(Marker marker) {
							onHuaweiInfoWindowClick(marker);
						}
					});

					huaweiMap.setOnMarkerClickListener(new HuaweiMap.OnMarkerClickListener() {
						@Override
						public boolean onMarkerClick(Marker marker) {
							onHuaweiMarkerClick(marker);
							return false;
						}
					});

					if (getActivity() != null) {
						onMapReady2();
					}
				}
			});

		}
	}

	@Override
	protected View wrapContent(View contentView, @Nullable Bundle savedInstanceState) {
		// The content is wrapped in a FrameLayout, and making the content clickable lets it
		// consume touches instead of passing them to views beneath it.
		FrameLayout layout = new TouchInterceptLayout(getActivity());
		layout.addView(contentView);
		contentView.setClickable(true);

		return layout;
	}

	private class TouchInterceptLayout extends FrameLayout {

		public TouchInterceptLayout(@NonNull Context context) {
			super(context);
		}

		/**
		 * Both cases are empty, so interception is exactly the FrameLayout default.
		 */
		@Override
		public boolean onInterceptTouchEvent(MotionEvent event) {

			int action = event.getAction();
			switch (action) {
				case MotionEvent.ACTION_DOWN:
					break;

				case MotionEvent.ACTION_UP:
					break;
			}

			return super.onInterceptTouchEvent(event);
		}
	}

	/**
	 * Re-enables the my-location layer when the fragment is shown, if a map is loaded and
	 * permission is held; onInvisible turns it off under the same conditions.
	 */
	@Override
	public void onVisible() {
		super.onVisible();
		if (googleMap != null && hasLocationPermission(getActivity())) {
			googleMap.setMyLocationEnabled(true);
		}
		if (huaweiMap != null && hasLocationPermission(getActivity())) {
			huaweiMap.setMyLocationEnabled(true);
		}
	}

	@Override
	public void onInvisible() {
		super.onInvisible();
		if (googleMap != null && hasLocationPermission(getActivity())) {
			googleMap.setMyLocationEnabled(false);
		}
		if (huaweiMap != null && hasLocationPermission(getActivity())) {
			huaweiMap.setMyLocationEnabled(false);
		}
	}

	/**
	 * Empty hooks for subclasses to override; the listeners attached in onViewCreated route clicks
	 * here.
	 */
	protected void onGoogleInfoWindowClick(com.google.android.gms.maps.model.Marker marker) {}
	protected void onHuaweiInfoWindowClick(Marker marker) {}
	protected void onGoogleMarkerClick(com.google.android.gms.maps.model.Marker marker) {}
	protected void onHuaweiMarkerClick(Marker marker) {}

}
