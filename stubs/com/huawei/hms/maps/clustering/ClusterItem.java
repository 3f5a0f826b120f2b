/*
 * Stand-in for the Huawei Map Kit clustering utility (no registry the build uses serves it): groups
 * the items that stand at the same place and puts one marker per group on the HuaweiMap, which
 * draws nothing. Called members only.
 */
package com.huawei.hms.maps.clustering;

import com.huawei.hms.maps.model.LatLng;

/** A thing shown on the map as a marker, alone or in a cluster. */
public interface ClusterItem {

    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
