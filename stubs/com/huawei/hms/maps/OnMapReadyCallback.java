/*
 * Stand-in for the Huawei Map Kit (no registry the build uses serves it).
 */
package com.huawei.hms.maps;

public interface OnMapReadyCallback {

    void onMapReady(HuaweiMap huaweiMap);
}
