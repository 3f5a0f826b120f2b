package ae.gov.telvetro.utils;

import android.location.Location;

/**
 * Answer of a location request: a fix, or word that no location can be had (location turned off
 * or no provider answered).
 */
public interface LocationCallback2 {

    void onLocation(Location location);

    void onUnavailable();
}
