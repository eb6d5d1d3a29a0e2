/*
 * Holds a user's account, session and profile state: tokens, identifiers, balance, gender, profile
 * completion, vip and goddess flags, grades, media statuses and chat frame. Most fields have a
 * getter and setter. Some boolean flags also have check or is variants, and checkIsWuMan derives a
 * gender test from loginGender. Because the class is Serializable, Java serialization writes every
 * non-transient field, including the ChatFrameBean, Gender and PerfectInfoStatus references. Those
 * types must therefore be serializable whenever they are non-null.
 */
package com.pelvora.usermanager.model;

import com.pelvora.usermanager.type.PerfectInfoStatus;
import com.pelvora.usermanager.type.Gender;

import java.io.Serializable;

public class UserInfo implements Serializable {

    /**
     * balance is an int, so it holds only whole units within the int range.
     */
    private int balance;
    private String accessToken;
    private String avatar;
    private Gender loginGender;
    private String nickname;
    private String phoneNumber;
    private int player_status;
    private String userId;
    private String yunxinAccid;
    private String yunxinToken;
    private PerfectInfoStatus perfectInfoStatus;
    /**
     * Eight flags are declared on one line. The explicit false on isGoddess and isMiZuVip matches
     * the default that every other boolean here already gets, so a new instance has all eight
     * flags false.
     */
    private boolean isRecharge, isVip, isVipRecharge, isGoddess=false,isLiveGoddess,isMiZuVip=false,isshowspeaker,isyoungsters;
    private int mz_level;
    private String authorization;
    private String anchor_grade;
    /**
     * old_anchor_grade and old_grade have getters but no setters, so they stay null unless
     * deserialization fills them.
     */
    private String old_anchor_grade;
    private int gentry_status;
    private String old_grade;
    private int audio_status;
    private int video_status;
    private String user_grade;
    private String user_medal;
    private String prop_num;
    private int isFistCalls;
    /**
     * isRice_day_gift returns false until setRice_day_gift(true) is called or deserialization sets
     * the field.
     */
    private boolean rice_day_gift=false;
    private ChatFrameBean chat_frame;


    /**
     * Returns the stored ChatFrameBean itself, so a caller that changes it also changes this
     * user's state.
     */
    public ChatFrameBean getChat_frame() {
        return chat_frame;
    }

    public void setChat_frame(ChatFrameBean chat_frame) {
        this.chat_frame = chat_frame;
    }

    public boolean isRice_day_gift() {
        return rice_day_gift;
    }

    public void setRice_day_gift(boolean rice_day_gift) {
        this.rice_day_gift = rice_day_gift;
    }

    /**
     * isFistCalls is an int despite its is prefix, so callers test it against numbers rather than
     * true and false.
     */
    public int getIsFistCalls() {
        return isFistCalls;
    }


    public void setIsFistCalls(int isFistCalls) {
        this.isFistCalls = isFistCalls;
    }

    public String getProp_num() {
        return prop_num;
    }

    public void setProp_num(String prop_num) {
        this.prop_num = prop_num;
    }

    public String getUser_grade() {
        return user_grade;
    }

    public void setUser_grade(String user_grade) {
        this.user_grade = user_grade;
    }

    public String getUser_medal() {
        return user_medal;
    }

    public void setUser_medal(String user_medal) {
        this.user_medal = user_medal;
    }

    public int getAudio_status() {
        return audio_status;
    }

    public int getVideo_status() {
        return video_status;
    }

    public void setAudio_status(int audio_status) {
        this.audio_status = audio_status;
    }

    public void setVideo_status(int video_status) {
        this.video_status = video_status;
    }

    public String getOld_grade() {
        return old_grade;
    }

    public String getOld_anchor_grade() {
        return old_anchor_grade;
    }

    public int getGentry_status() {
        return gentry_status;
    }

    public void setGentry_status(int gentry_status) {
        this.gentry_status = gentry_status;
    }

    public String getAnchor_grade() {
        return anchor_grade;
    }

    public void setAnchor_grade(String anchor_grade) {
        this.anchor_grade = anchor_grade;
    }

    public String getAuthorization() {
        return authorization;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public int getMz_level() {
        return mz_level;
    }

    public void setMz_level(int mz_level) {
        this.mz_level = mz_level;
    }

    public boolean isIsyoungsters() {
        return isyoungsters;
    }

    public void setIsyoungsters(boolean isyoungsters) {
        this.isyoungsters = isyoungsters;
    }

    public boolean isIsshowspeaker() {
        return isshowspeaker;
    }

    public void setIsshowspeaker(boolean isshowspeaker) {
        this.isshowspeaker = isshowspeaker;
    }

    /**
     * These accessor names drop the is prefix of isMiZuVip, isLiveGoddess and isGoddess. A
     * JavaBeans-style mapper therefore sees properties named miZuVip, liveGoddess and goddess.
     */
    public boolean isMiZuVip() {
        return isMiZuVip;
    }

    public void setMiZuVip(boolean miZuVip) {
        isMiZuVip = miZuVip;
    }

    //是否是直播女神
    public boolean isLiveGoddess() {
        return isLiveGoddess;
    }

    public void setLiveGoddess(boolean liveGoddess) {
        isLiveGoddess = liveGoddess;
    }

    public boolean isGoddess() {
        return isGoddess;
    }

    public void setGoddess(boolean goddess) {
        isGoddess = goddess;
    }

    /**
     * getIsRecharge and checkIsRecharge both return the same field, as do the vip and vip-recharge
     * pairs. Either name can be used, and the two never disagree.
     */
    public boolean getIsRecharge() {
        return isRecharge;
    }

    public void setIsRecharge(boolean isRecharge) {
        this.isRecharge = isRecharge;
    }

    public boolean getIsVip() {
        return isVip;
    }

    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    public boolean getIsVipRecharge() {
        return isVipRecharge;
    }

    public void setIsVipRecharge(boolean isVipRecharge) {
        this.isVipRecharge = isVipRecharge;
    }

    public boolean checkIsRecharge() {
        return isRecharge;
    }

    public boolean checkIsVip() {
        return isVip;
    }

    public boolean checkIsVipRecharge() {
        return isVipRecharge;
    }

    public int getBalance() {
        return balance;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAvatar() {
        return avatar;
    }

    public PerfectInfoStatus getPerfectInfoStatus() {
        return perfectInfoStatus;
    }

    public Gender getLoginGender() {
        return loginGender;
    }

    /**
     * Compares by identity against Gender.WuMan rather than with equals, which works for a single
     * shared constant such as an enum value. An unset (null) loginGender does not match a non-null
     * constant.
     */
    public boolean checkIsWuMan() {
        return Gender.WuMan == loginGender;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getPlayer_status() {
        return player_status;
    }

    public String getUserId() {
        return userId;
    }

    public String getYunxinAccid() {
        return yunxinAccid;
    }

    public String getYunxinToken() {
        return yunxinToken;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setLoginGender(Gender loginGender) {
        this.loginGender = loginGender;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Stores the status as given; null is accepted and makes getPerfectInfoStatus return null.
     */
    public void setPerfectInfoStatus(PerfectInfoStatus perfectInfoStatus) {
        this.perfectInfoStatus = perfectInfoStatus;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPlayer_status(int player_status) {
        this.player_status = player_status;
    }

    /**
     * userId is a string here, while the other models use int user ids, so comparing across them
     * needs a conversion.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setYunxinAccid(String yunxinAccid) {
        this.yunxinAccid = yunxinAccid;
    }

    public void setYunxinToken(String yunxinToken) {
        this.yunxinToken = yunxinToken;
    }
}
