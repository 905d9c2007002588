/*
 * Stand-in for the component router library, which no registry serves: only the members this app
 * calls, written for this project.
 */
package com.xiaojinzi.component.bean;

/**
 * A page interceptor of a route, named by the string it was registered under.
 */
public class PageInterceptorBean {
    private final int priority;
    private final String stringInterceptor;

    public PageInterceptorBean(int priority, String stringInterceptor) {
        this.priority = priority;
        this.stringInterceptor = stringInterceptor;
    }

    public String getStringInterceptor() {
        return stringInterceptor;
    }
}
