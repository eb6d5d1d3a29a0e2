/*
 * Builds navigation requests through the shared Router. Each static method matches a route from a
 * decoded path string, attaches its arguments as extras under decoded keys, then calls go with the
 * caller's Context. No state is kept between calls, and every method ends with go, which is the
 * step that actually opens the page.
 */
package com.ixrerel.privatemodule;

import android.content.Context;

import com.dranono.router.RouteBuilder;
import com.dranono.router.Router;

public class ActivityRouter {
    public static void openPage(Context context,String key) {
        // match must come first, because the RouteBuilder it returns is the object that collects
        // the extras and performs the launch.
        RouteBuilder routeBuilder = Router.getInstance().match(com.pelvirix.StringHelper.decode(""));//跳转某页面
        routeBuilder.withString(com.pelvirix.StringHelper.decode(""),key);
        routeBuilder.go(context);
    }

    public static void openPageWithArgs(Context context,int statu, int key) {
        RouteBuilder routeBuilder = Router.getInstance().match(com.pelvirix.StringHelper.decode(
                ""));//跳转某页面
        routeBuilder.withInt(com.pelvirix.StringHelper.decode(""),statu);
        routeBuilder.withInt(com.pelvirix.StringHelper.decode(""),key);
        routeBuilder.go(context);
    }

    public static void openPageWithThreeArgs(Context context,int statu,int uid, int key) {
        RouteBuilder routeBuilder = Router.getInstance().match(com.pelvirix.StringHelper.decode(
                ""));//跳转某页面
        routeBuilder.withInt(com.pelvirix.StringHelper.decode(""),statu);
        routeBuilder.withInt(com.pelvirix.StringHelper.decode(""),uid);
        routeBuilder.withInt(com.pelvirix.StringHelper.decode(""),key);
        routeBuilder.go(context);
    }

    public static void openPageWithPageId(Context context,int statu,int uid,
            stats.event.report.constant.EventName key) {
        RouteBuilder routeBuilder = Router.getInstance().match(com.pelvirix.StringHelper.decode(
                ""));//跳转某页面
        routeBuilder.withInt(com.pelvirix.StringHelper.decode(""),statu);
        // The second extra is always the constant 2, not a parameter; only statu, the page id
        // taken from key and uid change from call to call.
        routeBuilder.withInt(com.pelvirix.StringHelper.decode(""),2);
        // key must be non-null, since getPageId is called on it directly.
        routeBuilder.withInt(com.pelvirix.StringHelper.decode(""),key.getPageId());
        routeBuilder.withInt(com.pelvirix.StringHelper.decode(""),uid);
        routeBuilder.go(context);
    }

    public static void openUserDetail(Context context,String userId) {
        RouteBuilder routeBuilder = Router.getInstance().match(com.pelvirix.StringHelper.decode(""));
        //跳转用户详情页
        routeBuilder.withString(com.pelvirix.StringHelper.decode(""),userId);
        routeBuilder.go(context);
    }

    public static void openUrl(Context context,String key) {
        RouteBuilder routeBuilder = Router.getInstance().match(com.pelvirix.StringHelper.decode(""));
        //跳转某页面
        routeBuilder.withString(com.pelvirix.StringHelper.decode(""),key);
        routeBuilder.go(context);
    }

}
