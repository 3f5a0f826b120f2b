/*
 * Stand-in for the AppDynamics agent's configuration (no registry serves the agent): holds what the
 * app sets, for Instrumentation.start.
 */
package com.appdynamics.eumagent.runtime;

import android.content.Context;

public final class AgentConfiguration {

    final String appKey;
    final String collectorUrl;

    private AgentConfiguration(Builder builder) {
        this.appKey = builder.appKey;
        this.collectorUrl = builder.collectorUrl;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String appKey;
        private String collectorUrl;

        public Builder withAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        /**
         * The context is ignored in this stub, unlike the AppDynamics builder, which keeps it for
         * the agent.
         */
        public Builder withContext(Context context) {
            return this;
        }

        public Builder withCollectorURL(String url) {
            this.collectorUrl = url;
            return this;
        }

        public Builder withScreenshotURL(String url) {
            return this;
        }

        public AgentConfiguration build() {
            return new AgentConfiguration(this);
        }
    }
}
