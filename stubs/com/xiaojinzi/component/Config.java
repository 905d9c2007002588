/*
 * Stand-in for the component router library, which no registry serves: only the members this app
 * calls, written for this project.
 */
package com.xiaojinzi.component;

/**
 * The router configuration: the scheme that every route URL starts with.
 */
public final class Config {
    private final String defaultScheme;

    public Config(String defaultScheme) {
        this.defaultScheme = defaultScheme;
    }

    public String getDefaultScheme() {
        return defaultScheme;
    }
}
