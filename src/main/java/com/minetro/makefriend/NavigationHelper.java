/*
 * Opens app screens from any Context. The search screen starts by an explicit Intent, and every
 * other method goes through the shared Router singleton. Each routed method runs the same
 * sequence: match() picks a route by a decoded key, each with() adds one keyed value to the
 * builder, and go(context) launches last, so it carries everything added before it.
 */
package com.minetro.makefriend;

import android.content.Context;
import android.content.Intent;

import com.pelvirix.StringHelper;
import com.minetro.makefriend.business.search.SearchActivity;
import com.dranono.router.RouteBuilder;
import com.dranono.router.Router;
import com.pelvora.usermanager.model.GetUserDynamicDataRespBean;

public class NavigationHelper {
    /**
     * 跳转到搜索页
     */
    public static void toSearchActivity(Context activity) {
        // The Context is used both to resolve the target class and to start it.
        Intent intent = new Intent(activity, SearchActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 跳转到个人中心
     */
    public static void toPersonalCenter(Context context, String userID) {
        // The decoded key passed to match() selects the destination. The key given to with() names
        // the extra under which userID travels, and go() must come after every with() or the value
        // is not sent.
        RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
        routeBuilder.with(StringHelper.decode(""), userID);
        routeBuilder.go(context);
    }

    /**
     * 发起P2P会话
     */
    public static void startP2PSession(Context context, String userID) {
        // Same match, with, go sequence as toPersonalCenter, with its own decoded keys, so only
        // the route reached differs.
        RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
        routeBuilder.with(StringHelper.decode(""), userID);
        routeBuilder.go(context);
    }

    /**
     * 图片展示
     */
    public static void toDynamicImageShow(Context context, int position, int totalCount, int userType) {
        // Three int extras are attached one by one under separate decoded keys before the single
        // go() call. Changing a key or dropping a with() changes what the target receives.
        RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
        routeBuilder.with(StringHelper.decode(""), position);
        routeBuilder.with(StringHelper.decode(""), totalCount);
        routeBuilder.with(StringHelper.decode(""), userType);
        routeBuilder.go(context);
    }

    /**
     * 跳转到用户中心
     */
    public static void toUserCenterHome(Context context, String id) {
        RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
        routeBuilder.with(StringHelper.decode(""), id);
        routeBuilder.go(context);
    }

    public static void toMiZuVip(Context context) {
        // Both values are fixed, 1 and 0, not taken from the caller, so every call opens the
        // target with the same settings.
        RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
        routeBuilder.with(StringHelper.decode(""), 1);
        routeBuilder.with(StringHelper.decode(""), 0);
        routeBuilder.go(context);
    }

    /**
     * 跳转到视频展示页
     */
    public static void toVideoShow(Context context, GetUserDynamicDataRespBean.UserDynamicData data, int showIndex) {
        RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
        // The whole data object goes in as an extra next to the int showIndex.
        routeBuilder.with(StringHelper.decode(""), data);
        routeBuilder.with(StringHelper.decode(""), showIndex);
        routeBuilder.go(context);
    }

}
