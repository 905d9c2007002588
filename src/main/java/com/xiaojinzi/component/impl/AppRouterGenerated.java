/*
 * Registers the page routes of host "app". Each entry builds a RouterBean with an empty
 * description, a target activity and a list of page interceptors, then stores it in the inherited
 * routerBeanMap under the default scheme, "://app/" and a path. Nineteen routes are added, all
 * with distinct keys, and only user_info carries an interceptor entry. Keys depend on the scheme
 * configured at the moment initMap runs, and getHost returns the same "app" that appears in every
 * key.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.dalterex.app.device.bt.search.BtSearchActivity;
import com.dalterex.app.pdf.LocalPDFPreviewActivity;
import com.dalterex.app.phone.track.GPSSportRecordActivity;
import com.dalterex.app.ui.activity.AlbumSimpleActivity;
import com.dalterex.app.ui.activity.AppAboutActivity;
import com.dalterex.app.ui.activity.AppFeedbackOptionActivity;
import com.dalterex.app.ui.activity.AppMessageActivity;
import com.dalterex.app.ui.activity.AppPolicyActivity;
import com.dalterex.app.ui.activity.AppSettingActivity;
import com.dalterex.app.ui.activity.CameraGuideActivity;
import com.dalterex.app.ui.activity.CameraListActivity;
import com.dalterex.app.ui.activity.CameraPreviewActivity;
import com.dalterex.app.ui.activity.LocalAlbumActivity;
import com.dalterex.app.ui.activity.MainActivity;
import com.dalterex.app.ui.activity.NewUserIntroActivity;
import com.dalterex.app.ui.activity.OfflineGoogleMapActivity;
import com.dalterex.app.ui.activity.UserInfoActivity;
import com.dalterex.app.ui.activity.UserLoginActivity;
import com.dalterex.app.ui.activity.UserVerifyActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.anno.support.RouterGeneratedAnno;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

/**
 * module:app
 *
 * @see RouterGeneratedAnno
 */
@Keep
@ComponentGeneratedAnno
@RouterGeneratedAnno
public final class AppRouterGenerated extends ModuleRouterImpl {
    /**
     * super.initMap runs first, so the parent's setup is done before these routes are added.
     */
    @Override
    public void initMap() {
        super.initMap();
        String scheme = Component.getConfig().getDefaultScheme();
        RouterBean routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(UserLoginActivity.class);
        // Initial capacity 0 fits a route with no interceptors; the bean still gets a real, empty
        // list rather than null.
        routerBean.setPageInterceptors(new ArrayList(0));
        // The path segment is a fixed string, not derived from the class name, so renaming the
        // activity keeps its URL.
        this.routerBeanMap.put(scheme + "://app/user_login", routerBean);
        RouterBean routerBean1 = new RouterBean();
        routerBean1.setDesc("");
        routerBean1.setTargetClass(UserVerifyActivity.class);
        routerBean1.setPageInterceptors(new ArrayList(0));
        this.routerBeanMap.put(scheme + "://app/user_verify", routerBean1);
        RouterBean routerBean2 = new RouterBean();
        routerBean2.setDesc("");
        routerBean2.setTargetClass(GPSSportRecordActivity.class);
        routerBean2.setPageInterceptors(new ArrayList(0));
        this.routerBeanMap.put(scheme + "://app/gps_sport_record", routerBean2);
        RouterBean routerBean3 = new RouterBean();
        routerBean3.setDesc("");
        routerBean3.setTargetClass(UserInfoActivity.class);
        // Capacity 1 fits the single interceptor added on the next line.
        routerBean3.setPageInterceptors(new ArrayList(1));
        // user_info is the only route in this map with an interceptor entry: the one named
        // "user_login", with 0 as its first argument.
        routerBean3.getPageInterceptors().add(new PageInterceptorBean(0, "user_login"));
        this.routerBeanMap.put(scheme + "://app/user_info", routerBean3);
        RouterBean routerBean4 = new RouterBean();
        routerBean4.setDesc("");
        routerBean4.setTargetClass(AppSettingActivity.class);
        routerBean4.setPageInterceptors(new ArrayList(0));
        this.routerBeanMap.put(scheme + "://app/app_setting", routerBean4);
        RouterBean routerBean5 = new RouterBean();
        routerBean5.setDesc("");
        routerBean5.setTargetClass(AppMessageActivity.class);
        routerBean5.setPageInterceptors(new ArrayList(0));
        this.routerBeanMap.put(scheme + "://app/app_message", routerBean5);
        RouterBean routerBean6 = new RouterBean();
        routerBean6.setDesc("");
        routerBean6.setTargetClass(LocalPDFPreviewActivity.class);
        routerBean6.setPageInterceptors(new ArrayList(0));
        this.routerBeanMap.put(scheme + "://app/local_pdf_preview", routerBean6);
        RouterBean routerBean7 = new RouterBean();
        routerBean7.setDesc("");
        routerBean7.setTargetClass(NewUserIntroActivity.class);
        routerBean7.setPageInterceptors(new ArrayList(0));
        // Path and class name differ here: "new_user" routes to NewUserIntroActivity.
        this.routerBeanMap.put(scheme + "://app/new_user", routerBean7);
        RouterBean routerBean8 = new RouterBean();
        routerBean8.setDesc("");
        routerBean8.setTargetClass(CameraListActivity.class);
        routerBean8.setPageInterceptors(new ArrayList(0));
        // Three device_ paths target camera activities: device_list here, and device_guide and
        // device_preview below.
        this.routerBeanMap.put(scheme + "://app/device_list", routerBean8);
        RouterBean routerBean9 = new RouterBean();
        routerBean9.setDesc("");
        routerBean9.setTargetClass(AppFeedbackOptionActivity.class);
        routerBean9.setPageInterceptors(new ArrayList(0));
        this.routerBeanMap.put(scheme + "://app/app_feedback", routerBean9);
        RouterBean routerBean10 = new RouterBean();
        routerBean10.setDesc("");
        routerBean10.setTargetClass(BtSearchActivity.class);
        routerBean10.setPageInterceptors(new ArrayList(0));
        this.routerBeanMap.put(scheme + "://app/bt_search", routerBean10);
        RouterBean routerBean11 = new RouterBean();
        routerBean11.setDesc("");
        routerBean11.setTargetClass(AppAboutActivity.class);
        routerBean11.setPageInterceptors(new ArrayList(0));
        this.routerBeanMap.put(scheme + "://app/app_about", routerBean11);
        RouterBean routerBean12 = new RouterBean();
        routerBean12.setDesc("");
        routerBean12.setTargetClass(CameraGuideActivity.class);
        routerBean12.setPageInterceptors(new ArrayList(0));
        this.routerBeanMap.put(scheme + "://app/device_guide", routerBean12);
        RouterBean routerBean13 = new RouterBean();
        routerBean13.setDesc("");
        routerBean13.setTargetClass(LocalAlbumActivity.class);
        routerBean13.setPageInterceptors(new ArrayList(0));
        this.routerBeanMap.put(scheme + "://app/local_album", routerBean13);
        RouterBean routerBean14 = new RouterBean();
        routerBean14.setDesc("");
        routerBean14.setTargetClass(CameraPreviewActivity.class);
        routerBean14.setPageInterceptors(new ArrayList(0));
        this.routerBeanMap.put(scheme + "://app/device_preview", routerBean14);
        RouterBean routerBean15 = new RouterBean();
        routerBean15.setDesc("");
        routerBean15.setTargetClass(MainActivity.class);
        routerBean15.setPageInterceptors(new ArrayList(0));
        // The main activity is reached through the "main" path like any other route; nothing marks
        // it specially in this map.
        this.routerBeanMap.put(scheme + "://app/main", routerBean15);
        RouterBean routerBean16 = new RouterBean();
        routerBean16.setDesc("");
        routerBean16.setTargetClass(OfflineGoogleMapActivity.class);
        routerBean16.setPageInterceptors(new ArrayList(0));
        this.routerBeanMap.put(scheme + "://app/offline_google", routerBean16);
        RouterBean routerBean17 = new RouterBean();
        routerBean17.setDesc("");
        routerBean17.setTargetClass(AppPolicyActivity.class);
        routerBean17.setPageInterceptors(new ArrayList(0));
        this.routerBeanMap.put(scheme + "://app/app_policy", routerBean17);
        RouterBean routerBean18 = new RouterBean();
        routerBean18.setDesc("");
        routerBean18.setTargetClass(AlbumSimpleActivity.class);
        routerBean18.setPageInterceptors(new ArrayList(0));
        // "select_album" opens AlbumSimpleActivity, separate from "local_album", which opens
        // LocalAlbumActivity.
        this.routerBeanMap.put(scheme + "://app/select_album", routerBean18);
    }

    /**
     * Matches the host segment used in every key built in initMap.
     */
    @Override
    public String getHost() {
        return "app";
    }
}
