/*
 * Static helpers that open screens in one of two ways: building an explicit Intent for a known
 * Activity class, or matching a route through the shared Router and navigating with parameters.
 * Every extra key and route name comes from StringHelper.decode, so the sending helper and the
 * receiving screen must agree on those keys. None of the methods keeps state; each call builds a
 * new request and fires it at once.
 */
package com.dranonor.agora;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dranonor.agora.business.pet.KeepingPetsActivity;
import com.dranonor.agora.business.wish.fillwishinfo.FillAnchorWishInfoActivity;
import com.dranonor.agora.business.wish.wishjoinway.AnchorWishJoinWayActivity;
import com.dranonor.agora.dialog.liveuserinfo.LiveRoomWebviewDialog;
import com.dranonor.agora.dialog.liveuserinfo.SmallWebviewActivity;
import com.pelvirix.StringHelper;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;

public class AppNavigator {
    /**
     * The Intent goes to context.startActivity without FLAG_ACTIVITY_NEW_TASK, and Android needs
     * that flag when the context is not an Activity, so the context should be an Activity.
     */
    public static void openKeepingPets(Context context, String value) {
        Intent intent = new Intent(context, KeepingPetsActivity.class);
        intent.putExtra(StringHelper.decode(""), value);
        context.startActivity(intent);
    }

    /**
     * Adds the url and a second extra whose value is fixed by decode instead of coming from the
     * caller.
     */
    public static void openLiveRoomWebview(Context context, String url) {
        Intent intent = new Intent(context, LiveRoomWebviewDialog.class);
        intent.putExtra(StringHelper.decode(""), url);
        intent.putExtra(StringHelper.decode(""), StringHelper.decode(""));
        context.startActivity(intent);
    }

    public static void openLiveRoomWebviewWithTitle(Context context, String url, String title) {
        Intent intent = new Intent(context, LiveRoomWebviewDialog.class);
        intent.putExtra(StringHelper.decode(""), url);
        intent.putExtra(StringHelper.decode(""), title);
        context.startActivity(intent);
    }

    public static void openSmallWebview(Context context, String url) {
        Intent intent = new Intent(context, SmallWebviewActivity.class);
        intent.putExtra(StringHelper.decode(""), url);
        context.startActivity(intent);
    }

    /**
     * The request code is the type itself, so the caller's onActivityResult can tell which screen
     * returned; for example, type 3 comes back with request code 3 from the join-way screen. A
     * negative type would make Android return no result. The type is also sent as an extra.
     */
    public static void openWishInfoForResult(Activity activity, int type, String value) {
        Intent intent;
        // Type 3 opens the join-way screen; every other type opens the wish info form.
        if (type == 3) {
            intent = new Intent(activity, AnchorWishJoinWayActivity.class);
        } else {
            intent = new Intent(activity, FillAnchorWishInfoActivity.class);
        }
        intent.putExtra(StringHelper.decode(""), type);
        intent.putExtra(StringHelper.decode(""), value);
        activity.startActivityForResult(intent, type);
    }

    public static void openRouteWithValueA(Context context, String value) {
        RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
        builder.addParam(StringHelper.decode(""), value);
        builder.navigate(context);
    }

    public static void openRouteRoot(Context context) {
        Router.getInstance().match(StringHelper.decode("")).navigate(context);
    }

    public static void openRouteWithValueB(Context context, String value) {
        RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
        builder.addParam(StringHelper.decode(""), value);
        builder.navigate(context);
    }

    public static void openRouteWithValueC(Context context, String value) {
        RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
        builder.addParam(StringHelper.decode(""), value);
        builder.navigate(context);
    }

    public static void openRouteWithValueD(Context context, String value) {
        RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
        builder.addParam(StringHelper.decode(""), value);
        builder.navigate(context);
    }

    public static void openRouteWithValueE(Context context, String value) {
        RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
        builder.addParam(StringHelper.decode(""), value);
        builder.navigate(context);
    }

    /**
     * Adds first and then second as int parameters, in that order.
     */
    public static void openRouteWithTwoInts(Context context, int first, int second) {
        RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
        builder.addParam(StringHelper.decode(""), first);
        builder.addParam(StringHelper.decode(""), second);
        builder.navigate(context);
    }

    public static void openRouteHome(Context context) {
        Router.getInstance().match(StringHelper.decode("")).navigate(context);
    }

    /**
     * The boolean parameter is always true here, while openRouteWithBooleanFirst lets the caller
     * choose it and adds it before the string.
     */
    public static void openRouteWithBoolean(Context context, String value) {
        RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
        builder.addParam(StringHelper.decode(""), value);
        builder.addParam(StringHelper.decode(""), true);
        builder.navigate(context);
    }

    public static void openRouteWithBooleanFirst(Context context, String value, boolean flag) {
        RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
        builder.addParam(StringHelper.decode(""), flag);
        builder.addParam(StringHelper.decode(""), value);
        builder.navigate(context);
    }

    /**
     * The record id goes in through withString rather than addParam. FLAG_ACTIVITY_CLEAR_TOP makes
     * Android close the activities above an existing instance of the target in the task instead of
     * stacking a new copy on top.
     */
    public static void openLiveRoom(Context context, String recordId) {
        RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
        builder.withString(StringHelper.decode(""), recordId);
        builder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        builder.navigate(context);
    }
    // ---- route jumps the callers name that this file lacked; their route names are not in the tree
    // (hidden like the ones above), so they lead where Router.match("") leads ----

    public static void openChat(Context context, String accid) {
        // Delegates to openRouteWithValue, so the chat account id goes out under the same route
        // and key as the user ids in the helpers that follow.
        openRouteWithValue(context, accid);
    }

    public static void openUserPage(Context context, String uid) {
        openRouteWithValue(context, uid);
    }

    public static void openUserCenter(Context context, String uid) {
        openRouteWithValue(context, uid);
    }

    public static void openUserProfile(Context context, String uid) {
        openRouteWithValue(context, uid);
    }

    public static void openUserActionPage(Context context, String uid) {
        openRouteWithValue(context, uid);
    }

    /**
     * anchorId goes out as a string parameter and refresh as a boolean on one route.
     */
    public static void openFansClub(Context context, String anchorId, boolean refresh) {
        RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
        builder.addParam(StringHelper.decode(""), anchorId);
        builder.addParam(StringHelper.decode(""), refresh);
        builder.navigate(context);
    }

    /**
     * originType becomes the first int parameter and tab the second.
     */
    public static void openRecharge(Context context, int originType, int tab) {
        openRouteWithTwoInts(context, originType, tab);
    }

    public static void showFirstRecharge(Context context) {
        Router.getInstance().match(StringHelper.decode("")).navigate(context);
    }

    /**
     * Shared body for the single-string helpers above: it matches the route, adds the value under
     * one key, then navigates, in that order.
     */
    private static void openRouteWithValue(Context context, String value) {
        RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
        builder.addParam(StringHelper.decode(""), value);
        builder.navigate(context);
    }
}
