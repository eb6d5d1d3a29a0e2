/*
 * Starts discover-module screens in two ways: by building explicit Intents for activities in this
 * module, or by asking the Router singleton to match a path and then starting the returned
 * RouteBuilder with extras. Every path and extra key comes from StringHelper.decode, so a
 * receiving screen must read its extras under the same decoded keys. The methods are static and
 * keep no state.
 */
package com.tordevik.discovermodule;

import android.content.Context;
import android.content.Intent;

import com.pelvirix.StringHelper;
import com.tordevik.discovermodule.discover.child.DynamicListImageShowActivity;
import com.tordevik.discovermodule.discover.child.VideoShowActivity;
import com.tordevik.discovermodule.discover.child.publish.PublicMySmallVideoActivity;
import com.tordevik.discovermodule.discover.child.publish.PublicMyTrendActivity;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.model.GetUserDynamicDataRespBean;
import com.pelvora.usermanager.model.RecommendVideo;
import com.pelvora.usermanager.constant.OriginType;

import java.util.ArrayList;

public class DiscoverRouter {
    public static void openRoute(Context context) {
        Router.getInstance().match(StringHelper.decode("")).start(context);
    }

    /**
     * DynamicListFragment calls this with (position, 0, dynamicId) for a tap on the item image and
     * with (0, 1, dynamicId) for the pop button, so fromIndex is 0 or 1 depending on which control
     * was tapped.
     */
    public static void openDynamicListImage(Context context,int position , int fromIndex,int dynamicId) {
        Intent intent = new Intent(context, DynamicListImageShowActivity.class);
        intent.putExtra(StringHelper.decode(""),position);
        intent.putExtra(StringHelper.decode(""),fromIndex);
        intent.putExtra(StringHelper.decode(""),dynamicId);
        // Android needs an activity context here, or a new-task flag, which is not added, so
        // callers pass an activity.
        context.startActivity(intent);
    }

    public static void openRouteAlt(Context context) {
        Router.getInstance().match(StringHelper.decode(""))
                .start(context);
    }

    public static void openRouteWithString(Context context,String value) {
        RouteBuilder provider = Router.getInstance().match(StringHelper.decode(""));
        provider.withString(StringHelper.decode(""),value);
        provider.start(context);
    }

    /**
     * The ArrayList parameter matches the type returned by GetRecommendVideoRespBean.getLists, so
     * that result can be passed straight in; position and fromMore go in as ints beside the list.
     */
    public static void openRouteVideoList(Context context,ArrayList<RecommendVideo> data,int position , int fromMore) {
        RouteBuilder provider = Router.getInstance().match(StringHelper.decode(""));
        provider.withInt(StringHelper.decode(""),position);
        provider.withInt(StringHelper.decode(""),fromMore);
        provider.withList(StringHelper.decode(""),data);
        provider.start(context);
    }

    public static void openRouteIntPair(Context context, int value , int fromMore) {
        RouteBuilder provider = Router.getInstance().match(StringHelper.decode(""));
        provider.withInt(StringHelper.decode(""),value);
        provider.withInt(StringHelper.decode(""),fromMore);
        provider.start(context);
    }

    /**
     * data goes through Intent.putExtra, so its type must fit one of that method's overloads, such
     * as Serializable or Parcelable; DynamicListFragment passes fromMore 0 for an image tap and 1
     * for the pop button.
     */
    public static void openVideoShow(Context context,GetUserDynamicDataRespBean.UserDynamicData data,int fromMore) {
        Intent intent = new Intent(context, VideoShowActivity.class);
        intent.putExtra(StringHelper.decode(""),data);
        intent.putExtra(StringHelper.decode(""),fromMore);
        context.startActivity(intent);
    }

    public static void openRouteByName(Context context, String type) {
        RouteBuilder provider = Router.getInstance().match(StringHelper.decode(""));
        provider.withString(StringHelper.decode(""),type);
        provider.start(context);
    }

    public static void openRouteIntPairAlt(Context context, int value , int fromMore) {
        RouteBuilder provider = Router.getInstance().match(StringHelper.decode(""));
        provider.withInt(StringHelper.decode(""),value);
        provider.withInt(StringHelper.decode(""),fromMore);
        provider.start(context);
    }

    /**
     * originType must be non-null because its getType string is read here; state travels as an int
     * beside it.
     */
    public static void openRouteByType(Context context,OriginType originType,int state) {
        RouteBuilder provider = Router.getInstance().match(StringHelper.decode(""));
        provider.withString(StringHelper.decode(""),originType.getType());
        provider.withInt(StringHelper.decode(""),state);
        provider.start(context);
    }

    public static void openRouteDefault(Context context) {
        RouteBuilder provider = Router.getInstance().match(StringHelper.decode(""));
        provider.start(context);
    }

    /**
     * 发布动态（图片或视频）
     */
    public static void openRouteHome(Context context) {
        context.startActivity(new Intent(context, PublicMyTrendActivity.class));
    }

    /**
     * 发布小视频（定价）
     */
    public static void openRouteProfile(Context context) {
        context.startActivity(new Intent(context, PublicMySmallVideoActivity.class));
    }
}
