package ae.gov.telvetro.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * Gets the device location where Play Services are missing (the Huawei path; the Huawei location
 * kit is not served, so this uses the platform LocationManager): updates from every enabled
 * provider until the first fix, which ends them. The callers hold the location permissions.
 */
public class LocationHelper2 {

    private final LocationManager locationManager;
    private LocationListener listener;

    public LocationHelper2(Context context) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public void startLocationUpdates(final LocationCallback2 callback) {
        if (locationManager == null || !hasActiveProvider()) {
            callback.onUnavailable();
            return;
        }
        stopLocationUpdates();
        listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                stopLocationUpdates();
                LocationHelper.remember(location);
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
            }
        };
        for (String provider : locationManager.getProviders(true)) {
            locationManager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper());
        }
    }

    private boolean hasActiveProvider() {
        for (String provider : locationManager.getProviders(true)) {
            if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                return true;
            }
        }
        return false;
    }

    public void stopLocationUpdates() {
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
        listener = null;
    }
}
