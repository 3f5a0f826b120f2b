/*
 * Stand-in for the AppDynamics mobile agent's OkHttp hook (no registry serves the agent). The agent
 * would add its correlation headers to the request being built; this adds nothing.
 */
package com.appdynamics.eumagent.runtime.d;

import okhttp3.Request;

public final class c_2 {

    private c_2() {
    }

    /** Request about to be built. */
    public static void a(Request.Builder builder) {
    }
}
