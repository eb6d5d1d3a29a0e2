/*
 * Static helpers, one per login-flow screen, that build the screen's Intent with any extras and
 * start it through start.
 */
package com.torrivia.loginmodule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelvirix.MainActivity;
import com.torrivia.loginmodule.bean.LoginAccountListRespBean;
import com.torrivia.loginmodule.business.environmentswitch.view.EnvironmentSwitchActivity;
import com.torrivia.loginmodule.business.guestaccount.SelectGuestAccountActivity;
import com.torrivia.loginmodule.business.mobilelogin.MobileLoginActivity;
import com.torrivia.loginmodule.business.selectlogintype.view.SelectLoginTypeActivity;
import com.torrivia.loginmodule.business.sexchoose.SexChooseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录模块的页面跳转
 */
public class LoginNavigator {

    /**
     * 选择登录方式
     */
    public static void openLogin(Context context) {
        start(context, new Intent(context, SelectLoginTypeActivity.class));
    }

    /**
     * 手机号验证码登录（一键登录不可用时）
     */
    public static void openFallbackLogin(Context context) {
        Intent intent = new Intent(context, MobileLoginActivity.class);
        // The show-back flag is the only difference from opening MobileLoginActivity directly.
        intent.putExtra(MobileLoginActivity.KEY_SHOW_BACK, true);
        start(context, intent);
    }

    /**
     * 首页
     */
    public static void openMain(Context context) {
        start(context, new Intent(context, MainActivity.class));
    }

    /**
     * 完善资料（性别、昵称、头像）
     */
    public static void openPerfectInfo(Context context) {
        start(context, new Intent(context, SexChooseActivity.class));
    }

    /**
     * 完善资料，带上三方账号的昵称和头像
     */
    public static void openPerfectInfo(Context context, String nickname, String avatar) {
        Intent intent = new Intent(context, SexChooseActivity.class);
        intent.putExtra(SexChooseActivity.EXTRA_NICKNAME, nickname);
        intent.putExtra(SexChooseActivity.EXTRA_AVATAR, avatar);
        start(context, intent);
    }

    /**
     * 选择要登录的账号
     */
    public static void openAccountList(Context context, List<LoginAccountListRespBean.UserListEntity> accountList) {
        Intent intent = new Intent(context, SelectGuestAccountActivity.class);
        // The list is copied into an ArrayList, which the Intent can carry as Serializable; a null
        // list stays null.
        intent.putExtra(SelectGuestAccountActivity.EXTRA_ACCOUNT_LIST, accountList == null
                ? null : new ArrayList<>(accountList));
        start(context, intent);
    }

    /**
     * 切换服务器环境（调试）
     */
    public static void openServerSwitch(Context context) {
        start(context, new Intent(context, EnvironmentSwitchActivity.class));
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-Activity context (application, service) needs NEW_TASK
        // or the platform refuses it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
