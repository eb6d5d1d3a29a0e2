/*
 * Collects the quick-login page look in a builder: each setter stores its argument in an
 * insertion-ordered map under the setter's name, so a repeated call for the same name replaces the
 * earlier value but keeps its first position, and addCustomView appends an entry, duplicates
 * included. build copies both collections into unmodifiable ones, so builder calls made after
 * build leave a built config unchanged, and it does not use the context it is given.
 */
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.view.View;

import com.netease.nis.quicklogin.utils.LoginUiHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the NetEase Yidun quick-login SDK's UnifyUiConfig, written from its callers: the
 * look of the one-pass page. The stand-in QuickLogin never shows that page; the builder only keeps
 * what it was given (setter name to value, and the custom views).
 */
public class UnifyUiConfig {

    private final Map<String, Object> settings;
    private final List<CustomView> customViews;

    private UnifyUiConfig(Builder builder) {
        settings = Collections.unmodifiableMap(new LinkedHashMap<>(builder.settings));
        customViews = Collections.unmodifiableList(new ArrayList<>(builder.customViews));
    }

    public Map<String, Object> getSettings() {
        return settings;
    }

    public List<CustomView> getCustomViews() {
        return customViews;
    }

    public static class CustomView {
        public final View view;
        public final String viewId;
        public final int positionType;
        public final LoginUiHelper.CustomViewListener listener;

        CustomView(View view, String viewId, int positionType, LoginUiHelper.CustomViewListener listener) {
            this.view = view;
            this.viewId = viewId;
            this.positionType = positionType;
            this.listener = listener;
        }
    }

    public static class Builder {
        private final Map<String, Object> settings = new LinkedHashMap<>();
        private final List<CustomView> customViews = new ArrayList<>();

        private Builder set(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder setStatusBarColor(int color) { return set("statusBarColor", color); }

        public Builder setStatusBarDarkColor(boolean dark) { return set("statusBarDarkColor", dark); }

        public Builder setNavigationTitle(String title) { return set("navigationTitle", title); }

        public Builder setNavigationTitleColor(int color) { return set("navigationTitleColor", color); }

        public Builder setNavigationBackgroundColor(int color) { return set("navigationBackgroundColor", color); }

        public Builder setHideNavigation(boolean hide) { return set("hideNavigation", hide); }

        public Builder setNavTitleBold(boolean bold) { return set("navTitleBold", bold); }

        public Builder setLogoIconName(String name) { return set("logoIconName", name); }

        public Builder setLogoWidth(int width) { return set("logoWidth", width); }

        public Builder setLogoHeight(int height) { return set("logoHeight", height); }

        public Builder setLogoTopYOffset(int offset) { return set("logoTopYOffset", offset); }

        public Builder setHideLogo(boolean hide) { return set("hideLogo", hide); }

        public Builder setMaskNumberColor(int color) { return set("maskNumberColor", color); }

        public Builder setMaskNumberTopYOffset(int offset) { return set("maskNumberTopYOffset", offset); }

        public Builder setMaskNumberSize(int size) { return set("maskNumberSize", size); }

        public Builder setLoginBtnTextColor(int color) { return set("loginBtnTextColor", color); }

        public Builder setLoginBtnBackgroundRes(String name) { return set("loginBtnBackgroundRes", name); }

        public Builder setLoginBtnTopYOffset(int offset) { return set("loginBtnTopYOffset", offset); }

        public Builder setLoginBtnHeight(int height) { return set("loginBtnHeight", height); }

        public Builder setLoginBtnWidth(int width) { return set("loginBtnWidth", width); }

        public Builder setLoginBtnTextSize(int size) { return set("loginBtnTextSize", size); }

        public Builder setLoginBtnText(String text) { return set("loginBtnText", text); }

        public Builder setPrivacyTextColor(int color) { return set("privacyTextColor", color); }

        public Builder setPrivacyProtocolColor(int color) { return set("privacyProtocolColor", color); }

        public Builder setPrivacyTextStart(String text) { return set("privacyTextStart", text); }

        public Builder setPrivacyTextEnd(String text) { return set("privacyTextEnd", text); }

        public Builder setHidePrivacyCheckBox(boolean hide) { return set("hidePrivacyCheckBox", hide); }

        public Builder setPrivacyBottomYOffset(int offset) { return set("privacyBottomYOffset", offset); }

        public Builder setPrivacySize(int size) { return set("privacySize", size); }

        public Builder setPrivacyState(boolean checked) { return set("privacyState", checked); }

        public Builder setProtocolPageNavTitle(String title) { return set("protocolPageNavTitle", title); }

        public Builder setProtocolPageNavColor(int color) { return set("protocolPageNavColor", color); }

        public Builder setSloganColor(int color) { return set("sloganColor", color); }

        public Builder setSloganBottomYOffset(int offset) { return set("sloganBottomYOffset", offset); }

        public Builder setSloganSize(int size) { return set("sloganSize", size); }

        public Builder addCustomView(View view, String viewId, int positionType, LoginUiHelper.CustomViewListener listener) {
            customViews.add(new CustomView(view, viewId, positionType, listener));
            return this;
        }

        public UnifyUiConfig build(Context context) {
            return new UnifyUiConfig(this);
        }
    }
}
