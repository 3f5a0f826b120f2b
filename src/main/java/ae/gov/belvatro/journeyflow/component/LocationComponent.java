/*
 * Gives location-aware components a single requestLocation call. It asks for fine and coarse
 * location permission, shows the loader, obtains a position and hands it to the subclass through
 * onLocationReceived. The activity needed for the permission and settings dialogs arrives as an
 * AppCompatActivity post on the bus and is held weakly, so requestLocation must only run after
 * that post. With Google Play services available, LocationHelper is used and an unavailable
 * position opens a location dialog. Otherwise LocationHelper2's location updates are used, and an
 * unavailable position just hides the loader.
 */
package ae.gov.belvatro.journeyflow.component;

import ae.gov.telvetro.StringResources;
import ae.gov.telvetro.permissions.PermissionCallback;
import ae.gov.telvetro.permissions.PermissionHelper;
import ae.gov.telvetro.utils.LocationCallback2;
import ae.gov.telvetro.utils.LocationHelper;
import ae.gov.telvetro.utils.LocationHelper2;
import ae.gov.telvetro.utils.PlayServicesUtils;
import ae.gov.belvatro.journeyflow.model.Component;

import com.squareup.otto.Subscribe;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import java.lang.ref.WeakReference;

public abstract class LocationComponent extends BaseComponent {

    /**
     * Held weakly so the component does not keep the activity alive; get() returns null once the
     * activity is collected.
     */
    protected WeakReference<AppCompatActivity> activityRef;

    public LocationComponent(Context context, ViewGroup viewGroup, Component model, com.squareup.otto.Bus bus) {
        super(context, viewGroup, model, bus);
    }

    /**
     * Produces "latitude,longitude" with no space: for example, 25.2 and 55.3 give "25.2,55.3".
     */
    protected String formatLocation(Location location) {
        return String.valueOf(location.getLatitude()) +","+ String.valueOf(location.getLongitude());
    }

    protected void showLocationPrompt() {
        Snackbar.make(getView(), "Allow location service to proceed",-1 ).show();
    }

    /**
     * This default does not use the denied list, so the same message appears for any denial.
     */
    protected void showPermissionDenied(String... deniedPermissions) {
        Snackbar.make(getView(),"Allow location service to proceed", -1 ).show();

    }

    protected void requestLocation(){

        // Reads the current activity from the reference and wraps it again, so activityRef must
        // already have been set by getAppCompatActivity.
        activityRef = new WeakReference<>(activityRef.get());

        if (PlayServicesUtils.isPlayServicesAvailable(getContext())) {
            final LocationHelper locationHelper = new LocationHelper(getContext());
            PermissionHelper.requestPermissions(activityRef.get(), getContext().getString(StringResources.permission_message_location),
                    new PermissionCallback() {
                        @Override
                        public void onGranted() {
                            // The loader stays up until a location or unavailable callback hides
                            // it.
                            showLoader();
                            locationHelper.requestLocation(new LocationCallback2() {
                                @Override
                                public void onLocation(Location location) {
                                    hideLoader();
                                    onLocationReceived(location);
                                }

                                @Override
                                public void onUnavailable() {
                                    hideLoader();
                                    // Clicking the dialog's button shows the same snackbar prompt
                                    // as showLocationPrompt.
                                    locationHelper.showLocationDialog(activityRef.get(), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            showLocationPrompt();
                                        }
                                    });
                                }
                            });
                        }

                        @Override
                        public void onDenied(String... deniedPermissions) {
                            showPermissionDenied(deniedPermissions);
                        }
                    }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        } else {
            final LocationHelper2 locationHelper2 = new LocationHelper2(activityRef.get());
            PermissionHelper.requestPermissions(activityRef.get(), getContext().getString(StringResources.permission_message_location),
                    new PermissionCallback() {
                        @Override
                        public void onGranted() {
                            showLoader();
                            locationHelper2.startLocationUpdates(new LocationCallback2() {
                                @Override
                                public void onLocation(Location location) {
                                    hideLoader();
                                    onLocationReceived(location);
                                }

                                @Override
                                public void onUnavailable() {
                                    hideLoader();
                                }
                            });
                        }

                        @Override
                        public void onDenied(String... deniedPermissions) {
                            showPermissionDenied(deniedPermissions);
                        }
                    }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }

    }

    /**
     * Bus subscriber: each AppCompatActivity posted on the bus replaces the stored reference.
     */
    @Subscribe
    public void getAppCompatActivity(AppCompatActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }


    protected abstract void onLocationReceived(Location location);



}
