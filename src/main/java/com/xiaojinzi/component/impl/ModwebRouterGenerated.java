/*
 * Registers three web routes under host "modweb". Each is a RouterBean with an empty description
 * and no page interceptors, keyed by the default scheme plus "://modweb/" and a path naming one of
 * the three web activities.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.dalterex.web.core.webview.CommonWebActivity;
import com.dalterex.web.ui.CSWebActivity;
import com.dalterex.web.ui.WebActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.anno.support.RouterGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

/**
 * module:modweb
 *
 * @see RouterGeneratedAnno
 */
@Keep
@ComponentGeneratedAnno
@RouterGeneratedAnno
public final class ModwebRouterGenerated extends ModuleRouterImpl {
    @Override
    public void initMap() {
        super.initMap();
        String scheme = Component.getConfig().getDefaultScheme();
        RouterBean routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(CSWebActivity.class);
        routerBean.setPageInterceptors(new ArrayList(0));
        this.routerBeanMap.put(scheme + "://modweb/app_cs_web", routerBean);
        // The numbering skips routerBean1; these names are local only and have no effect on the
        // map.
        RouterBean routerBean2 = new RouterBean();
        routerBean2.setDesc("");
        routerBean2.setTargetClass(WebActivity.class);
        routerBean2.setPageInterceptors(new ArrayList(0));
        this.routerBeanMap.put(scheme + "://modweb/app_web", routerBean2);
        RouterBean routerBean3 = new RouterBean();
        routerBean3.setDesc("");
        routerBean3.setTargetClass(CommonWebActivity.class);
        routerBean3.setPageInterceptors(new ArrayList(0));
        this.routerBeanMap.put(scheme + "://modweb/app_common_web", routerBean3);
    }

    /**
     * Equals the host segment "modweb" in every key built in initMap.
     */
    @Override
    public String getHost() {
        return "modweb";
    }
}
