/*
 * Gson fills the two EnvironmentBean lists from JSON keys that match the snake_case field names,
 * and callers read them through camel-case getters.
 */
package com.pelvirix.main.bean;

import com.mivatia.base.environment.EnvironmentBean;

import java.util.List;

public class AppConfigBean {


    private List<EnvironmentBean> server_debug; // 调试环境
    private List<EnvironmentBean> server_release; // release环境


    public List<EnvironmentBean> getServerDebug() {
        return server_debug;
    }


    public List<EnvironmentBean> getServerRelease() {
        return server_release;
    }

}
