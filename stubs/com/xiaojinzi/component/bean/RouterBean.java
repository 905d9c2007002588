/*
 * Stand-in for the component router library, which no registry serves: only the members this app
 * calls, written for this project.
 */
package com.xiaojinzi.component.bean;

import java.util.List;

/**
 * One route: the page it opens and the interceptors that run before it.
 */
public class RouterBean {
    private String desc;
    private Class<?> targetClass;
    private List<PageInterceptorBean> pageInterceptors;

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

    public void setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
    }

    public List<PageInterceptorBean> getPageInterceptors() {
        return pageInterceptors;
    }

    public void setPageInterceptors(List<PageInterceptorBean> pageInterceptors) {
        this.pageInterceptors = pageInterceptors;
    }
}
