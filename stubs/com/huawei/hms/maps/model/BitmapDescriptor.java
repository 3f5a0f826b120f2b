/*
 * Stand-in for the Huawei Map Kit (no registry the build uses serves it): a marker icon, kept as
 * the drawable resource it was made from.
 */
package com.huawei.hms.maps.model;

public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
