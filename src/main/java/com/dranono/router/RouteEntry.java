package com.dranono.router;

/**
 * 路由表中的一条路由, 由RouterUtils.parseRouteTable从json路由表解析得到.
 */
public class RouteEntry {
    /** 路由地址, 如 scheme://host/path?:param= */
    public String url;

    /** 路由目标(Activity或Fragment)的完整类名 */
    public String className;
}
