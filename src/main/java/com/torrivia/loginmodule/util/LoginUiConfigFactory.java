/*
 * Builds the page config for the NetEase quick-login library. It sets fixed colors, sizes and
 * offsets for the navigation bar, logo, masked number, login button, privacy line, protocol page
 * and slogan. It also adds a custom tip TextView whose taps go to a listener the caller supplies.
 * The privacy checkbox's starting state depends on whether the app reports itself as the office
 * app.
 */
package com.torrivia.loginmodule.util;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdedex.tool.DeviceUtils;
import com.pelvirix.StringHelper;
import com.mivatia.base.YRBaseBizAppLike;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.utils.LoginUiHelper;

public class LoginUiConfigFactory {
    private final static String tipText = StringHelper.decode("");
    private final static String logoIconName = StringHelper.decode("");
    private final static String loginButtonBackground = StringHelper.decode("");
    private final static String loginButtonText = StringHelper.decode("");
    private final static String privacyTextStart = StringHelper.decode("");
    private final static String protocolPageTitle = StringHelper.decode("");

    /**
     * Callback for taps on the custom tip view; buildConfig accepts null in its place.
     */
    public interface ConfigClickListener {
        void onTipClick();
    }

    /**
     * Creates a new tip TextView on each call, so each returned config has its own view. The
     * context is used for dp conversion, the view and the final build.
     */
    public static UnifyUiConfig
    buildConfig(Context context, final ConfigClickListener listener) {
        // A base unit of 5dp in pixels. With it the tip's padding works out to 10dp left, 5dp top,
        // 10dp right and 10dp bottom.
        int padding = DeviceUtils.dpToPx(context, 5.0F);
        //底部提示文字
        TextView tip = new TextView(context);
        tip.setText(tipText);
        // Opaque grey, the same value used for the privacy and slogan text.
        tip.setTextColor(0xFF999999);
        tip.setPadding(padding * 2, padding, padding * 2, padding * 2);
        // Given in sp, so it scales with the user's font-size setting.
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A top margin of 276dp, centered horizontally. These RelativeLayout rules only apply if
        // the tip's host container is a RelativeLayout.
        params.setMargins(0, DeviceUtils.dpToPx(context, 276.0F), 0, 0);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tip.setLayoutParams(params);
        boolean isYb = YRBaseBizAppLike.getInstance().isOfficeApp();
        // Inverted flag: the privacy checkbox starts checked for every app except the office app,
        // where it starts unchecked.
        boolean checkState = !isYb;
        // The offsets and sizes below are plain numbers that the quick-login library interprets.
        // The privacy end text is empty, so only the start text is customized.
        return new UnifyUiConfig.Builder()
                //1、导航栏
                .setStatusBarColor(Color.WHITE)
                .setStatusBarDarkColor(true)
                .setNavigationTitle(" ")
                .setNavigationTitleColor(Color.BLACK)
                .setNavigationBackgroundColor(Color.WHITE)
                .setHideNavigation(false)
                .setNavTitleBold(true)
                //2、logo
                .setLogoIconName(logoIconName)
                .setLogoWidth(114)
                .setLogoHeight(114)
                .setLogoTopYOffset(50)
                .setHideLogo(false)

                //3、号码栏
                .setMaskNumberColor(0xFF333333)
                .setMaskNumberTopYOffset(167)
                .setMaskNumberSize(16)

                //4、登录
                .setLoginBtnTextColor(Color.WHITE)
                .setLoginBtnBackgroundRes(loginButtonBackground)
                .setLoginBtnTopYOffset(215)
                .setLoginBtnHeight(48)
                .setLoginBtnWidth(280)
                .setLoginBtnTextSize(18)
                .setLoginBtnText(loginButtonText)

                //5、隐私栏
                .setPrivacyTextColor(0xFF999999)
                .setPrivacyProtocolColor(0xFF596EBF)
                .setPrivacyTextStart(privacyTextStart)
                .setPrivacyTextEnd("")
                .setHidePrivacyCheckBox(false)
                .setPrivacyBottomYOffset(30)
                .setPrivacySize(12)
                .setPrivacyState(checkState)

                //6、协议页导航栏
                .setProtocolPageNavTitle(protocolPageTitle)
                .setProtocolPageNavColor(Color.WHITE)
                //7、Slogan
                .setSloganColor(0xFF999999)
                .setSloganBottomYOffset(15)
                .setSloganSize(12)
                //8、自定义View
                .addCustomView(tip, "", 0,
                        new LoginUiHelper.CustomViewListener() {
                            @Override
                            public void onClick(Context context, View view) {
                                // With a null listener the tap is ignored, not thrown.
                                if (listener != null) {
                                    listener.onTipClick();
                                }
                            }
                        })
                .build(context);
    }

}
