package ae.gov.telvetro.utils;

import ae.belvatro.smartsupplier.R;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

/**
 * Gets the device location where Play Services are present: the freshest last-known fix if there
 * is one, otherwise one update from the best enabled provider. The callers hold the location
 * permissions before they ask.
 */
public class LocationHelper {

    private static Location lastLocation;

    private final Context context;
    private final LocationManager locationManager;
    private LocationListener listener;

    public LocationHelper(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The last fix any helper received, or null before the first one. */
    public static Location getDefaultLocation() {
        return lastLocation;
    }

    /** Great-circle distance between two points, in kilometres. */
    public static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        float[] results = new float[1];
        Location.distanceBetween(lat1, lon1, lat2, lon2, results);
        return results[0] / 1000.0;
    }

    static void remember(Location location) {
        lastLocation = location;
    }

    /** True when GPS or the network provider is turned on. */
    public boolean isLocationEnabled() {
        return locationManager != null
                && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    @SuppressLint("MissingPermission")
    public void requestLocation(final LocationCallback2 callback) {
        if (!isLocationEnabled()) {
            callback.onUnavailable();
            return;
        }
        Location best = null;
        for (String provider : locationManager.getProviders(true)) {
            Location known = locationManager.getLastKnownLocation(provider);
            if (known != null && (best == null || known.getTime() > best.getTime())) {
                best = known;
            }
        }
        if (best != null) {
            remember(best);
            callback.onLocation(best);
            return;
        }
        String provider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        stopUpdates();
        listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                stopUpdates();
                remember(location);
                callback.onLocation(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
                stopUpdates();
                callback.onUnavailable();
            }
        };
        locationManager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper());
    }

    /** Stops a pending update request, if any. */
    public void stopUpdates() {
        if (listener != null && locationManager != null) {
            locationManager.removeUpdates(listener);
        }
        listener = null;
    }

    /**
     * Asks the user to turn location on. "Open settings" opens the location settings; either
     * button then reports to the given listener.
     */
    public void showLocationDialog(final Context activity, final DialogInterface.OnClickListener onClick) {
        if (activity == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.err_location))
                .setPositiveButton(activity.getString(R.string.open_settings), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        if (onClick != null) {
                            onClick.onClick(dialog, which);
                        }
                    }
                })
                .setNegativeButton(activity.getString(R.string.lbl_cancel), onClick)
                .show();
    }
}
