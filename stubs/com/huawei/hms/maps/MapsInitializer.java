/*
 * Stand-in for the Huawei Map Kit (no registry the build uses serves it): nothing to set up, as
 * this stand-in renders no map.
 */
package com.huawei.hms.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static void initialize(Context context) {
    }
}
