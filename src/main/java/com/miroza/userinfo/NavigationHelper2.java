/*
 * Static launch helpers for the user-info screens. Each method either builds an explicit Intent
 * for one Activity class, puts its arguments in as extras and starts it, or asks the Router
 * singleton to match a route, attaches its arguments to the returned RouteBuilder and calls
 * navigate. Every extra and route key comes from a StringHelper.decode call rather than a literal.
 * No state is kept between calls, and each call starts one screen. Four methods take an Activity
 * and start it for a result with request code 1, and several public methods only forward to
 * another helper.
 */
package com.miroza.userinfo;

import android.content.Context;
import android.content.Intent;

import com.dranono.router.RouteBuilder;
import com.dranono.router.Router;
import com.pelvirix.StringHelper;
import com.pelvora.usermanager.constant.OriginType;
import com.pelvora.usermanager.model.GetUserDynamicDataRespBean;
import com.miroza.userinfo.business.about.SettingAboutActivity;
import com.miroza.userinfo.business.authentication.AuthImage6UpdateActivity;
import com.miroza.userinfo.business.authentication.AuthTypeActivity;
import com.miroza.userinfo.business.authentication.AuthUpdateVideoActivity;
import com.miroza.userinfo.business.black.view.IdBlacklistActivity;
import com.miroza.userinfo.business.chat.ChatWithCustomerActivity;
import com.miroza.userinfo.business.child.backpack.BackpackActivity;
import com.miroza.userinfo.business.child.callhistory.MyCallActivity;
import com.miroza.userinfo.business.child.callhistory.usercalllist.CallListsRecordActivity;
import com.miroza.userinfo.business.child.coupon.CouponActivity;
import com.miroza.userinfo.business.child.editmydata.EditMyDataActivity;
import com.miroza.userinfo.business.level.MyLevelActivity;
import com.miroza.userinfo.business.manage.HideSettingActivity;
import com.miroza.userinfo.business.mypacket.MyPacketActivity;
import com.miroza.userinfo.business.mypacket.child.mili.MiLiIncomeDetailActivity;
import com.miroza.userinfo.business.setting.SettingActivity;
import com.miroza.userinfo.business.youngpeople.view.OpenYoungPeopleActivity;
import com.miroza.userinfo.constant.ChannelType;
import com.miroza.userinfo.mine.UserLevelInfo;

import page.source.data.model.PageSource;

public class NavigationHelper2 {
    /**
     * Starts SettingActivity from the given Context. No Intent built in this class sets
     * FLAG_ACTIVITY_NEW_TASK, so callers of the startActivity-based methods should pass an
     * Activity, because Android refuses such starts from a non-Activity Context.
     */
    public static void openSettingPage(Context context) {
       context.startActivity(new Intent(context, SettingActivity.class));
   }

    public static void openEditMyDataPage(Context context) {
         context.startActivity(new Intent(context, EditMyDataActivity.class));
   }

    public static void openHideSettingPage(Context context) {
         context.startActivity(new Intent(context, HideSettingActivity.class));
   }

    /**
     * The route lookup, the single string argument and the launch happen in that order on one
     * RouteBuilder. Nothing is checked, so if match returned null the withString call would throw
     * NullPointerException.
     */
    public static void openRouterPath(Context context, String value) {
        RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
        builder.withString(StringHelper.decode(""), value);
        builder.navigate(context);
    }

    public static void openYoungPeoplePage(Context context) {
        context.startActivity(new Intent(context, OpenYoungPeopleActivity.class));
    }

    public static void openBackpackPage(Context context) {
        context.startActivity(new Intent(context, BackpackActivity.class));
    }

    /**
     * type travels as an int extra, so the receiving Activity must read it with getIntExtra. A
     * read with a getter for another type falls back to its default value.
     */
    public static void openCouponPage(Context context, int type) {
        Intent intent = new Intent(context, CouponActivity.class);
        intent.putExtra(StringHelper.decode(""), type);
        context.startActivity(intent);
    }

    /**
     * The ChannelType value goes in through whichever Intent.putExtra overload its type matches,
     * so the receiver must read it back with the matching getter.
     */
    public static void openMiLiIncomeDetailPage(Context context, ChannelType channelType) {
        Intent intent = new Intent(context, MiLiIncomeDetailActivity.class);
        intent.putExtra(StringHelper.decode(""), channelType);
        context.startActivity(intent);
    }

    /**
     * The route is matched before originType.getType() is read, so a null originType throws
     * NullPointerException after the match but before navigate runs. index is added as the second
     * int.
     */
    public static void routeWithUserTypeAndIndex(Context context, OriginType originType, int index) {
        RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
        builder.withInt(StringHelper.decode(""), originType.getType());
        builder.withInt(StringHelper.decode(""), index);
        builder.navigate(context);
    }

    public static void openIdBlacklistPage(Context context) {
        context.startActivity(new Intent(context, IdBlacklistActivity.class));
    }

    public static void openMyPacketPage(Context context) {
        context.startActivity(new Intent(context, MyPacketActivity.class));
    }

    public static void openAboutPage(Context context) {
        context.startActivity(new Intent(context, SettingAboutActivity.class));
    }

    public static void openFeedbackPage(Context context) {
        context.startActivity(new Intent(context, com.miroza.userinfo.business.feedback.FeedbackActivity.class));
    }

    /**
     * Carries a single String extra. A null extra is accepted by putExtra and stored as a null
     * value.
     */
    public static void openAuthenticationPage(Context context, String extra) {
        Intent intent = new Intent(context, com.miroza.userinfo.business.authentication.AuthenticationActivity.class);
        intent.putExtra(StringHelper.decode(""), extra);
        context.startActivity(intent);
    }

    public static void openCommitListPage(Context context, String extra) {
        Intent intent = new Intent(context, com.miroza.userinfo.business.personal.commit.CommitListActivity.class);
        intent.putExtra(StringHelper.decode(""), extra);
        context.startActivity(intent);
    }

    public static void openPhoneBindingPage(Context context, String extra) {
        Intent intent = new Intent(context, com.miroza.userinfo.business.phonebind.PhoneBindingActivity.class);
        intent.putExtra(StringHelper.decode(""), extra);
        context.startActivity(intent);
    }

    /**
     * Follows the same steps as openRouterPath: one matched route, one string value, then
     * navigate.
     */
    public static void routeWithSingleStringAlt(Context context, String value) {
        RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
        builder.withString(StringHelper.decode(""), value);
        builder.navigate(context);
    }

    public static void openReportPage(Context context, String extra) {
        Intent intent = new Intent(context, com.miroza.userinfo.business.personal.complaint.ReportActivity.class);
        intent.putExtra(StringHelper.decode(""), extra);
        context.startActivity(intent);
    }

    public static void openContributionListPage(Context context, String extra) {
        Intent intent = new Intent(context, com.miroza.userinfo.business.contribution.view.ContributionListActivity.class);
        intent.putExtra(StringHelper.decode(""), extra);
        context.startActivity(intent);
    }

    public static void openAuthLivePage(Context context, String extra) {
        Intent intent = new Intent(context, com.miroza.userinfo.business.authentication.AuthLiveActivity.class);
        intent.putExtra(StringHelper.decode(""), extra);
        context.startActivity(intent);
    }

    /**
     * A type of 4 selects TrackActivity, and the number is not put in that Intent. Any other
     * value, for example 2, opens CheckFriendActivity with the number stored as an int extra.
     */
    public static void openTrackOrCheckFriendPage(Context context, int type) {
        Intent intent;
        if (type == 4) {
            intent = new Intent(context, com.miroza.userinfo.business.child.checkfriend.TrackActivity.class);
        } else {
            intent = new Intent(context, com.miroza.userinfo.business.child.checkfriend.CheckFriendActivity.class);
            intent.putExtra(StringHelper.decode(""), type);
        }
        context.startActivity(intent);
    }

    /**
     * Navigates to the matched route with no arguments attached.
     */
    public static void openRouterRoot(Context context) {
        Router.getInstance().match(StringHelper.decode("")).navigate(context);
    }

    public static void openMyCallPage(Context context) {
        context.startActivity(new Intent(context, MyCallActivity.class));
    }

    public static void openAuthSelectTypePage(Context context, String extra) {
        Intent intent = new Intent(context, com.miroza.userinfo.business.authentication.AuthSelectTypeActivity.class);
        intent.putExtra(StringHelper.decode(""), extra);
        context.startActivity(intent);
    }

    public static void openCallListsRecordPage(Context context) {
        context.startActivity(new Intent(context, CallListsRecordActivity.class));
    }

    /**
     * Follows the same sequence as routeWithUserTypeAndIndex: the int from originType.getType()
     * goes first, then the caller's second int.
     */
    public static void routeWithUserTypeIndex(Context context, OriginType originType, int index) {
        RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
        builder.withInt(StringHelper.decode(""), originType.getType());
        builder.withInt(StringHelper.decode(""), index);
        builder.navigate(context);
    }

    /**
     * Adds the origin type's int before code. A null originType throws NullPointerException before
     * navigate is reached.
     */
    public static void routeWithUserTypeCode(Context context, OriginType originType, int code) {
        RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
        builder.withInt(StringHelper.decode(""), originType.getType());
        builder.withInt(StringHelper.decode(""), code);
        builder.navigate(context);
    }

    public static void openChatWithCustomerPage(Context context) {
        context.startActivity(new Intent(context, ChatWithCustomerActivity.class));
    }

    /**
     * userLevelInfo is attached through the Intent.putExtra overload its type fits. A null
     * argument is stored as a null extra rather than rejected.
     */
    public static void openMyLevelPage(Context context, UserLevelInfo userLevelInfo) {
        Intent intent = new Intent(context, MyLevelActivity.class);
        intent.putExtra(StringHelper.decode(""), userLevelInfo);
        context.startActivity(intent);
    }

    /**
     * Starts for a result with request code 1. startAuthUpdatePage, startAuthTypePage and
     * startAuthUpdateVideoPage use the same code, so onActivityResult in the calling Activity
     * cannot tell these four apart by request code alone.
     */
    public static void startAuthImage6UpdatePage(android.app.Activity activity, String imagePath) {
        Intent intent = new Intent(activity, AuthImage6UpdateActivity.class);
        intent.putExtra(StringHelper.decode(""), imagePath);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Every getter is read before the route is matched, so a null updateAppInfoRespBean throws
     * NullPointerException before any navigation starts.
     */
    public static void routeWithUpdateAppInfo(Context context, com.mivatia.base.bean.UpdateAppInfoRespBean updateAppInfoRespBean) {
        String newVersion = updateAppInfoRespBean.getNewVersion();
        String apkFileUrl = updateAppInfoRespBean.getApkFileUrl();
        // The type and the force flag are turned into strings so that all six values go through
        // withString. For example, a type of 1 becomes "1" and forceUpdate true becomes "true", so
        // the receiver must parse them back.
        String type = String.valueOf(updateAppInfoRespBean.getType());
        String updateLog = updateAppInfoRespBean.getUpdateLog();
        String md5Code = updateAppInfoRespBean.getMd5_code();
        boolean forceUpdate = updateAppInfoRespBean.isForceUpdate();
        RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
        builder.withString(StringHelper.decode(""), newVersion);
        builder.withString(StringHelper.decode(""), apkFileUrl);
        builder.withString(StringHelper.decode(""), type);
        builder.withString(StringHelper.decode(""), updateLog);
        builder.withString(StringHelper.decode(""), md5Code);
        builder.withString(StringHelper.decode(""), String.valueOf(forceUpdate));
        builder.navigate(context);
    }

    /**
     * extra is stored as a String extra and type as an int extra, in that order. The receiver
     * needs the matching getters.
     */
    public static void openInputWXOrQQPage(Context context, String extra, int type) {
        Intent intent = new Intent(context, com.miroza.userinfo.business.input.InputWXOrQQActivity.class);
        intent.putExtra(StringHelper.decode(""), extra);
        intent.putExtra(StringHelper.decode(""), type);
        context.startActivity(intent);
    }

    /**
     * Three String extras are put in the order mobile, WeChat code, QQ code, and any of them may
     * be null.
     */
    public static void openAccountSafePage(Context context, String mobile, String weixinCode, String qqCode) {
        Intent intent = new Intent(context, com.miroza.userinfo.business.unreg.AccountSafeActivity.class);
        intent.putExtra(StringHelper.decode(""), mobile);
        intent.putExtra(StringHelper.decode(""), weixinCode);
        intent.putExtra(StringHelper.decode(""), qqCode);
        context.startActivity(intent);
    }

    public static void openAccountUnRegDetailPage(Context context) {
        context.startActivity(new Intent(context, com.miroza.userinfo.business.unreg.AccountUnRegDetailActivity.class));
    }

    /**
     * key1 and key2 are values, not keys. Each is passed as the value of its own withString call,
     * key1 first.
     */
    public static void routeWithTwoStrings(Context context, String key1, String key2) {
        RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
        builder.withString(StringHelper.decode(""), key1);
        builder.withString(StringHelper.decode(""), key2);
        builder.navigate(context);
    }

    /**
     * type is put as an int before extra as a String. startAuthUpdatePage uses the same pair of
     * extras but starts its screen for a result.
     */
    public static void openYoungPeoplePasswordPage(Context context, int type, String extra) {
        Intent intent = new Intent(context, com.miroza.userinfo.business.youngpeople.view.YoungPeoplePasswordActivity.class);
        intent.putExtra(StringHelper.decode(""), type);
        intent.putExtra(StringHelper.decode(""), extra);
        context.startActivity(intent);
    }

    /**
     * type is an int extra and extra a String. The result comes back to activity under request
     * code 1.
     */
    public static void startAuthUpdatePage(android.app.Activity activity, int type, String extra) {
        Intent intent = new Intent(activity, com.miroza.userinfo.business.authentication.AuthUpdateActivity.class);
        intent.putExtra(StringHelper.decode(""), type);
        intent.putExtra(StringHelper.decode(""), extra);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Takes no extras. The result returns to activity with request code 1.
     */
    public static void startAuthTypePage(android.app.Activity activity) {
        activity.startActivityForResult(new Intent(activity, AuthTypeActivity.class), 1);
    }

    /**
     * videoPath is the only extra. The result comes back with request code 1.
     */
    public static void startAuthUpdateVideoPage(android.app.Activity activity, String videoPath) {
        Intent intent = new Intent(activity, AuthUpdateVideoActivity.class);
        intent.putExtra(StringHelper.decode(""), videoPath);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Adds four ints in this order: pageId, the fixed number 2, the id read from pageType, and
     * pkId. pageType.getPageId() throws NullPointerException when pageType is null.
     */
    public static void routeWithPageIdAndInts(Context context, int pageId, int pkId, PageSource pageType) {
        RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
        builder.withInt(StringHelper.decode(""), pageId);
        builder.withInt(StringHelper.decode(""), 2);
        builder.withInt(StringHelper.decode(""), pageType.getPageId());
        builder.withInt(StringHelper.decode(""), pkId);
        builder.navigate(context);
    }

    public static void routeWithSingleString(Context context, String value) {
        RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
        builder.withString(StringHelper.decode(""), value);
        builder.navigate(context);
    }

    /**
     * Adds first, second and third as ints in argument order, then navigates.
     */
    public static void routeWithThreeInts(Context context, int first, int second, int third) {
        RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
        builder.withInt(StringHelper.decode(""), first);
        builder.withInt(StringHelper.decode(""), second);
        builder.withInt(StringHelper.decode(""), third);
        builder.navigate(context);
    }

    /**
     * index goes in as an int, then dynamicData as an object through withObject.
     */
    public static void routeWithDynamicData(Context context, GetUserDynamicDataRespBean.UserDynamicData dynamicData, int index) {
        RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
        builder.withInt(StringHelper.decode(""), index);
        builder.withObject(StringHelper.decode(""), dynamicData);
        builder.navigate(context);
    }

    /**
     * Adds value1 then value2 as ints before navigating.
     */
    public static void routeWithTwoInts(Context context, int value1, int value2) {
        RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
        builder.withInt(StringHelper.decode(""), value1);
        builder.withInt(StringHelper.decode(""), value2);
        builder.navigate(context);
    }

    /**
     * userId is the only extra. openUserDetail, openUserInfoPage, openUserDetailPage and
     * openUserPage all forward here, so changing this method changes all five entry points.
     */
    public static void openPersonalPage(Context context, String userId) {
        Intent intent = new Intent(context, com.miroza.userinfo.business.personalcenter.view.PersonalCenterActivity.class);
        intent.putExtra(StringHelper.decode(""), userId);
        context.startActivity(intent);
    }

    public static void openUserDetail(Context context, String userId) {
        openPersonalPage(context, userId);
    }

    public static void openUserInfoPage(Context context, String userId) {
        openPersonalPage(context, userId);
    }

    public static void openUserDetailPage(Context context, String userId) {
        openPersonalPage(context, userId);
    }

    public static void openUserPage(Context context, String userId) {
        openPersonalPage(context, userId);
    }

    /**
     * Forwards to openYoungPeoplePasswordPage with type and extra unchanged and in the same order,
     * so it opens that screen and no other.
     */
    public static void navigate(Context context, int type, String extra) {
        openYoungPeoplePasswordPage(context, type, extra);
    }
}
