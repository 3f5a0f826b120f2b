/*
 * Stand-in for the Huawei Map Kit (no registry the build uses serves it): where the camera looks.
 */
package com.huawei.hms.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
