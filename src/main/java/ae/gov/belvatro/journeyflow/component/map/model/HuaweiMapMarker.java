/*
 * Wraps a copy of a MapLocation as an HMS Maps cluster item, placing it at the stored latitude and
 * longitude with no snippet.
 */
package ae.gov.belvatro.journeyflow.component.map.model;

import com.huawei.hms.maps.model.LatLng;

public class HuaweiMapMarker extends MapLocation implements com.huawei.hms.maps.clustering.ClusterItem {


    public HuaweiMapMarker(MapLocation mapLocation) {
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
