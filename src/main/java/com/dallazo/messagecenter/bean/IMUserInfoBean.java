/*
 * Holds a chat user's display data: name, avatar, grade image address, id, VIP level, roles and
 * sex, plus ATUserInfoBean, ChatFrameBean and ChatTagBean objects. Each field has a getter and
 * setter. It also declares a set of public string constants, each built once by
 * StringHelper.decode when the class is first initialized.
 */
package com.dallazo.messagecenter.bean;

import com.pelvirix.StringHelper;
import com.pelvora.usermanager.model.ATUserInfoBean;
import com.pelvora.usermanager.model.ChatFrameBean;
import com.pelvora.usermanager.model.ChatTagBean;

public class IMUserInfoBean {
    /**
     * These constants are static final but come from a method call, so they are not compile-time
     * constants and are not inlined into other classes. The decode calls run during class
     * initialization, before any instance exists, and an exception thrown there would stop the
     * class from initializing. None of the constants is used inside this class itself.
     */
    public static final String EXTENSION_MAP_USER_ID = StringHelper.decode("");
    public static final String EXTENSION_MAP_MZ_LEVEL = StringHelper.decode("");
    public static final String CHAT_EXTENSION_USER_GRADE = StringHelper.decode("");
    public static final String CHAT_EXTENSION_USER_ID = StringHelper.decode("");
    public static final String CHAT_EXTENSION_USER_NICKNAME = StringHelper.decode("");
    public static final String CHAT_EXTENSION_USER_AVATAR = StringHelper.decode("");
    public static final String CHAT_EXTENSION_USER_ROLES = StringHelper.decode("");
    public static final String CHAT_EXTENSION_USER_CHAT_FRAME = StringHelper.decode("");
    public static final String CHAT_EXTENSION_AT_USER_INFO = StringHelper.decode("");
    public static final String CHAT_EXTENSION_CHAT_TAG = StringHelper.decode("");
    public static final String CHAT_VALUE_IMAGE = StringHelper.decode("");
    public static final String CHAT_VALUE_LEFT = StringHelper.decode("");
    public static final String CHAT_VALUE_TOP = StringHelper.decode("");
    public static final String CHAT_VALUE_RIGHT = StringHelper.decode("");
    public static final String CHAT_VALUE_BOTTOM = StringHelper.decode("");
    public static final String CHAT_VALUE_MEDAL_ICON = StringHelper.decode("");
    public static final String CHAT_VALUE_MEDAL_MZ_LEVEL = StringHelper.decode("");
    public static final String CHAT_VALUE_MEDAL_VIP_STATUS = StringHelper.decode("");
    public static final String CHAT_VALUE_MEDAL_MANAGER_STATUS = StringHelper.decode("");
    public static final String CHAT_VALUE_MEDAL_GUARDIAN = StringHelper.decode("");
    public static final String CHAT_VALUE_MEDAL_GUARD_SHORT_NAME = StringHelper.decode("");

    private String name;
    private String avatar;
    /**
     * 显示用户等级图片地址
     */
    private String miYuUserGrade;
    /**
     * 用户id
     */
    private String miYueUserId;

    /**
     * vip当前等级
     */
    private int miYueVipLevel;

    /**
     * 用户身份
     */
    private String miYueUserRoles;
    /**
     * 性别
     */
    private int sex;

    /**
     * AT发送信息，发送方需要额外携带的用户数据
     */
    private ATUserInfoBean mATUserInfoBean;

    /**
     * 聊天头像框
     */
    private ChatFrameBean mChatFrame;

    /**
     * Like mChatFrame and mATUserInfoBean, this starts null until its setter runs, and its getter
     * returns whatever reference was stored.
     */
    private ChatTagBean mChatTagBean;

    public String getAvatar() {
        return avatar;
    }

    public String getMiYuUserGrade() {
        return miYuUserGrade;
    }

    public String getMiYueUserId() {
        return miYueUserId;
    }

    public String getMiYueUserRoles() {
        return miYueUserRoles;
    }

    public int getMiYueVipLevel() {
        return miYueVipLevel;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setMiYuUserGrade(String miYuUserGrade) {
        this.miYuUserGrade = miYuUserGrade;
    }

    public void setMiYueUserId(String miYueUserId) {
        this.miYueUserId = miYueUserId;
    }

    public void setMiYueUserRoles(String miYueUserRoles) {
        this.miYueUserRoles = miYueUserRoles;
    }

    public void setMiYueVipLevel(int miYueVipLevel) {
        this.miYueVipLevel = miYueVipLevel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * The m-prefixed fields keep that prefix in their accessor names (getmATUserInfoBean,
     * setmChatFrame), so the property names derived from them differ in form from those of the
     * other fields.
     */
    public ATUserInfoBean getmATUserInfoBean() {
        return mATUserInfoBean;
    }

    public void setmATUserInfoBean(ATUserInfoBean mATUserInfoBean) {
        this.mATUserInfoBean = mATUserInfoBean;
    }

    public void setmChatFrame(ChatFrameBean mChatFrame) {
        this.mChatFrame = mChatFrame;
    }

    public ChatFrameBean getmChatFrame() {
        return mChatFrame;
    }

    public void setmChatTagBean(ChatTagBean mChatTagBean) {
        this.mChatTagBean = mChatTagBean;
    }

    public ChatTagBean getmChatTagBean() {
        return mChatTagBean;
    }
}
