/*
 * Stand-in for the component router library, which no registry serves: only the members this app
 * calls, written for this project.
 */
package com.xiaojinzi.component.impl;

import com.xiaojinzi.component.bean.RouterBean;

import java.util.HashMap;
import java.util.Map;

/**
 * A module's route table: route URL to the page it opens.
 */
public abstract class ModuleRouterImpl {
    public final Map<String, RouterBean> routerBeanMap = new HashMap<>();

    /**
     * Empties the table; each module puts its routes after this.
     */
    public void initMap() {
        routerBeanMap.clear();
    }

    public abstract String getHost();
}
