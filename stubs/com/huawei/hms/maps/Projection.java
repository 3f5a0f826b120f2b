/*
 * Stand-in for the Huawei Map Kit (no registry the build uses serves it): maps screen points of
 * the map view to coordinates, as a flat projection of the camera's area at its zoom level
 * (256-pixel Web Mercator tiles, without the latitude stretch). Called members only.
 */
package com.huawei.hms.maps;

import android.graphics.Point;

import com.huawei.hms.maps.model.LatLng;

public final class Projection {

    private final LatLng target;
    private final float zoom;
    private final int width;
    private final int height;

    Projection(LatLng target, float zoom, int width, int height) {
        this.target = target;
        this.zoom = zoom;
        this.width = width;
        this.height = height;
    }

    public LatLng fromScreenLocation(Point point) {
        double degreesPerPixel = 360.0 / (256.0 * Math.pow(2, zoom));
        double longitude = target.longitude + (point.x - width / 2.0) * degreesPerPixel;
        double latitude = target.latitude - (point.y - height / 2.0) * degreesPerPixel;
        return new LatLng(Math.max(-90, Math.min(90, latitude)), longitude);
    }
}
