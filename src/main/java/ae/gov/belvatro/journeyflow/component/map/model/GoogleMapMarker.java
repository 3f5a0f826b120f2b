package ae.gov.belvatro.journeyflow.component.map.model;

import com.google.android.gms.maps.model.LatLng;

/**
 * Copy of a MapLocation that exposes its coordinates as a Google Maps LatLng.
 */
public class GoogleMapMarker  extends MapLocation implements c.b.b.a.f.b_2 {


    public GoogleMapMarker(MapLocation mapLocation) {
        super(mapLocation);

    }


    @Override
    public LatLng getPosition() {
        return new LatLng(getLatitude(),getLongitude());
    }
}
