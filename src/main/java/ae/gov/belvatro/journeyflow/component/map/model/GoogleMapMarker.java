/*
 * Wraps a copy of a MapLocation as a Google Maps cluster item, placing it at the stored latitude
 * and longitude with no snippet.
 */
package ae.gov.belvatro.journeyflow.component.map.model;

import com.google.android.gms.maps.model.LatLng;

public class GoogleMapMarker  extends MapLocation implements com.google.maps.android.clustering.ClusterItem {


    public GoogleMapMarker(MapLocation mapLocation) {
        super(mapLocation);

    }


    @Override
    public LatLng getPosition() {
        return new LatLng(getLatitude(),getLongitude());
    }

    @Override
    public String getSnippet() {
        return null;
    }
}
