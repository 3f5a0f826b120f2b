/*
 * Stand-in for the AppDynamics agent's entry point (no registry serves the agent). Starting it sends
 * nothing anywhere; it only keeps the configuration it was given.
 */
package com.appdynamics.eumagent.runtime;

public final class Instrumentation {

    private static AgentConfiguration configuration;

    private Instrumentation() {
    }

    public static void start(AgentConfiguration agentConfiguration) {
        configuration = agentConfiguration;
    }
}
