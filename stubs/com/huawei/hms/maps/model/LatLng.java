/*
 * Stand-in for the Huawei Map Kit (com.huawei.hms:maps, no registry the build uses serves it): a
 * point on the map. Called members only.
 */
package com.huawei.hms.maps.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
