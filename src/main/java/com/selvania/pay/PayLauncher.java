/*
 * Starts a screen through the router: each launch overload matches a route, attaches extras to the
 * returned RouteBuilder, and calls navigate last, after every extra is set.
 */
package com.selvania.pay;

import android.content.Context;

import com.pelvirix.StringHelper;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;

public class PayLauncher {


    /**
     * 通过路由跳转页面
     */
    public static void launch(Context context) {
        RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
        routeBuilder.withString(StringHelper.decode(""), StringHelper.decode(""));
        routeBuilder.navigate(context);
    }

    /**
     * Passes the caller's flag and isFirst as int extras, where the one-argument overload adds a
     * single string extra instead.
     */
    public static void launch(Context context, int flag, int isFirst) {
        RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
        routeBuilder.withInt(StringHelper.decode(""), flag);
        routeBuilder.withInt(StringHelper.decode(""), isFirst);
        routeBuilder.navigate(context);
    }


}
