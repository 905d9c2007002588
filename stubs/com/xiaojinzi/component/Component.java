/*
 * Stand-in for the component router library, which no registry serves: only the members this app
 * calls, written for this project.
 */
package com.xiaojinzi.component;

/**
 * Holds the router configuration that the app gives at its start.
 */
public final class Component {
    private static Config config;

    private Component() {
    }

    public static void init(Config config) {
        Component.config = config;
    }

    public static Config getConfig() {
        if (config == null) {
            throw new IllegalStateException("Component.init has not been called");
        }
        return config;
    }
}
