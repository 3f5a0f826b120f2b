package ae.gov.belvatro.journeyflow.utils;

import ae.gov.telvetro.utils.GeoPoint;

/**
 * Callback handed a GeoPoint on each call.
 */
public interface ResultListener {
    public void onResult(GeoPoint d);
}
