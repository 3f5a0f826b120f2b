/*
 * Fragment base that asks for location permission and then obtains a location through one of two
 * helpers, a Google Play Services one or an alternative, chosen by whether Play Services is
 * available. onCreate creates only the matching helper, and requestLocationPermission relies on
 * the same availability check giving the same answer once permission is granted. Results reach
 * subclasses through onLocationReceived, while denial or disabled location fall back to hooks that
 * by default make the parent stack visible again.
 */
package ae.gov.telvetro.map;

import ae.gov.telvetro.StringResources;
import ae.gov.telvetro.nav.BaseFragment;
import ae.gov.telvetro.permissions.PermissionCallback;
import ae.gov.telvetro.permissions.PermissionHelper;
import ae.gov.telvetro.utils.LocationCallback2;
import ae.gov.telvetro.utils.LocationHelper;
import ae.gov.telvetro.utils.LocationHelper2;
import ae.gov.telvetro.utils.PlayServicesUtils;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

public abstract class LocationActivity extends BaseFragment {

	private AlertDialog permissionDialog;
	private LocationHelper googleLocationHelper;
	private LocationHelper2 huaweiLocationHelper;
	private Location lastLocation;

	protected abstract void onLocationReceived(Location location);

	protected void onLocationDisabled() {
		getParentStack().onVisible();
	}

	protected void onPermissionsDenied(String... permissions) {
		getParentStack().onVisible();
	}

	protected void requestLocationPermission() {

		// Dismisses a dialog still showing from an earlier call, so only one permission prompt is
		// on screen at a time.
		if (permissionDialog != null && permissionDialog.isShowing()) {
			permissionDialog.dismiss();
		}

		permissionDialog = PermissionHelper.requestPermissions(getActivity(), getString(StringResources.permission_message_location),
				new PermissionCallback() {
					@Override
					public void onGranted() {

						// Progress stays visible until a callback arrives, and both onLocation and
						// onUnavailable hide it on each path.
						showProgress();

						if (PlayServicesUtils.isPlayServicesAvailable(getContext())){

							googleLocationHelper.requestLocation(new LocationCallback2() {
								@Override
								public void onLocation(Location location) {
									hideProgress();
									lastLocation = location;
									onLocationReceived(location);
								}

								@Override
								public void onUnavailable() {
									hideProgress();
									// On the Google path an unavailable location opens a dialog
									// whose button leads to onLocationDisabled, while the other
									// path only hides progress.
									googleLocationHelper.showLocationDialog(getActivity(), new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialogInterface, int i) {
											onLocationDisabled();
										}
									});
								}
							});

						} else {

							huaweiLocationHelper.startLocationUpdates(new LocationCallback2() {
								@Override
								public void onLocation(Location location) {
									hideProgress();
									lastLocation = location;
									onLocationReceived(location);
								}

								@Override
								public void onUnavailable() {
									hideProgress();
								}
							});

						}
					}

					@Override
					public void onDenied(String... permissions) {
						onPermissionsDenied(permissions);
					}
				}, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		if (PlayServicesUtils.isPlayServicesAvailable(getContext())){

			googleLocationHelper = new LocationHelper(getActivity());

		} else {

			huaweiLocationHelper = new LocationHelper2(getActivity());

		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Null when onCreate chose the other helper.
		if (googleLocationHelper != null) {
			googleLocationHelper.stopUpdates();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}
}
