/*
 * Stand-in for the AppDynamics agent's callback hooks (no registry serves the agent): sets the listener.
 */
package com.appdynamics.eumagent.runtime;

import android.view.View;

public final class InstrumentationCallbacks {

    private InstrumentationCallbacks() {
    }

    public static void setOnClickListenerCalled(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
